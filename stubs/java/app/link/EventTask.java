// Stand-in for the measurement service's task that records one event (play-services-measurement
// internals, not public API): the event goes to the Android log.
package app.link;

import android.os.Bundle;
import android.util.Log;

public final class EventTask implements Runnable {
    private final Object source;
    private final String appId;
    private final String eventName;
    private final Bundle params;

    public EventTask(Object source, String appId, String eventName, Bundle params) {
        this.source = source;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("FA", "Logging event " + eventName + " for " + appId + ": " + params);
    }
}
