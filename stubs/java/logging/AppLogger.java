package logging;

import android.util.Log;

/**
 * Stand-in for the consent SDK's logger (the SDK is not served): the error that opening a link
 * reports goes to the Android log.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("AppLogger", message, throwable);
    }
}
