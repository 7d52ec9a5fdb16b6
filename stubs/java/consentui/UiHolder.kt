// Stand-ins for the consent SDK's banner data (Usercentrics is not served by Maven Central): the
// holder of the banner's state, the data handed to the UI and the tracker of UI properties; only
// the members the built code uses.
package consentui

import android.os.Bundle
import themes.ConsentTheme

/** The banner layouts in declaration order: sheet, full, bottom popup, centre popup. */
enum class BannerLayout { SHEET, FULL, POPUP_BOTTOM, POPUP_CENTER }

class BannerSettings(@JvmField val layout: BannerLayout)

class BannerEvent(@JvmField val settings: BannerSettings)

class BannerState(@JvmField val event: BannerEvent)

class UiHolder(@JvmField val state: BannerState)

class UiData(@JvmField val holder: UiHolder, @JvmField val theme: ConsentTheme)

class UiTracker {
    @JvmField val properties = Bundle()
}
