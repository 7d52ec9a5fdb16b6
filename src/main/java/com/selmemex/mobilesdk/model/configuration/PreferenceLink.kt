/*
 * Holds optional preference-link settings, read and written with kotlinx.serialization.
 */
package com.selmemex.mobilesdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that omits any key still decodes.
 */
@Serializable
data class PreferenceLink(
    val enabled: Boolean? = null,
    val apiKey: String? = null,
    val identifyingField: String? = null,
    val consentTriggerVersion: Long? = null,
    val timeoutValue: Long? = null,
    val timeoutOption: String? = null,
)
