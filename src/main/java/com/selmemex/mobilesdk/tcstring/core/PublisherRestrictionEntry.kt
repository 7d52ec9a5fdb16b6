/*
 * Publisher restriction linking a purpose and restriction type to vendor IDs, serialized under the
 * JSON key restrictedVendors.
 */
package com.selmemex.mobilesdk.tcstring.core

import com.selmemex.mobilesdk.model.PubRestrictionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublisherRestrictionEntry(
    val purposeId: Int? = null,
    val restrictionType: Int? = null,
    @SerialName("restrictedVendors") val vendors: Set<Int>? = null
) {
    fun isValid(): Boolean {
        // Needs all fields set, a positive purposeId, positive vendor IDs and a type inside the
        // inclusive NOT_ALLOWED..UNDEFINED values; an empty vendor set still passes.
        return purposeId != null && restrictionType != null && vendors != null &&
            restrictionType in PubRestrictionType.NOT_ALLOWED.value..PubRestrictionType.UNDEFINED.value &&
            vendors.all { v -> v > 0 } && purposeId > 0
    }
}
