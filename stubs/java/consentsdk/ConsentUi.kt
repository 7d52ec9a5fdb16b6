// Stand-ins for the consent SDK's banner UI (Usercentrics is not served by Maven Central): the UI
// with its facade, whose tracker and theme are built on first use; only the members the built
// code uses.
package consentsdk

import consentui.UiTracker
import themes.ConsentTheme

class ConsentUi(@JvmField val facade: ConsentFacade)

class ConsentFacade(@JvmField val tracker: Lazy<UiTracker>, @JvmField val theme: Lazy<ConsentTheme>)
