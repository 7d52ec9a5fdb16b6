// Stand-in for Firebase Analytics (play-services-measurement-api is not served by Maven Central):
// the calls the built code makes, which record nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT = "content";
    }
}
