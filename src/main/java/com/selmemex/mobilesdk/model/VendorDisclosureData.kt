/*
 * Serializable disclosure list for an optional vendor; all fields have defaults.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable

@Serializable
data class VendorDisclosureData(
    var id: Int = 0,
    var vendorId: Int? = null,
    var content: List<Disclosure>? = null,
)
