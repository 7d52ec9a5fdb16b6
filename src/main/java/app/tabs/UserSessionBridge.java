/*
 * Holds a fixed session string and exposes it to page JavaScript through the annotated
 * getUserSessionData method.
 */
package app.tabs;

import android.webkit.JavascriptInterface;

public final class UserSessionBridge {

    public final String sessionData;

    public UserSessionBridge(String sessionData) {
        this.sessionData = sessionData;
    }

    @JavascriptInterface
    public final String getUserSessionData() {
        return sessionData;
    }
}
