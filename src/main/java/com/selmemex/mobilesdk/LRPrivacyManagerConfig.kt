package com.selmemex.mobilesdk

import com.selmemex.mobilesdk.model.configuration.Configuration
import com.selmemex.mobilesdk.model.preflink.LRPreferenceLinkConfig

/**
 * A data class that holds the configuration for the LRPrivacyManager SDK.
 *
 * @property appId The application ID.
 * @property fallbackConfiguration The fallback configuration.
 * @property plConfiguration The preference link configuration.
 */
data class LRPrivacyManagerConfig(
    val appId: String,
    val fallbackConfiguration: Configuration,
    var plConfiguration: LRPreferenceLinkConfig? = null,
)
