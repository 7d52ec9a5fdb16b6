/*
 * Wraps a disclosure list; the list and each entry in it may be null.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable

@Serializable
data class DisclosureResponse(val disclosures: List<Disclosure?>?)
