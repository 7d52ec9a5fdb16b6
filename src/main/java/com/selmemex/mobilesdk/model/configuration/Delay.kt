/*
 * Serializable delay values for accept, reject, vendor change and config change, each a nullable
 * Long that stays null when absent.
 */
package com.selmemex.mobilesdk.model.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class Delay(
    val accept: Long? = null,
    val reject: Long? = null,
    val vendorChange: Long? = null,
    val configChange: Long? = null
)
