/*
 * Pairs an Android Context with a logger created for this class, both fixed at construction.
 */
package app.ads2;

import log.SdkLogger;
import log.SdkLoggers;

import android.content.Context;

public final class ContextLogger {
    public final Context context;
    public final SdkLogger logger;

    public ContextLogger(Context context) {
        this.context = context;
        this.logger = SdkLoggers.forClass(ContextLogger.class);
    }
}
