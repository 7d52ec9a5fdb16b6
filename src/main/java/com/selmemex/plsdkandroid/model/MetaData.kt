/*
 * Nullable timestamp, expiry and integration name; only integrationName is renamed, to the JSON
 * key integration_name.
 */
package com.selmemex.plsdkandroid.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaData(
    val timestamp: Long?,
    val expiry_date: Long?,
    @SerialName("integration_name")
    val integrationName: String?
)
