/*
 * Fetches settings for the bundle's settingsId and key, rethrows any fetch failure, and then
 * applies them.
 */
package consent2

import services.SettingsService

internal suspend fun loadSettings(
    service: SettingsService,
    controller: SettingsBundle,
    settingsKey: String,
): Result<SettingsBundle> {
    service.fetchSettings(controller.settingsId, settingsKey).onFailure { throw it }
    return controller.applySettings(settingsKey)
}
