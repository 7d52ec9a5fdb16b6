/*
 * Reads a reply whose capitalized SequenceNumber and ShardId keys map onto nullable camel-case
 * properties.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogResponse(
    @SerialName(value = "SequenceNumber") val sequenceNumber: String?,
    @SerialName(value = "ShardId") val shardId: String?
)
