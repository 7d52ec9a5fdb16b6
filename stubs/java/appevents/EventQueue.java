// Stand-in for facebook-core's AppEventQueue (Kotlin-internal in the served facebook-core): the
// events queued per app id and the flush schedule. With no events endpoint here, a flush drops
// what was queued.
package appevents;

import com.facebook.appevents.AccessTokenAppIdPair;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class EventQueue {
    public static final Events events = new Events();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static ScheduledFuture<?> scheduledFlush;
    public static final Runnable flushRunnable = () -> {
        scheduledFlush = null;
        // This always flushes; facebook-core's timer flush is skipped when the flush behavior is
        // EXPLICIT_ONLY.
        flush(FlushReason.TIMER);
    };

    public static void flush(FlushReason reason) {
        synchronized (events) {
            events.batches.clear();
        }
    }

    /** AppEventCollection: one batch per app id, made on first use. */
    public static final class Events {
        final HashMap<AccessTokenAppIdPair, EventBatch> batches = new HashMap<>();

        public synchronized EventBatch getEvents(AccessTokenAppIdPair key) {
            EventBatch batch = batches.get(key);
            if (batch == null) {
                batch = new EventBatch();
                batches.put(key, batch);
            }
            return batch;
        }

        public synchronized int eventCount() {
            int count = 0;
            for (EventBatch batch : batches.values()) {
                count += batch.events.size();
            }
            return count;
        }
    }
}
