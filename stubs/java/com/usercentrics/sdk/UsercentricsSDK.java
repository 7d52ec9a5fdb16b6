// Stand-in for the Usercentrics consent SDK (not served by Maven Central): no consent session is
// kept here, so the session data handed to web pages is empty.
package com.usercentrics.sdk;

public class UsercentricsSDK {
    public String getUserSessionData() {
        return "";
    }
}
