/*
 * Serializable font settings: a custom-font flag plus regular, semi-bold and bold font names, all
 * nullable and null by default.
 */
package com.selmemex.mobilesdk.model.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding matches the SerialName keys, not the Kotlin property names.
 */
@Serializable
internal data class CustomFontConfiguration(
    @SerialName("useCustomFont")
    var useCustomProvidedFont: Boolean? = null,
    @SerialName("regularFontName")
    var androidRegularFontName: String? = null,
    @SerialName("semiBoldFontName")
    var androidSemiBoldFontName: String? = null,
    @SerialName("boldFontName")
    var androidBoldFontName: String? = null
)
