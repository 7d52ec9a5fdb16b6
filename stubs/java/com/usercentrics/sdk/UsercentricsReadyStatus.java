// Stand-in for the Usercentrics consent SDK (not served by Maven Central): whether consent has to
// be asked for, and the consents already given.
package com.usercentrics.sdk;

import java.util.List;

public final class UsercentricsReadyStatus {
    private final boolean shouldCollectConsent;
    private final List consents;

    public UsercentricsReadyStatus(boolean shouldCollectConsent, List consents) {
        this.shouldCollectConsent = shouldCollectConsent;
        this.consents = consents;
    }

    public boolean getShouldCollectConsent() {
        return shouldCollectConsent;
    }

    public List getConsents() {
        return consents;
    }
}
