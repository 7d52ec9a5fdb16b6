/*
 * Bundles subject values, API key and identifying field into one serializable save request.
 */
package com.selmemex.plsdkandroid.model

import gj.SubjectValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PLSaveSubjectDataRequest(
    val data: Map<String, SubjectValue>,
    val apiKey: String,
    val identifyingField: String,
    @SerialName("timestamp") val timeStamp: Long?
)
