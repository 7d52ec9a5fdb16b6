// Stand-in for the consent SDK's settings service (Usercentrics is not served by Maven Central),
// which the built consent manager only holds.
package settings

class SettingsService
