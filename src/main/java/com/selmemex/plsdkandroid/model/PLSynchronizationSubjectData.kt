/*
 * Serializable record of an API key, optional timestamp, an identifying field and value, and i_2
 * data entries.
 */
package com.selmemex.plsdkandroid.model

import gj.i_2
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PLSynchronizationSubjectData(
    val apiKey: String,
    val timestamp: Long?,
    var identifyingField: String?,
    @Contextual val identifyingValue: Any,
    var data: Map<String, i_2>
)
