// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package com.usercentrics.sdk.services.deviceStorage.models;

import java.util.List;

/** The stored purpose ids of a vendor, one list for each kind. */
public final class StorageVendor {
    public StorageVendor(List legitimateInterestPurposeIds, List consentPurposeIds, List specialPurposeIds) {
    }
}
