// Stand-in for the Usercentrics consent SDK (not served by Maven Central): one service's consent.
package com.usercentrics.sdk;

public final class UsercentricsServiceConsent {
    /** The service's template id. */
    public final String a_2;
    /** Whether the service is consented to. */
    public final boolean b;

    public UsercentricsServiceConsent(String templateId, boolean status) {
        this.a_2 = templateId;
        this.b = status;
    }
}
