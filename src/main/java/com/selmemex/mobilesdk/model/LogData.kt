/*
 * Holds one consent log event as a serializable record whose fields are all mutable, so callers
 * can build it empty via the no-argument constructor and fill it afterwards.
 */
package com.selmemex.mobilesdk.model

import kotlinx.serialization.Serializable
import util.DateProvider

/**
 * Without SerialName, properties serialize under their Kotlin names.
 */
@Serializable
data class LogData(
    var auditId: String,
    var deviceType: String?,
    var consentData: TCStringDataRequest?,
    var configVersion: Int?,
    var osFamily: String?,
    var consentString: String,
    var customConsentString: String,
    var libraryVersion: String?,
    var eventOrigin: String?,
    var appId: String?,
    var eventName: String?,
    var timestamp: Long
) {
    // Empty entry stamped with the current time
    constructor() : this(
        "",
        null,
        null,
        null,
        null,
        "",
        "",
        null,
        null,
        null,
        null,
        DateProvider.currentDate().time
    )
}
