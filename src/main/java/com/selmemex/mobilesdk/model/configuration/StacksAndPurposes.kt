/*
 * Describes one entry by type, name and numeric id; each key is optional and null when absent.
 */
package com.selmemex.mobilesdk.model.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StacksAndPurposes(
    @SerialName("type")
    val type: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("id")
    val id: Int? = null
)
