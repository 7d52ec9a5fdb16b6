// Stand-in for Firebase Dynamic Links' link payload (not served by Maven Central): the deep link
// the built code reads.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
    private final String deepLink;

    public DynamicLinkData(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
