/*
 * Holds one audit entry, a partition key plus its LogData, for kotlinx serialization.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized field names come from SerialName, not from the Kotlin property names.
 */
@Serializable
data class AuditLog(
    @SerialName("PartitionKey")  var partitionKey: String,
    @SerialName("Data") var data: LogData,
)
