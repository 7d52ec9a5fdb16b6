package app.shared;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase_Impl;

import evreto.ReferrerHolder;
import bitmaps.BitmapFileEncoder;
import bitmaps.BitmapHolder;
import calls.ClientCall;
import calls.ListenerId;
import collections.KeyedMap;

import com.jaldero.lib.AppDelegate;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.location.LocationRequest;
import com.huawei.agconnect.common.api.Logger;

import config.DatabaseConfig;
import core.Unit;
import coroutines.Call;
import database.BaseDatabase;
import encoding.EncodeOptions;
import encoding.FileEncoder;
import errors.ConnectionError;
import features.ApiFeature;
import graphics.EdgeInsets;
import handlers.ErrorCallback;
import holders.CallbackHolder;
import hooks.DatabaseCallback;
import indexing.ActionMetadata;
import indexing.IndexAction;
import intrinsics.Equality;
import ipc.LocationCallback;
import ipc.LocationCallbackProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import keyed.KeyedListener;
import listeners.SuccessListener;
import app.main.CountryUtil;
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
import recycler.Adapter2;
import resources.DrawableResource;
import search.SearchQuery;
import sockets.WebSocketConnection;
import sqlite.Database;
import storage.KeyLock;
import storage.MigrationSet;
import support.BitmapCache;
import tasks.TaskCompletionSource;
import text.Strings;
import util.Utils;
import validation.ValidationResult;
import workdb.ResponseHandler;

/**
 * Holds two untyped slots whose meaning depends on kind; each method casts them to the types its
 * kind stores.
 */
public final class TaggedHolder implements FileEncoder, ClientCall, SuccessListener {
    public final int kind;
    public Object primary;
    public Object secondary;

