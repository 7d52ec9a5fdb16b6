// Library code that R8 merged into TaggedHolder (app/shared/TaggedHolder.java) and that nothing in
// the app calls, moved here unchanged and left out of the build: Glide's disk cache write locker
// (its lock map and pool, built by TaggedHolder(1), and release), Room's upgrade path of
// WorkManager's database (migration chain, validation, destructive fallback, master table) and
// Play services location's requestLocationUpdates remote call. They reach only internals with no
// public counterpart (Glide's package-private WriteLock/WriteLockPool, the generated
// WorkDatabase_Impl of the unserved work-runtime, the location service's binder protocol), so
// they cannot compile without being rewritten.
package app.shared;

import java.io.File;
import java.util.HashMap;
import util.Utils;
import android.database.Cursor;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import androidx.work.impl.WorkDatabase_Impl;
import calls.ClientCall;
import calls.ListenerId;
import collections.KeyedMap;
import com.google.android.gms.location.LocationRequest;
import config.DatabaseConfig;
import database.BaseDatabase;
import features.ApiFeature;
import holders.CallbackHolder;
import hooks.DatabaseCallback;
import ipc.LocationCallback;
import ipc.LocationCallbackProxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import keyed.KeyedListener;
import location.FusedCallback;
import location.FusedCallbackProxy;
import location.LocationCallbackBinder;
import location.LocationClient;
import location.LocationRequestWrapper;
import location.LocationService;
import location.ParcelCompat;
import location.ResultCallback;
import location.StatusCallback;
import markers.Marker;
import migration.SchemaMigration;
import parcel.ParcelWriter;
import app.util.MultiRoleAdapter;
import sqlite.Database;
import storage.KeyLock;
import storage.MigrationSet;
import tasks.TaskCompletionSource;
import validation.ValidationResult;
import workdb.ResponseHandler;

/**
 * The two untyped slots mean different things to each method. The lock code reads primary as the
 * key-to-lock HashMap and secondary as the pool. migrate reads a DatabaseConfig and a
 * ResponseHandler. requestLocationUpdates reads a CallbackHolder and a LocationRequest. Each
 * method casts on entry, so calling one on an instance built for another throws
 * ClassCastException.
 */
abstract class TaggedHolderLibraryCopy {
    public Object primary;
    public Object secondary;

    // From the TaggedHolder(int kind) constructor's switch (Glide's DiskCacheWriteLocker: the lock
    // map and the pool of unused locks).
    void constructKind1() {
        // The switch on a constant always takes case 1. It fills primary with the map that
        // releaseLock looks keys up in, and secondary with the pool that freed entries go back to.
        switch (1) {
            case 1:
                this.primary = new HashMap();
                this.secondary = new MultiRoleAdapter(29);
                return;
        }
    }

