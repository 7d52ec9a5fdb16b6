/*
 * Subject-data request whose internal constructor limits creation to this module; the Any-typed
 * identifyingValue needs a registered contextual serializer.
 */
package com.selmemex.plsdkandroid.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PLGetSubjectDataRequest internal constructor(
    val apiKey: String,
    val identifyingField: String,
    @Contextual
    val identifyingValue: Any,
    val timestamp: Long? = null
)
