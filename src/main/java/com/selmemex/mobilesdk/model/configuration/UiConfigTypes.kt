/*
 * Serializable holder for a global UI config plus optional dark and normal mode configs.
 */
package com.selmemex.mobilesdk.model.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class UiConfigTypes(
    var globalUiConfig: GlobalUIConfig? = null,
    var darkMode: UiConfig? = null,
    var normalMode: UiConfig? = null
)