    public TaggedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 4: the adapter sits in primary, and one reusable bounds object sits in secondary,
     * starting with no flags set.
     */
    public TaggedHolder(Adapter2 adapter2) {
        this.kind = 4;
        this.primary = adapter2;
        m2_2 boundFlags = new m2_2();
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    /**
     * Kind 8 stores only the card view; primary stays null.
     */
    public TaggedHolder(CardView cardView) {
        this.kind = 8;
        this.secondary = cardView;
    }

    @Override // listeners.SuccessListener
    public void onSuccess(Object obj) {
        // Stores the referrer read from the clipboard, then blanks the clipboard so a later read
        // no longer finds that referrer.
        ReferrerHolder referrerHolder = (ReferrerHolder) this.secondary;
        referrerHolder.referrer = (String) obj;
        Logger.d("EvreToSDK", "read referrer from clipboard : " + referrerHolder.referrer);
        ClipboardManager clipboardManager = (ClipboardManager) ((Activity) this.primary).getApplicationContext().getSystemService("clipboard");
        // There may be no clipboard service; in that case the clipboard is left as it is.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * Kind 11 builds a view-action index entry for a search. The title is chosen from brand, model
     * and region; the URL encodes the same query.
     */
    public TaggedHolder(Context context, SearchQuery searchQuery) {
        this.kind = 11;
        Equality.requireNotNull(searchQuery, "searchObject");
        this.primary = context;
        String title = AppDelegate.context.getString(2131886688);
        // Brand with model gives "brand model". Brand with only a region gives brand and region.
        // Brand alone gives the brand. Only a region gives the region. With none of them, the
        // default title stays.
        if (searchQuery.getBrand() != null && !searchQuery.getBrand().isEmpty()) {
            String brand = searchQuery.getBrand();
            if (searchQuery.getModel() != null && !searchQuery.getModel().isEmpty()) {
                String brandAndModel = Strings.startWith(brand, " ").append(searchQuery.getModel()).toString();
                title = String.format(AppDelegate.context.getString(2131886689), brandAndModel);
            } else if (searchQuery.getRegion() != null && !searchQuery.getRegion().isEmpty()) {
                title = String.format(AppDelegate.context.getString(2131886690), searchQuery.getBrand(), searchQuery.getRegion());
            } else {
                title = String.format(AppDelegate.context.getString(2131886689), brand);
            }
        } else if (searchQuery.getRegion() != null && !searchQuery.getRegion().isEmpty()) {
            title = String.format(AppDelegate.context.getString(2131886691), searchQuery.getRegion());
        }
        String lastQuery = SearchQuery.lastQuery;
        // A non-empty last free-text query is appended as "title - query".
        if (lastQuery != null && !lastQuery.isEmpty()) {
            title = Strings.startWith(title, " - ").append(SearchQuery.lastQuery).toString();
        }
        Uri.Builder appendPath = new Uri.Builder().scheme("http").authority("www.carsearch." + CountryUtil.getCountry() + ".example").appendPath(Utils.getLanguageCode());
        HashMap hashMap = new HashMap();
        hashMap.put("en", "cars_search");
        hashMap.put("da", "brugte-biler");
        hashMap.put("it", "auto-usate");
        hashMap.put("de", "gebrauchtwagen");
        hashMap.put("es", "coches-segunda-mano");
        hashMap.put("se", "begagnade-bilar");
        hashMap.put("fi", "kaytetyt-autot");
        hashMap.put("pt", "carros-usados");
        // Languages missing from the table fall back to the English path segment.
        String pathSegment = (String) hashMap.get(Utils.getLanguageCode());
        if (pathSegment == null) {
            pathSegment = "cars_search";
        }
        appendPath.appendPath(pathSegment);
        if (searchQuery.getBrand() != null) {
            appendPath.appendQueryParameter("s[brand]", searchQuery.getBrand());
        }
        // Model and region are exclusive: when a model is set, the region is never added to the
        // URL.
        if (searchQuery.getModel() != null) {
            appendPath.appendQueryParameter("s[model_name]", searchQuery.getModel());
        } else if (searchQuery.getRegion() != null) {
            appendPath.appendQueryParameter("s[Bregion]", searchQuery.getRegion());
        }
        String url = appendPath.build().toString();
        Bundle bundle = new Bundle();
        com.google.android.gms.common.internal.C_2.j(title);
        com.google.android.gms.common.internal.C_2.j(url);
        this.secondary = new IndexAction("ViewAction", title, url, null, new ActionMetadata(), null, bundle);
    }

    /**
     * Kind 1 holds a map plus an adapter, and kind 3 holds two sparse arrays. Every other kind
     * leaves both slots null.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.primary = new HashMap();
                this.secondary = new MultiRoleAdapter(29);
                return;
            case 3:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            default:
                return;
        }
    }

    @Override // encoding.FileEncoder
    public int getPriority(EncodeOptions options) {
        // A fixed priority, whatever the options.
        return 2;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Kind 13 holds lower and upper insets.
            case 13:
                return "Bounds{lower=" + ((EdgeInsets) this.primary) + " upper=" + ((EdgeInsets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 12 is the shape onSuccess expects: the activity in primary and the referrer holder in
     * secondary.
     */
    public TaggedHolder(ReferrerHolder referrerHolder, Activity activity) {
        this.kind = 12;
        this.secondary = referrerHolder;
        this.primary = activity;
    }

    public static void deleteDatabase(String path) {
        // In-memory and blank paths have no file to delete.
        if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: ".concat(path));
        try {
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    // Counts the span groups before the given position, each item taking one span.
    public static int getSpanGroupIndex(int position, int spanCount) {
        int span = 0;
        int group = 0;
        for (int i = 0; i < position; i++) {
            if (++span == spanCount) {
                group++;
                span = 0;
            } else if (span > spanCount) {
                group++;
                span = 1;
            }
        }
        // True only when spanCount is below 1. It counts the group left open by the last item.
        return span + 1 > spanCount ? group + 1 : group;
    }

    /**
     * Walks children from start towards end, with end excluded. A child matching preferredFlags is
     * returned at once. Otherwise the last child matching acceptableFlags is returned, or null. A
     * flag value of 0 disables that test.
     */
    public View findChildView(int start, int end, int preferredFlags, int acceptableFlags) {
        Adapter2 adapter2 = (Adapter2) this.primary;
        int parentStart = adapter2.getParentStart();
        int parentEnd = adapter2.getParentEnd();
        int step = end > start ? 1 : -1;
        View view = null;
        while (start != end) {
            View child = adapter2.getChildAt(start);
            int childStart = adapter2.getChildStart(child);
            int childEnd = adapter2.getChildEnd(child);
            // The shared bounds object is rewritten for every child, so this method is not
            // reentrant for one holder.
            m2_2 boundFlags = (m2_2) this.secondary;
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                m2_2 sameFlags = (m2_2) this.secondary;
                sameFlags.a = acceptableFlags;
                if (sameFlags.a()) {
                    view = child;
                }
            }
            start += step;
        }
        return view;
    }

    @Override // encoding.FileEncoder
    public boolean encode(Object obj, File file, EncodeOptions options) {
        // Wraps the drawable's bitmap with the cache in primary and hands it to the bitmap encoder
        // in secondary.
        DrawableResource resource = (DrawableResource) obj;
        BitmapHolder bitmapHolder = new BitmapHolder(((BitmapDrawable) resource.get()).getBitmap(), (BitmapCache) this.primary);
        return ((BitmapFileEncoder) this.secondary).encode(bitmapHolder, file, options);
    }

    /**
     * Applies the migrations from the config between the two versions. If no complete chain
     * exists, or there is no config, it falls back to a destructive rebuild when that is allowed.
     */
    public void migrate(Database database, int from, int to) {
        ResponseHandler responseHandler = (ResponseHandler) this.secondary;
        DatabaseConfig config = (DatabaseConfig) this.primary;
        int index = 0;
        if (config != null) {
            MigrationSet migrationSet = (MigrationSet) config.migrations;
            migrationSet.getClass();
            List list;
            // Greedy path search. Each step takes the farthest reachable version that does not
            // pass the target. Upgrades scan the keys descending and downgrades ascending.
            // Example: from 1 to 4 with 1→2, 1→3 and 3→4 uses 1→3 and then 3→4.
            findPath: {
                if (from != to) {
                    boolean upgrade = to > from;
                    ArrayList arrayList = new ArrayList();
                    int current = from;
                    while (upgrade ? current < to : current > to) {
                        TreeMap treeMap = (TreeMap) ((HashMap) migrationSet.migrationsByVersion).get(current);
                        if (treeMap != null) {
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
                    list = arrayList;
                } else {
                    // Equal versions give an empty path. Triggers, validation and the master table
                    // are still handled below.
                    list = Collections.emptyList();
                }
            }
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
                for (SchemaMigration schemaMigration : (List<SchemaMigration>) list) {
                    schemaMigration.migrate(database);
                }
                // Validation runs after every migration. A schema mismatch aborts the migration,
                // and the master table is then not written.
                ValidationResult result = ResponseHandler.validate(database);
                if (!result.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.message);
                }
                createMasterTable(database);
                return;
            }
        }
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
        BaseDatabase baseDatabase = (WorkDatabase_Impl) responseHandler.database;
        List callbacks = baseDatabase.callbacks;
        if (callbacks != null) {
            int size = callbacks.size();
            while (index < size) {
                ((DatabaseCallback) baseDatabase.callbacks.get(index)).getClass();
                index++;
            }
        }
        ResponseHandler.createAllTables(database);
    }

    /**
     * Decrements the holder count for the key. The map entry goes back to the pool only when the
     * count reaches zero.
     */
    public void releaseLock(String safeKey) {
        KeyLock keyLock;
        synchronized (this) {
            KeyLock entry = (KeyLock) ((HashMap) this.primary).get(safeKey);
            Utils.checkNotNull(entry, "Argument must not be null");
            keyLock = entry;
            int holders = keyLock.holders;
            // Releasing more often than acquiring is rejected, and the lock is left untouched.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + keyLock.holders);
            }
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
     * Records the requested padding, then applies it with the card's current insets added to each
     * side.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.secondary;
        cardView.d.set(left, top, right, bottom);
        Rect insets = cardView.c;
        CardView.a(cardView, left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom);
    }

    public void createMasterTable(Database database) {
        // Records the schema identity hash under the fixed row id 42. The replace keeps a single
        // row.
        database.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    public void clear2() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Checks one view against the parent bounds with a fixed set of flags, using the same shared
     * bounds object as findChildView.
     */
    public boolean checkView(View view) {
        Adapter2 adapter2 = (Adapter2) this.primary;
        int parentStart = adapter2.getParentStart();
        int parentEnd = adapter2.getParentEnd();
        int childStart = adapter2.getChildStart(view);
        int childEnd = adapter2.getChildEnd(view);
        m2_2 boundFlags = (m2_2) this.secondary;
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * The pending call completes normally before the error is reported, so the close reaches both.
     */
    public void onSocketClosed(WebSocketConnection webSocket, int code, String reason) {
        Unit unit = Unit.INSTANCE;
        ((Call) this.primary).complete(unit);
        ConnectionError error = new ConnectionError("WebSocket Closed code='" + code + "' reason='" + reason + "'", null);
        ((ErrorCallback) this.secondary).onError(error);
    }

    @Override // calls.ClientCall
    public void requestLocationUpdates(Object client, Object completion) {
        try {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
            LocationClient locationClient = (LocationClient) client;
            CallbackHolder callbackHolder = (CallbackHolder) this.primary;
            LocationRequest locationRequest = (LocationRequest) this.secondary;
            locationClient.getClass();
            KeyedListener keyedListener = callbackHolder.getListener();
            ListenerId listenerId = (ListenerId) keyedListener.key;
            Objects.requireNonNull(listenerId);
            ApiFeature[] availableFeatures = locationClient.getAvailableFeatures();
            boolean supportsCallback = false;
            // The callback-based request is used only when the service advertises that feature
            // with version 1 or higher.
            if (availableFeatures != null) {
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
                    StatusCallback statusCallback = new StatusCallback(null, taskCompletionSource);
                    Parcel parcel = service.x1();
                    int parcelCode = ParcelCompat.CODE;
                    parcel.writeInt(1);
                    int header = ParcelWriter.beginObject(20293, parcel);
                    ParcelWriter.writeHeader(parcel, 1, 4);
                    parcel.writeInt(2);
                    ParcelWriter.writeBinder(parcel, 2, replaced);
                    ParcelWriter.writeBinder(parcel, 3, current);
                    ParcelWriter.writeString(parcel, 6, listenerTag);
                    ParcelWriter.finishObject(header, parcel);
                    parcel.writeInt(1);
                    locationRequest.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(statusCallback);
                    service.A1(88, parcel);
                } else {
                    // Older operation: a wrapped request with no expiry limit, plus location and
                    // result callbacks. A local interface is used when there is one; otherwise a
                    // proxy is used.
                    com.google.android.gms.internal.measurement.E_2 service = (LocationService) locationClient.getService();
                    LocationRequestWrapper requestWrapper = new LocationRequestWrapper(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                    IBinder resultBinder = new ResultCallback(taskCompletionSource, current);
                    int identityHashCode = System.identityHashCode(Marker.DEFAULT);
                    String listenerTag = listenerId.name + "@" + identityHashCode;
                    int binderCode = LocationCallbackBinder.CODE;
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
                    ParcelWriter.writeString(parcel, 8, listenerTag);
                    ParcelWriter.finishObject(header, parcel);
                    service.A1(59, parcel);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the binder calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
