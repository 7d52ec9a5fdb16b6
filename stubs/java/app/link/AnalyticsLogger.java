// Stand-in for the measurement service's event logger (analytics: a plain stand-in); records
// nothing.
package app.link;

import android.os.Bundle;

public class AnalyticsLogger {
    public void logEvent(String origin, String name, Bundle params, boolean addDefaults, boolean checkLimits, long timestampMillis) {
    }
}