    /**
     * Applies the migrations from the config between the two versions. If no complete chain
     * exists, or there is no config, it falls back to a destructive rebuild when that is allowed.
     */
    public void migrate(Database database, int from, int to) {
        // Both slots are cast up front. The handler is needed only on the destructive path, where
        // it supplies the database whose callback list is walked.
        ResponseHandler responseHandler = (ResponseHandler) this.secondary;
        DatabaseConfig config = (DatabaseConfig) this.primary;
        // index is used only later, as the position in that callback list.
        int index = 0;
        if (config != null) {
            MigrationSet migrationSet = (MigrationSet) config.migrations;
            // getClass() works here as a null check: a config without a migration set throws
            // NullPointerException before any search.
            migrationSet.getClass();
            List list;
            // Greedy path search. Each step takes the farthest reachable version that does not
            // pass the target. Upgrades scan the keys descending and downgrades ascending.
            // Example: from 1 to 4 with 1→2, 1→3 and 3→4 uses 1→3 and then 3→4.
            findPath: {
                if (from != to) {
                    // The direction is fixed once, and both the loop condition and the key order
                    // below depend on it.
                    boolean upgrade = to > from;
                    ArrayList arrayList = new ArrayList();
                    int current = from;
                    while (upgrade ? current < to : current > to) {
                        // The outer map is keyed by start version and each TreeMap by end version.
                        // A start version with no migrations gives null and ends the search as a
                        // failure.
                        TreeMap treeMap = (TreeMap) ((HashMap) migrationSet.migrationsByVersion).get(current);
                        if (treeMap != null) {
                            // Downgrade example: from 5 to 2 with 5→1, 5→4 and 4→2, the keys of 5
                            // are scanned ascending. 1 is skipped as below the target and 4 is
                            // taken, then 2, giving 5→4 and 4→2.
                            Iterator iterator = (upgrade ? treeMap.descendingKeySet() : treeMap.keySet()).iterator();
                            boolean found;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    found = false;
                                    break;
                                }
                                Integer version = (Integer) iterator.next();
                                int intValue = version;
                                // Upgrades accept targets in (current, to]; downgrades accept
                                // targets in [to, current).
                                boolean inRange = upgrade ? intValue <= to && intValue > current : intValue >= to && intValue < current;
                                if (inRange) {
                                    arrayList.add(treeMap.get(version));
                                    // Moving current forward before the next outer pass makes each
                                    // chosen step start where the previous one ended.
                                    current = intValue;
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                continue;
                            }
                        }
                        // A version with no usable step means there is no chain. The whole path is
                        // then null, not a partial list.
                        list = null;
                        break findPath;
                    }
                    // The loop exits normally only once current reaches to, so arrayList is a
                    // complete, ordered chain here.
                    list = arrayList;
                } else {
                    // Equal versions give an empty path. Triggers, validation and the master table
                    // are still handled below.
                    list = Collections.emptyList();
                }
            }
            // A null path, like a null config, drops through to the fallback below.
            if (list != null) {
                // Names are collected before any drop, so the cursor is closed before the schema
                // changes.
                ArrayList<String> triggerNames = new ArrayList<>();
                Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggerNames.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                for (String triggerName : triggerNames) {
                    // Full-text sync triggers are dropped before the migrations run.
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        database.execute("DROP TRIGGER IF EXISTS ".concat(triggerName));
                    }
                }
                // Migrations run in path order on the same database. An exception from one stops
                // the rest and skips validation.
                for (SchemaMigration schemaMigration : (List<SchemaMigration>) list) {
                    schemaMigration.migrate(database);
                }
                // Validation runs after every migration. A schema mismatch aborts the migration,
                // and the master table is then not written.
                ValidationResult result = ResponseHandler.validate(database);
                if (!result.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.message);
                }
                // Only a validated migration path reaches the identity row, and the method then
                // returns without touching the fallback.
                createMasterTable(database);
                return;
            }
        }
        // The config is read again because this point is also reached when it was null or when no
        // path existed.
        DatabaseConfig fallbackConfig = (DatabaseConfig) this.primary;
        // Throws if there is no config. A downgrade with destructive downgrade allowed never
        // throws. Otherwise it throws only when requireMigration is set.
        if (fallbackConfig == null || (from > to && fallbackConfig.allowDestructiveDowngrade ? false : fallbackConfig.requireMigration)) {
            throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        // Every known table is dropped so that createAllTables starts from an empty schema.
        database.execute("DROP TABLE IF EXISTS `Dependency`");
        database.execute("DROP TABLE IF EXISTS `WorkSpec`");
        database.execute("DROP TABLE IF EXISTS `WorkTag`");
        database.execute("DROP TABLE IF EXISTS `SystemIdInfo`");
        database.execute("DROP TABLE IF EXISTS `WorkName`");
        database.execute("DROP TABLE IF EXISTS `WorkProgress`");
        database.execute("DROP TABLE IF EXISTS `Preference`");
        // The callback list belongs to the database object held by the response handler, not to
        // the database passed in.
        BaseDatabase baseDatabase = (WorkDatabase_Impl) responseHandler.database;
        List callbacks = baseDatabase.callbacks;
        if (callbacks != null) {
            int size = callbacks.size();
            while (index < size) {
                ((DatabaseCallback) baseDatabase.callbacks.get(index)).getClass();
                index++;
            }
        }
        // Tables are recreated only after every drop above, so the rebuild starts with none of the
        // listed tables present.
        ResponseHandler.createAllTables(database);
    }


    /**
     * Decrements the holder count for the key. The map entry goes back to the pool only when the
     * count reaches zero.
     */
    public void releaseLock(String safeKey) {
        KeyLock keyLock;
        // The instance itself is the monitor, so releases of different keys are serialized against
        // each other as well.
        synchronized (this) {
            KeyLock entry = (KeyLock) ((HashMap) this.primary).get(safeKey);
            // A key with no map entry fails here, before any count changes.
            Utils.checkNotNull(entry, "Argument must not be null");
            keyLock = entry;
            int holders = keyLock.holders;
            // Releasing more often than acquiring is rejected, and the lock is left untouched.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + keyLock.holders);
            }
            // Example: holders 2 becomes 1, and the entry stays mapped for the remaining holder.
            // Holders 1 becomes 0, and the entry is removed and pooled.
            int remaining = holders - 1;
            keyLock.holders = remaining;
            if (remaining == 0) {
                KeyLock removed = (KeyLock) ((HashMap) this.primary).remove(safeKey);
                // The entry removed must be the same one that was decremented; otherwise the map
                // was changed without this monitor.
                if (!removed.equals(keyLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + keyLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((MultiRoleAdapter) this.secondary).releaseBuffer(removed);
            }
        }
        // Unlocked outside the monitor, so a thread blocked on this lock does not also hold the
        // map monitor.
        keyLock.lock.unlock();
    }


    /**
     * In this class only migrate's validated path calls this. The destructive path ends with
     * createAllTables instead.
     */
    public void createMasterTable(Database database) {
        // Records the schema identity hash under the fixed row id 42. The replace keeps a single
        // row.
        database.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }


    // calls.ClientCall
    public void requestLocationUpdates(Object client, Object completion) {
        // Everything sits inside one try, so any throwable, including checked ones from the binder
        // calls, leaves through sneakyThrow unchanged.
        try {
            // completion must be a TaskCompletionSource and client a LocationClient. The slots
            // must hold the listener holder and the request, or the casts throw.
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
            LocationClient locationClient = (LocationClient) client;
            CallbackHolder callbackHolder = (CallbackHolder) this.primary;
            LocationRequest locationRequest = (LocationRequest) this.secondary;
            // getClass() acts as a null check on the client before any feature or listener lookup.
            locationClient.getClass();
            KeyedListener keyedListener = callbackHolder.getListener();
            ListenerId listenerId = (ListenerId) keyedListener.key;
            // The listener id keys the binder map, so a listener whose key is null throws
            // NullPointerException here.
            Objects.requireNonNull(listenerId);
            // A null feature array skips the search and leaves the older path selected.
            ApiFeature[] availableFeatures = locationClient.getAvailableFeatures();
            boolean supportsCallback = false;
            // The callback-based request is used only when the service advertises that feature
            // with version 1 or higher.
            if (availableFeatures != null) {
                // This is a linear search by name: the first match wins, and -1 marks no match.
                int featureIndex = 0;
                while (true) {
                    if (featureIndex >= availableFeatures.length) {
                        featureIndex = -1;
                        break;
                    } else if ("location_updates_with_callback".equals(availableFeatures[featureIndex].name)) {
                        break;
                    } else {
                        featureIndex++;
                    }
                }
                ApiFeature feature = featureIndex != -1 ? availableFeatures[featureIndex] : null;
                // Example: the feature listed with version 0 still selects the older path, while
                // version 1 or higher selects the newer one.
                if (feature != null && feature.getVersion() >= 1L) {
                    supportsCallback = true;
                }
            }
            KeyedMap listeners = locationClient.listeners;
            // Lookup and registration happen under the listener map's lock, so one listener id
            // maps to exactly one binder.
            synchronized (listeners) {
                LocationCallbackBinder previous = (LocationCallbackBinder) locationClient.listeners.get(listenerId);
                LocationCallbackBinder current;
                // An existing binder is reused only on the older path. The newer path always makes
                // a new binder and sends the old one as the one it replaces.
                if (previous != null && !supportsCallback) {
                    previous.updateListener(keyedListener);
                    current = previous;
                    previous = null;
                } else {
                    current = new LocationCallbackBinder(callbackHolder);
                    // put overwrites any earlier binder for this id, so the map holds only the
                    // newest one.
                    locationClient.listeners.put(listenerId, current);
                }
                // Newer operation: the replaced binder, the new binder, a listener tag, the
                // request and a status callback.
                if (supportsCallback) {
                    com.google.android.gms.internal.measurement.E_2 service = (LocationService) locationClient.getService();
                    int identityHashCode = System.identityHashCode(Marker.DEFAULT);
                    // The tag is the listener id name plus an identity hash, for example
                    // "loc@12345".
                    String listenerTag = listenerId.name + "@" + identityHashCode;
                    LocationCallbackBinder replaced = previous == null ? null : previous;
                    // The status callback is built around the caller's completion source, which
                    // links the caller's task to this request.
                    StatusCallback statusCallback = new StatusCallback(null, taskCompletionSource);
                    Parcel parcel = service.x1();
                    int parcelCode = ParcelCompat.CODE;
                    // Each parcelable argument is preceded by 1, the marker AIDL writes for a
                    // non-null value.
                    parcel.writeInt(1);
                    // The result of beginObject must be passed to finishObject to close the object
                    // written between them. Fields are tagged by number, and this path sends 2 as
                    // field 1 where the older path sends 1.
                    int header = ParcelWriter.beginObject(20293, parcel);
                    ParcelWriter.writeHeader(parcel, 1, 4);
                    parcel.writeInt(2);
                    // Field 2 holds the replaced binder, or null when there was none, and field 3
                    // holds the current one.
                    ParcelWriter.writeBinder(parcel, 2, replaced);
                    ParcelWriter.writeBinder(parcel, 3, current);
                    ParcelWriter.writeString(parcel, 6, listenerTag);
                    ParcelWriter.finishObject(header, parcel);
                    parcel.writeInt(1);
                    // The full request follows the header object, and then the status callback as
                    // a strong binder.
                    locationRequest.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(statusCallback);
                    service.A1(88, parcel);
                } else {
                    // Older operation: a wrapped request with no expiry limit, plus location and
                    // result callbacks. A local interface is used when there is one; otherwise a
                    // proxy is used.
                    com.google.android.gms.internal.measurement.E_2 service = (LocationService) locationClient.getService();
                    LocationRequestWrapper requestWrapper = new LocationRequestWrapper(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                    // The result binder pairs the completion source with the current binder.
                    IBinder resultBinder = new ResultCallback(taskCompletionSource, current);
                    int identityHashCode = System.identityHashCode(Marker.DEFAULT);
                    String listenerTag = listenerId.name + "@" + identityHashCode;
                    int binderCode = LocationCallbackBinder.CODE;
                    // queryLocalInterface returns non-null only for a binder in this process
                    // registered under that descriptor. A remote binder gets the proxy instead.
                    IInterface localCallback = current.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
                    IInterface locationCallback;
                    if (localCallback instanceof LocationCallback) {
                        locationCallback = (LocationCallback) localCallback;
                    } else {
                        locationCallback = new LocationCallbackProxy(current, "com.google.android.gms.location.ILocationCallback", 3);
                    }
                    IInterface localFused = resultBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
                    IInterface fusedCallback;
                    if (localFused instanceof FusedCallback) {
                        fusedCallback = (FusedCallback) localFused;
                    } else {
                        fusedCallback = new FusedCallbackProxy(resultBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
                    }
                    Parcel parcel = service.x1();
                    int parcelCode = ParcelCompat.CODE;
                    parcel.writeInt(1);
                    int header = ParcelWriter.beginObject(20293, parcel);
                    ParcelWriter.writeHeader(parcel, 1, 4);
                    parcel.writeInt(1);
                    ParcelWriter.writeParcelable(parcel, 2, requestWrapper, 0);
                    ParcelWriter.writeBinder(parcel, 5, locationCallback == null ? null : locationCallback.asBinder());
                    ParcelWriter.writeBinder(parcel, 6, fusedCallback == null ? null : fusedCallback.asBinder());
                    // The tag uses the same id@hash scheme as the newer path and is written as
                    // field 8.
                    ParcelWriter.writeString(parcel, 8, listenerTag);
                    ParcelWriter.finishObject(header, parcel);
                    service.A1(59, parcel);
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is rethrown as is. The throw only ends the statement,
            // since sneakyThrow never returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the binder calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // the declared RuntimeException is never produced.
        throw (T) thrown;
    }
}
