// Stand-in for the measurement service's component base (play-services-measurement internals):
// its log, one ErrorLogger per level.
package services;

import android.util.Log;

import app.link.ErrorLogger;

public abstract class ServiceBase {
    private final Logs logs = new Logs();

    public Logs zzj() {
        return logs;
    }

    public static final class Logs {
        public final ErrorLogger debugLog = new ErrorLogger(Log.DEBUG);
        public final ErrorLogger errorLog = new ErrorLogger(Log.ERROR);
        public final ErrorLogger serviceErrorLog = new ErrorLogger(Log.ERROR);
        public final ErrorLogger internalErrorLog = new ErrorLogger(Log.ERROR);
        public final ErrorLogger warningLog = new ErrorLogger(Log.WARN);
        public final ErrorLogger serviceWarningLog = new ErrorLogger(Log.WARN);
        public final ErrorLogger internalWarningLog = new ErrorLogger(Log.WARN);
        public final ErrorLogger infoLog = new ErrorLogger(Log.INFO);
        public final ErrorLogger verboseLog = new ErrorLogger(Log.VERBOSE);
    }
}
