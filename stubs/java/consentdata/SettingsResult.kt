// Stand-in for the consent SDK's result of a settings load (Usercentrics is not served by Maven
// Central): the settings data, the banner variant and the extras.
package consentdata

import consentmodel.SettingsExtras
import uivariant.UiVariant

class SettingsResult(@JvmField val data: Any?, @JvmField val variant: UiVariant?, @JvmField val extras: SettingsExtras?)
