/*
 * Serializable holder of allowed vendor ids; null means absent, unlike an empty set.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable

@Serializable
data class OOBTCStringData(
    val vendorsAllowed: Set<Int>?
)
