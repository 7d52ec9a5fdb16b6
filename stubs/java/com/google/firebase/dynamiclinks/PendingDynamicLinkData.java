// Stand-in for Firebase Dynamic Links' resolved link (not served by Maven Central): the link data
// the built code reads.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    private final DynamicLinkData linkData;

    public PendingDynamicLinkData(DynamicLinkData linkData) {
        this.linkData = linkData;
    }

    public DynamicLinkData getLinkData() {
        return linkData;
    }
}
