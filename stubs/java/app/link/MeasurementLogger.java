// Stand-in for the measurement service's log (play-services-measurement internals, not public
// API): one ErrorLogger per level.
package app.link;

import android.util.Log;

public final class MeasurementLogger {
    public final ErrorLogger debugLog = new ErrorLogger(Log.DEBUG);
    public final ErrorLogger errorLog = new ErrorLogger(Log.ERROR);
    public final ErrorLogger serviceErrorLog = new ErrorLogger(Log.ERROR);
    public final ErrorLogger internalErrorLog = new ErrorLogger(Log.ERROR);
    public final ErrorLogger warningLog = new ErrorLogger(Log.WARN);
    public final ErrorLogger serviceWarningLog = new ErrorLogger(Log.WARN);
    public final ErrorLogger internalWarningLog = new ErrorLogger(Log.WARN);
    public final ErrorLogger infoLog = new ErrorLogger(Log.INFO);
    public final ErrorLogger verboseLog = new ErrorLogger(Log.VERBOSE);

    public boolean isLoggable(int level) {
        return Log.isLoggable("FA", level);
    }
}
