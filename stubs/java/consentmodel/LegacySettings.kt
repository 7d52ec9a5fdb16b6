// Stand-ins for the consent SDK's settings (Usercentrics is not served by Maven Central): the
// loaded settings and the extras a settings update carries; only the members the built code uses.
package consentmodel

class LegacySettings(@JvmField val data: Any?)

class SettingsExtras(@JvmField val settings: Any?)
