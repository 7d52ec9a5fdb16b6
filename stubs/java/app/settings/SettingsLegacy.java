// Stand-in for the consent SDK's legacy settings holder (SDK internals, not served): the type the
// consent service keeps.
package app.settings;

public final class SettingsLegacy {
}
