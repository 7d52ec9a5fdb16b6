// Stand-in for the Usercentrics consent SDK's conversion of its predefined UI's answer into the
// consent answer it hands on (the SDK is not served by Maven Central), under the name the app's
// code gives it.
package common;

import com.usercentrics.sdk.ui.PredefinedUIResponse;

public final class AppGlobals {
    private AppGlobals() {}

    public static PredefinedUIResponse toResult(PredefinedUIResponse response) {
        return response;
    }
}
