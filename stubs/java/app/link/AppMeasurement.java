// Stand-in for the measurement service's main object (play-services-measurement internals, not
// public API): one per process, holding its logger; records nothing.
package app.link;

import android.content.Context;

public final class AppMeasurement {
    private static AppMeasurement instance;

    public final MeasurementLogger logger = new MeasurementLogger();
    public final Object clock = new Object();
    public String appId;
    private final SessionRecorder sessionRecorder = new SessionRecorder();

    public boolean isEnabled() {
        return true;
    }

    public SessionRecorder sessionRecorder() {
        return sessionRecorder;
    }

    /** Counts the engagement time of the current session. */
    public static final class SessionRecorder {
        public long startMillis;

        public void reset() {
            startMillis = System.currentTimeMillis();
        }
    }

    public static synchronized AppMeasurement obtain(Context context, Object params, Object initTime) {
        if (instance == null) {
            instance = new AppMeasurement();
        }
        return instance;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
