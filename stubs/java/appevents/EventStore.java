// Stand-in for facebook-core's AppEventStore (Kotlin-internal in the served facebook-core): it
// keeps the persisted batches in memory, as there is no events endpoint to send them to later.
package appevents;

import com.facebook.appevents.AccessTokenAppIdPair;

import java.util.HashMap;

public final class EventStore {
    public static final HashMap<AccessTokenAppIdPair, EventBatch> persisted = new HashMap<>();

    public static synchronized void persist(AccessTokenAppIdPair key, EventBatch batch) {
        // A later persist for the same key replaces the earlier batch, where facebook-core adds
        // the new events to those already saved on disk.
        persisted.put(key, batch);
    }
}
