/*
 * Runs one of six jobs, chosen by kind, on an AnalyticsLogger and hands results back through
 * atomicReference. Kind 0 schedules an EventTask with the default parameters. Kinds 1 to 4, and
 * any other kind, each read one test flag for the current app id into the reference. The
 * no-argument constructor leaves the logger and the reference null, so both must be set before
 * run().
 */
package app.link;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    public final int kind;
    public AtomicReference atomicReference;
    public AnalyticsLogger analyticsLogger;

    public TaskRunner() {
        kind = 0;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AnalyticsLogger logger = analyticsLogger;
                Bundle bundle = logger.settings().defaultParams.read();
                ServiceClient client = ((MeasurementCore) logger.host).serviceClient();
                // Missing saved defaults become an empty Bundle, so the task always receives one.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The client's checks run before createAppInfo and scheduling. The reference goes
                // to the EventTask, and this branch does not notify it.
                client.checkThread();
                client.checkInitialized();
                AppInfo appInfo = client.createAppInfo(false);
                client.schedule(new EventTask(client, atomicReference, appInfo, bundle, 2));
                break;
            case 1:
                // Setting and notifying while holding the reference's monitor puts the value in
                // place before a waiting thread wakes. The finally block notifies even when the
                // lookup throws, in which case the reference is left unset; notify wakes a single
                // waiter.
                synchronized (atomicReference) {
                    try {
                        AtomicReference result = atomicReference;
                        MeasurementCore core = (MeasurementCore) analyticsLogger.host;
                        FlagConfig config = core.config;
                        String appId = core.identity().getAppId();
                        result.set(config.getBoolean(appId, Flags.TEST_BOOLEAN));
                    } finally {
                        atomicReference.notify();
                    }
                }
                break;
            case 2:
                synchronized (atomicReference) {
                    try {
                        AtomicReference result = atomicReference;
                        MeasurementCore core = (MeasurementCore) analyticsLogger.host;
                        FlagConfig config = core.config;
                        String appId = core.identity().getAppId();
                        result.set(config.getString(appId, Flags.TEST_STRING));
                    } finally {
                        atomicReference.notify();
                    }
                }
                break;
            case 3:
                synchronized (atomicReference) {
                    try {
                        AtomicReference result = atomicReference;
                        MeasurementCore core = (MeasurementCore) analyticsLogger.host;
                        result.set(core.config.getLong(core.identity().getAppId(), Flags.TEST_LONG));
                    } finally {
                        atomicReference.notify();
                    }
                }
                break;
            case 4:
                synchronized (atomicReference) {
                    try {
                        AtomicReference result = atomicReference;
                        MeasurementCore core = (MeasurementCore) analyticsLogger.host;
                        result.set(core.config.getInt(core.identity().getAppId(), Flags.TEST_INT));
                    } finally {
                        atomicReference.notify();
                    }
                }
                break;
            // Any kind outside 0 to 4 reads the double flag.
            default:
                synchronized (atomicReference) {
                    try {
                        AtomicReference result = atomicReference;
                        MeasurementCore core = (MeasurementCore) analyticsLogger.host;
                        result.set(core.config.getDouble(core.identity().getAppId(), Flags.TEST_DOUBLE));
                    } finally {
                        atomicReference.notify();
                    }
                }
                break;
        }
    }

    public TaskRunner(AnalyticsLogger analyticsLogger, AtomicReference atomicReference, int kind) {
        this.kind = kind;
        this.atomicReference = atomicReference;
        this.analyticsLogger = analyticsLogger;
    }
}
