package com.selmemex.mobilesdk.model.configuration

import com.selmemex.mobilesdk.tcstring.core.PublisherRestrictionEntry
import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentDataConfiguration(
    val vendors: Set<Int>? = null,
    val handleLegIntOnAcceptAndDenyAll: Boolean? = null,
    val purposeOneTreatment: Boolean? = null,
    val publisherCC: String? = null,
    val lockedPurposesPerVendor: List<LockedVendorPurpose>? = null,
    val publisher: PublisherConfiguration? = null,
    var publisherRestrictions: Set<PublisherRestrictionEntry?>? = null
) {
    /**
     * Will return false when a publisher restriction is invalid, vendors are missing
     * or a vendor id that is not positive is supplied
     */
    val isValid: Boolean
        get() {
            // Null entries are skipped. The return leaves the getter itself because forEach is
            // inline.
            publisherRestrictions?.forEach { entry ->
                if (entry != null && !entry.isValid) {
                    return false
                }
            }

            // An empty vendors set counts as valid because all() is true with no elements. Only a
            // null set, or a zero or negative id, fails here.
            return vendors != null && vendors.all { it > 0 }
        }
}
