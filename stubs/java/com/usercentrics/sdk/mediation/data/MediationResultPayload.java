// Stand-in for the Usercentrics consent SDK (not served by Maven Central): the result of applying
// consent to the mediated SDKs.
package com.usercentrics.sdk.mediation.data;

public final class MediationResultPayload {
}
