/*
 * Logging contract with warning, error and debug levels that each take a message and a throwable,
 * plus structured event logging.
 */
package app.logging;

import eventlog.LogEvent;

public interface Logger2 {
    void logWarning(String message, Throwable throwable);

    void logError(String message, Throwable throwable);

    void logDebug(String message, Throwable throwable);

    void logEvent(LogEvent event);
}
