/*
 * Builds a request body from stored consent values. Each property is read under its own serial
 * name, except IAB_TCString, which is read as IABTCF_TCString. getRequestBody copies every usable
 * property under a request key and adds the identifying pair. It then lays these entries over the
 * caller's attributes after both are converted with toJsonElementMap.
 */
package com.selmemex.plsdkandroid.model

import gj.i_2
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PMSubjectData(
    @SerialName("IABTCF_TCString")
    val IAB_TCString: String?,
    val LR_TCString: String?,
    val IABTCF_AddtlConsent: String?,
    val LR_auditId: String?,
    val LR_TCF_configVersion: Int?,
    val LR_lastShownTime: Long?,
    @Contextual val identifyingValue: Any,
    val identifyingField: String,
) {
    /**
     * Null or blank strings are left out, so a null LR_auditId adds no auditId key.
     */
    fun getRequestBody(tcfUserAttributes: Map<String, Any>?): Map<String, i_2> {
        val body = mutableMapOf<String, Any?>()
        if (!IAB_TCString.isNullOrBlank()) {
            body["consentString"] = IAB_TCString
        }
        if (!LR_TCString.isNullOrBlank()) {
            body["customConsentString"] = LR_TCString
        }
        if (!IABTCF_AddtlConsent.isNullOrBlank()) {
            body["acString"] = IABTCF_AddtlConsent
        }
        if (!LR_auditId.isNullOrBlank()) {
            body["auditId"] = LR_auditId
        }
        // A value of -1 counts as absent here and for LR_lastShownTime.
        if (LR_TCF_configVersion != null && LR_TCF_configVersion != -1) {
            body["gdprMobileConfigVersion"] = LR_TCF_configVersion
        }
        if (LR_lastShownTime != null && LR_lastShownTime != -1L) {
            body["lastInteraction"] = LR_lastShownTime
        }
        // A value that is not a String always passes this check. A blank String value or a blank
        // field name skips the entry.
        if (identifyingField.isNotBlank() && (identifyingValue as? String?)?.isBlank() != true) {
            body[identifyingField] = identifyingValue
        }
        // Both maps are converted to JSON elements; body entries override the user attributes
        val dictionary: MutableMap<String, i_2> = tcfUserAttributes?.toJsonElementMap() ?: mutableMapOf()
        // With null tcfUserAttributes, the result holds only the body entries.
        dictionary.putAll(body.toJsonElementMap())
        return dictionary
    }
}
