/*
 * Internal serializable model whose optional httpGetLimit maps to the same-named key.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Overflow(
    @SerialName("httpGetLimit")
    val httpGetLimit: Int?
)
