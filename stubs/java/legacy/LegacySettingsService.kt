// Stand-in for the consent SDK's service of the loaded settings (Usercentrics is not served by
// Maven Central): the settings last loaded.
package legacy

import consentmodel.LegacySettings

class LegacySettingsService {
    @JvmField var settings: LegacySettings? = null
}
