// Stand-in for one level of the measurement service's log (play-services-measurement internals,
// not public API): writes to the Android log at its priority.
package app.link;

import android.util.Log;

public final class ErrorLogger {
    private final int priority;

    public ErrorLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        Log.println(priority, "FA", message + " " + arg);
    }

    public void logWithTwoArgs(String message, Object first, Object second) {
        Log.println(priority, "FA", message + " " + first + ", " + second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        Log.println(priority, "FA", message + " " + first + ", " + second + ", " + third);
    }
}
