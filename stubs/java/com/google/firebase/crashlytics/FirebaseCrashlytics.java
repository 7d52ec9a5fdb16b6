// Stand-in for Firebase Crashlytics (not served by Maven Central): no crash report is sent.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is dropped here; Crashlytics itself keeps it across launches.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
