// Stand-in for Firebase (firebase-common is not served by Maven Central): the default app, whose
// components are the stand-ins the built code asks for.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        // Always null here; the public FirebaseApp gives the application context it was
        // initialized with.
        return null;
    }

    public <T> T get(Class<T> type) {
        return type == FirebaseCrashlytics.class ? type.cast(FirebaseCrashlytics.getInstance()) : null;
    }
}
