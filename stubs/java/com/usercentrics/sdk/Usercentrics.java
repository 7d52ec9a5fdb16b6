// Stand-in for the Usercentrics consent SDK (not served by Maven Central): the instance the web
// view screens ask for the user's consent session.
package com.usercentrics.sdk;

public final class Usercentrics {
    private static final UsercentricsSDK INSTANCE = new UsercentricsSDK();

    public static UsercentricsSDK getInstance() {
        return INSTANCE;
    }
}
