package app.link;

/**
 * Stand-in for a non-public internal of Play measurement that a branch of the merged app.link.ResultTask uses: the worker's host (kind 1).
 */
public abstract class MeasurementHost {
// Stand-in for the measurement service's session manager (play-services-measurement internals,
// not public API): its service, preferences, log and event recorder.
package app.link;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

public final class MeasurementHost {
    public final Object owner;
    private final SessionPrefs prefs = new SessionPrefs();

    public MeasurementHost(AppMeasurement owner) {
        this.owner = owner;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void ensureActive() {
        if (owner == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SessionPrefs prefs() {
        return prefs;
    }

    public MeasurementLogger logger() {
        return ((AppMeasurement) owner).logger;
    }

    public EventRecorder events() {
        return new EventRecorder();
    }

    /** Records events and user properties into the Android log. */
    public static final class EventRecorder {
        public void recordUserProperty(long timeMillis, Object value, String origin, String name) {
            Log.d("FA", "Setting user property " + name + " = " + value);
        }

        public void recordEvent(long timeMillis, Bundle params, String origin, String name) {
            Log.d("FA", "Logging event " + name + ": " + params);
        }
    }
}
