/*
 * Serializable vendor record holding purpose and feature id lists, policy and storage details,
 * with flags derived from the numeric id range. getDisclosures fetches disclosures for this id
 * from the service set in SdkConfiguration and hands the list to a callback on the main
 * dispatcher.
 */
package com.selmemex.mobilesdk.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

import logging.Logger

import sdk.SdkConfiguration

@Serializable
internal data class Vendor(
    var id: Int,
    var name: String? = null,
    var purposes: List<Int>? = null,
    var legIntPurposes: List<Int>? = null,
    var flexiblePurposes: List<Int>? = null,
    var specialPurposes: List<Int>? = null,
    var features: List<Int>? = null,
    var specialFeatures: List<Int>? = null,
    var policyUrl: String? = null,
    var disclosures: List<Disclosure>? = null,
    var deviceStorageDisclosureUrl: String? = null,
    var usesNonCookieAccess: Boolean? = null,
    var usesCookies: Boolean? = null,
    var cookieRefresh: Boolean? = null,
    var cookieMaxAgeSeconds: Long? = null,
    var overflow: Overflow? = null
) {
    /**
     * No-arg form: id 0, empty name and policy URL, six empty lists, nulls elsewhere.
     */
    constructor() : this(
        0, "", emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "",
        null, null, null, null, null
    )

    // Custom vendor ids are offset by 10000; the TC string carries the id without the offset.
    val idForTCString: Int get() = if (id > 10000) id - 10000 else id
    val isCustom: Boolean get() = id > 10000
    /**
     * Any id above 20000 is also custom; 20003 gives idForTCString 10003.
     */
    val isFromATPList: Boolean get() = id > 20000

    fun getDisclosures(callback: LRVendorDisclosuresCallback) {
        // Launched on Main so the callback runs there; only the fetch moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    SdkConfiguration.disclosuresService?.getVendorDisclosures(id)
                }
                // A missing service or null result becomes an empty list.
                callback(result as List<Disclosure>? ?: emptyList())
            } catch (e: Exception) {
                // Failures are logged and still answered with an empty list, so callers never see
                // the exception.
                Logger.e(this, e.localizedMessage)
                callback(emptyList())
            }
        }
    }
}
