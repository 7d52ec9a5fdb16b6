/*
 * Describes how a button is drawn, using optional colour strings, a border shape name and a shadow
 * flag, and supplies fixed presets for four buttons. A caller passes the current dark-mode flag to
 * one of the public getters in the companion. Each getter then picks one of two private builders.
 * Each builder call returns a new instance, so no state is shared between callers. Every field is
 * nullable with a null default, so a decoded config may leave any of them out.
 */
package com.selmemex.mobilesdk.model.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ButtonConfig(
    val bgColor: String? = null,
    val strokeColor: String? = null,
    val textColor: String? = null,
    val borderShape: String? = null,
    val showShadow: Boolean? = null,
) {
    /**
     * This named companion holds no state, only the preset builders and the getters that choose
     * between them.
     */
    companion object DefaultButton {
        /**
         * The dark and normal save-and-exit presets differ only in bgColor. The stroke and text
         * colours stay the same in both modes.
         */
        private fun saveAndExitBtnDarkMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#000000",
                strokeColor = "#FFF68D2E",
                textColor = "#FFF68D2E",
                borderShape = "rounded",
                showShadow = false,
            )
        }
        private fun saveAndExitBtnNormalMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#ffffff",
                strokeColor = "#FFF68D2E",
                textColor = "#FFF68D2E",
                borderShape = "rounded",
                showShadow = false,
            )
        }

        /**
         * The accept presets are identical in both modes, so the flag has no visible effect for
         * this button.
         */
        private fun acceptBtnDarkMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#FFF68D2E",
                strokeColor = "#FFF68D2E",
                textColor = "#ffffff",
                borderShape = "rounded",
                showShadow = false,
            )
        }
        private fun acceptBtnNormalMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#FFF68D2E",
                strokeColor = "#FFF68D2E",
                textColor = "#ffffff",
                borderShape = "rounded",
                showShadow = false,
            )
        }

        /**
         * Only the deny presets change their stroke and text colours with the mode. Like the
         * manage-settings presets, they turn the shadow on.
         */
        private fun denyBtnDarkMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#000000",
                strokeColor = "#ffffff",
                textColor = "#ffffff",
                borderShape = "rounded",
                showShadow = true,
            )
        }
        private fun denyBtnNormalMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#ffffff",
                strokeColor = "#4a4949",
                textColor = "#000000",
                borderShape = "rounded",
                showShadow = true,
            )
        }

        /**
         * These match the save-and-exit presets field for field, except that showShadow is true.
         */
        private fun manageSettingsBtnDarkMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#000000",
                strokeColor = "#FFF68D2E",
                textColor = "#FFF68D2E",
                borderShape = "rounded",
                showShadow = true,
            )
        }
        private fun manageSettingsBtnNormalMode(): ButtonConfig {
            return ButtonConfig(
                bgColor = "#ffffff",
                strokeColor = "#FFF68D2E",
                textColor = "#FFF68D2E",
                borderShape = "rounded",
                showShadow = true,
            )
        }

        /**
         * For example, passing true gives bgColor "#000000" and passing false gives "#ffffff",
         * with the same stroke and text colours.
         */
        fun getSaveAndExitButton(isInDarkMode: Boolean): ButtonConfig {
            return if (isInDarkMode) saveAndExitBtnDarkMode() else saveAndExitBtnNormalMode()
        }

        fun getAcceptButton(isInDarkMode: Boolean): ButtonConfig {
            return if (isInDarkMode) acceptBtnDarkMode() else acceptBtnNormalMode()
        }

        /**
         * The flag is read on each call, so a mode change shows only in configs fetched
         * afterwards.
         */
        fun getDenyButton(isInDarkMode: Boolean): ButtonConfig {
            return if (isInDarkMode) denyBtnDarkMode() else denyBtnNormalMode()
        }

        fun getManageSettingsButton(isInDarkMode: Boolean): ButtonConfig {
            return if (isInDarkMode) manageSettingsBtnDarkMode() else manageSettingsBtnNormalMode()
        }
    }

}
