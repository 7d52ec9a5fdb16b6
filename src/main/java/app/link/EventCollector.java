/*
 * Accumulates per-index results for one app's audience filters. applyEvent folds each FilterResult
 * into two BitSets, a map of latest timestamps and a map of timestamp lists, all keyed by the
 * index read from the result's filter. The first constructor starts empty and marks the collector
 * ready. The second rebuilds it from saved bit sets and maps and marks it not ready. Flag lookups
 * go through the owner's host config for packageName.
 */
package app.link;

import com.google.android.gms.internal.measurement.q3_2;

import collection.IndexedMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EventCollector {
    public final AudienceProcessor owner;
    public final String packageName;
    public final boolean ready;
    public com.google.android.gms.internal.measurement.o1_2 metadata;
    public final BitSet valueFlags;
    public final BitSet boolFlags;
    public final IndexedMap longTimestamps;
    public final IndexedMap longLists;

    public EventCollector(AudienceProcessor owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
        this.ready = true;
        this.valueFlags = new BitSet();
        this.boolFlags = new BitSet();
        this.longTimestamps = new IndexedMap(0);
        this.longLists = new IndexedMap(0);
    }

    public final void applyEvent(FilterResult event) {
        int index;
        switch (event.kind) {
            case 0:
                // Kind 0 results carry a v0_2 filter and every other kind a B0_2 filter; a filter
                // of the wrong class throws ClassCastException here.
                index = ((com.google.android.gms.internal.measurement.v0_2) event.filter).u();
                break;
            default:
                index = ((com.google.android.gms.internal.measurement.B0_2) event.filter).q();
                break;
        }
        Boolean bool = event.filterResult;
        // A null result leaves the existing bit for that index unchanged.
        if (bool != null) {
            this.boolFlags.set(index, bool.booleanValue());
        }
        Boolean valueResult = event.valueResult;
        if (valueResult != null) {
            this.valueFlags.set(index, valueResult.booleanValue());
        }
        if (event.latestTimestamp != null) {
            IndexedMap timestamps = this.longTimestamps;
            Long previous = (Long) timestamps.get(Integer.valueOf(index));
            // Milliseconds are truncated to whole seconds, and only a later second replaces the
            // stored one: 7999 ms becomes 7, and a stored 7 stays when the next event gives 7500
            // ms.
            long seconds = event.latestTimestamp / 1000;
            if (previous == null || seconds > previous.longValue()) {
                timestamps.put(Integer.valueOf(index), Long.valueOf(seconds));
            }
        }
        if (event.eventTimestamp != null) {
            IndexedMap lists = this.longLists;
            List<Long> list = (List) lists.get(Integer.valueOf(index));
            if (list == null) {
                list = new ArrayList<Long>();
                lists.put(Integer.valueOf(index), list);
            }
            int resetList;
            // For non-zero kinds the list is emptied on every event, so it holds only the newest
            // timestamp; kind 0 lists keep growing.
            switch (event.kind) {
                case 0:
                    resetList = 0;
                    break;
                default:
                    resetList = 1;
                    break;
            }
            if (resetList != 0) {
                list.clear();
            }
            q3_2.a();
            FlagConfig config = ((MeasurementCore) this.owner.host).config;
            FlagValue uniqueTimestamps = Flags.UNIQUE_TIMESTAMPS;
            String appId = this.packageName;
            // With the unique-timestamps flag on, a kind 0 filter whose C() returns true also has
            // its list cleared before the new entry.
            if (config.getBoolean(appId, uniqueTimestamps)) {
                boolean clearList = false;
                switch (event.kind) {
                    case 0:
                        clearList = ((com.google.android.gms.internal.measurement.v0_2) event.filter).C();
                        break;
                }
                if (clearList) {
                    list.clear();
                }
            }
            q3_2.a();
            // The flag is read again; when it is on, a second already present is not added twice,
            // so events at 3100 ms and 3900 ms both map to 3 and leave one entry.
            if (((MeasurementCore) this.owner.host).config.getBoolean(appId, uniqueTimestamps)) {
                long seconds = event.eventTimestamp / 1000;
                if (list.contains(Long.valueOf(seconds))) {
                    return;
                }
                list.add(Long.valueOf(seconds));
                return;
            }
            // With the flag off, duplicate seconds are appended as they come.
            list.add(Long.valueOf(event.eventTimestamp / 1000));
        }
    }

    public EventCollector(AudienceProcessor owner, String packageName, com.google.android.gms.internal.measurement.o1_2 metadata, BitSet valueFlags, BitSet boolFlags, IndexedMap longTimestamps, IndexedMap longHashCodes) {
        this.owner = owner;
        this.packageName = packageName;
        this.valueFlags = valueFlags;
        this.boolFlags = boolFlags;
        this.longTimestamps = longTimestamps;
        this.longLists = new IndexedMap(0);
        // Each long from longHashCodes becomes the sole entry of a new list under the same key,
        // the same shape of list that applyEvent builds.
        for (Integer key : (Iterable<Integer>) longHashCodes.keySet()) {
            List list = new ArrayList();
            list.add((Long) longHashCodes.get(key));
            this.longLists.put(key, list);
        }
        this.ready = false;
        this.metadata = metadata;
    }
}
