// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the language service and its SDK client.
package language;

import sdk.SdkClient;

public final class LanguageManager {
    public SdkClient client;
}
