/*
 * Holds subject values, optional metadata and id, plus dataMap, a DataMapper conversion of data.
 */
package com.selmemex.plsdkandroid.model

import gj.SubjectValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import sc.DataMapper

@Serializable
data class PLSubjectData(
    val data: Map<String, SubjectValue>,
    val metaData: MetaData?,
    val plId: String? = null
) {
    /**
     * Replaced by init at once, since initializers run in declaration order.
     */
    var dataMap: Map<String, @Contextual Any> = LinkedHashMap()

    // Rebuilt from data on every construction, including deserialization
    init {
        dataMap = DataMapper.convert(data)
    }
}
