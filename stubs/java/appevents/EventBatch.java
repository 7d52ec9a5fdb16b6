// Stand-in for facebook-core's SessionEventsState (Kotlin-internal in the served facebook-core):
// the events queued for one app id.
package appevents;

import com.facebook.appevents.AppEvent;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public final List<AppEvent> events = new ArrayList<>();

    public synchronized void addEvent(AppEvent event) {
        // Every event is added, where facebook-core's SessionEventsState skips and counts events
        // once its buffer is full.
        events.add(event);
    }
}
