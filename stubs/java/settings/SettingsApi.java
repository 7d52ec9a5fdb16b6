// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the SDK's API object (a banner controller) and the
// language service it holds.
package settings;

public class SettingsApi extends banner.BannerController {
    public Object service;
}
