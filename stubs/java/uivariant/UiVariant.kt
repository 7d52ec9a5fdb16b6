// Stand-in for the consent SDK's banner variants (Usercentrics is not served by Maven Central).
package uivariant

enum class UiVariant { SHEET, FULL, POPUP_BOTTOM, POPUP_CENTER }
