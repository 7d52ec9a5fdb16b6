package app.workdb;

import app.ui.actions.ActionContinuation;

import app.response.ResponseCallback;

import app.link.ClientListener;
import app.link.MeasurementLogger;
import app.link.SessionPrefs;
import app.link.EventTask;
import app.link.ConsentStatus;
import app.link.MeasurementHost;
import app.link.AppMeasurement;
import app.link.MeasurementDispatcher;
import app.link.ConsentType;

import app.main.FavouriteCars;
import app.main.RootComponent;
import app.main.ComponentImpl;

import app.transport.HttpCallback;

import app.search.RequestCallback;
import app.search.ActionCallback;
import app.search.JsonCallback;
import app.search.Success;
import app.search.Failure;
import app.search.ExceptionError;
import app.search.JsonError;
import app.search.MessageError;

import app.stream.HttpClient;
import app.stream.RequestState;

import com.google.android.gms.tasks.OnSuccessListener;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.android.gms.internal.measurement.I1_2;
import com.jaldero.fragments.login.LoginFragment;
import app.main.CountryUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.work.impl.model.Preference;

import app.trace.TraceSection;

import search.FendaTo;

import app.holder.ViewHolderRef;

import billing.SelectedCarHolder;

import navigation.BundleHelper;

import app.jaldero.web.MultiTypeListener;

import app.fendato.TextFormatter;

import app.util4.AppUtils2;

import app.tabs.PriceHistoryUpdater;

import app.callbacks2.SwitchLambda;

import app.dispatch.ResultListAdapter;

import app.encoding.AbstractEncoder;

import app.parsing.JsonListParser;

import app.codec.UrlEncoder;

import kotlin.jvm.internal.Intrinsics;

import app.pager.PagerHolder;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.Call;

import app.config.ConfigHolder;

import app.sink.TextSink;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.TableInfo;

import androidx.room.RoomOpenHelper;

import app.support.ApiClient;

import com.google.android.gms.common.internal.Preconditions;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.fragments.SearchFragment;
import com.jaldero.fragments.favourites.FavouritesFragment;

import app.analytics.ActionListener;
import app.analytics.ActionHandler;

import app.screen.ScreenListener;

import app.result.ClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many callback interfaces. kind selects the behaviour, and target holds the
 * object that behaviour casts to. Pairing a kind with a target of another type fails with
 * ClassCastException when the callback runs.
 */
public final class ResponseHandler implements ScreenListener, ResponseCallback, ClientListener, ActionListener, ActionHandler, ClickListener, RequestCallback, Callback, OnSuccessListener, FacebookCallback {
    public Object target;
    // Selects which of the merged callback behaviours this instance performs.
    public final int kind;

    @Override
    public Object convertResponse(Object responseBody) throws IOException {
        ResponseBody argResponseBody = (ResponseBody) responseBody;
        if (argResponseBody == null) {
            throw new IOException("responseBody is null");
        }
        String body = argResponseBody.string();
        try {
            Class<?> targetClass = (Class<?>) this.target;
            return AbstractEncoder.fromJson(targetClass, body);
        } catch (JSONException unused) {
            throw new IOException("the response is not json");
        } catch (IllegalAccessException e) {
            throw new IOException("IllegalAccessException:", e);
        } catch (InstantiationException e2) {
            throw new IOException("InstantiationException", e2);
        }
    }

    @Override
    public void logErrorEvent(String appId, Bundle bundle, String eventName) {
        boolean isEmpty = TextUtils.isEmpty(appId);
        MeasurementDispatcher responseDispatcher = (MeasurementDispatcher) this.target;
        if (isEmpty) {
            AppMeasurement appMeasurement = responseDispatcher.appMeasurement;
            if (appMeasurement != null) {
                MeasurementLogger appLogger = appMeasurement.logger;
                AppMeasurement.ensureInitialized(appLogger);
                appLogger.errorLog.logWithArg(eventName, "AppId not known when logging event");
                return;
            }
            return;
        }
        responseDispatcher.scheduler().post(new EventTask(this, appId, eventName, bundle));
    }

    private final void skipFailure(Exception exc) {}

    private final void dropFailure(Exception exc) {}

    private final void swallowFailure(Exception exc) {}

    @Override
    public final void onFailure(Exception exc) {
        Object callbackTarget = this.target;
        switch (this.kind) {
            case 21:
            default:
                return;
            case 22:
                ((JsonCallback) callbackTarget).onJson(null);
                return;
            case 24:
                Failure failure = new Failure(new ExceptionError(exc));
                ((ActionContinuation) callbackTarget).invoke(failure);
                return;
        }
    }

    @Override
    public void onFailure(Call call, IOException ioException) {
        MultiTypeListener multiTypeListener = (MultiTypeListener) this.target;
        Boolean bool = Boolean.FALSE;
        ((SwitchLambda) multiTypeListener.target).invoke(bool);
    }

    @Override
    public final void onResult(int code, Bundle bundle) {
        if (code == 2) {
            String string = bundle.getString("events");
            ((TextSink) this.target).accept(string);
        }
    }

    @Override
    public final boolean performNextPage(View view) {
        // The new index comes from the view passed in, but the page change is applied to the pager
        // held by target. Example: current item 3 asks for item 4.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((PagerHolder) this.target).pager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(nextItem, true);
            return true;
        }
        return true;
    }

    @Override
    public void onResponse(Call call, Response response) {
        MultiTypeListener multiTypeListener = (MultiTypeListener) this.target;
        try {
            multiTypeListener.onSuccess(response.body().string());
        } catch (Exception unused) {
            Boolean bool = Boolean.FALSE;
            ((SwitchLambda) multiTypeListener.target).invoke(bool);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        if (this.kind == 4) {
            logInWithFacebook((LoginResult) obj);
            return;
        }
        Void result = (Void) obj;
        ((TaskCompletionSource) ((MultiTypeListener) this.target).target).trySetResult(null);
    }

    @Override
    public final void onSuccess(String responseString) throws InterruptedException {
        Object callbackTarget = this.target;
        switch (this.kind) {
            case 21:
                try {
                    // A response without a "car" object throws JSONException and leaves the
                    // activity unchanged.
                    JSONObject carJson = new JSONObject(responseString).getJSONObject("car");
                    CarDetailsActivity carDetailsActivity = (CarDetailsActivity) callbackTarget;
                    FendaTo parseCar = TextFormatter.parseCar(carJson);
                    carDetailsActivity.getClass();
                    Intrinsics.checkNotNull(parseCar, "car");
                    carDetailsActivity.car = parseCar;
                    // The parsed car is stored both on the activity and in the shared holder.
                    SelectedCarHolder.car = parseCar;
                    // The price history update is posted to the UI thread.
                    carDetailsActivity.runOnUiThread(new PriceHistoryUpdater(carDetailsActivity, 0));
                    return;
                } catch (JSONException unused) {
                    return;
                }
            case 22:
                try {
                    ((JsonCallback) callbackTarget).onJson(new JSONObject(responseString));
                    return;
                } catch (JSONException unused2) {
                    return;
                }
            case 23:
            default:
                Intrinsics.checkNotNull(responseString, "responseBody");
                try {
                    ArrayList listings = JsonListParser.parseList(new JSONArray(responseString));
                    ((ResultListAdapter) callbackTarget).setItems(listings);
                    return;
                } catch (Exception e) {
                    Log.d("Error", e.getLocalizedMessage());
                    return;
                }
            case 24:
                ActionContinuation continuation = (ActionContinuation) callbackTarget;
                Intrinsics.checkNotNull(responseString, "response");
                try {
                    // optBoolean gives false when "success" is missing, so a missing flag is
                    // reported as "Did not reset".
                    if (new JSONObject(responseString).optBoolean("success")) {
                        continuation.invoke(new Success());
                    } else {
                        continuation.invoke(new Failure(new MessageError("Did not reset")));
                    }
                    return;
                } catch (JSONException e2) {
                    continuation.invoke(new Failure(new JsonError(e2)));
                    return;
                }
            case 25:
                try {
                    // Without a user token, nothing is parsed and this handler is passed to a
                    // favourites fetch instead.
                    if (AppUtils2.userToken != null) {
                        ArrayList cars = TextFormatter.parseCars(new JSONObject(responseString));
                        FavouriteCars.setFavouriteIds(cars);
                        FavouritesFragment favouritesFragment = (FavouritesFragment) callbackTarget;
                        // Favourite ids are stored even when no fragment is attached to show them.
                        if (favouritesFragment != null) {
                            favouritesFragment.updateCars(cars);
                            return;
                        }
                        return;
                    }
                    FavouriteCars.fetchFavourites(new ActionCallback(this));
                    return;
                } catch (JSONException unused3) {
                    return;
                }
        }
    }

    @Override
    public final void onBooleanChanged(Object obj) {
        boolean granted = ((Boolean) obj).booleanValue();
        SearchFragment searchUiRef = ((SearchFragment) ((ViewHolderRef) this.target).host);
        if (searchUiRef != null) {
            searchUiRef.setWillSubscribeToThisSearch(granted);
        }
    }

    /**
     * Must run on the worker thread. When the session has expired, the new session is marked
     * pending first. It only starts right away if the process is in the foreground. Otherwise the
     * flag stays set until handleSessionStart picks it up.
     */
    public void checkForegroundSession() {
        MeasurementHost measurementHost = (MeasurementHost) this.target;
        measurementHost.checkOnWorkerThread();
        SessionPrefs sessionPrefs = measurementHost.prefs();
        AppMeasurement appMeasurement = (AppMeasurement) measurementHost.owner;
        appMeasurement.clock.getClass();
        if (sessionPrefs.isSessionExpired(System.currentTimeMillis())) {
            measurementHost.prefs().newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                measurementHost.logger().debugLog.log("Detected application was in foreground");
                appMeasurement.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Hands out the stored counter and saves its successor, under a class-wide lock so every
     * instance shares one sequence. Example: stored 5, maxId 10 returns 5 and saves 6. Stored 12,
     * maxId 10 returns 0 and saves 1. A missing or negative stored value also returns 0.
     */
    public int nextJobSchedulerId(int maxId) {
        WorkDatabase workDatabase = (WorkDatabase) this.target;
        int nextId;
        synchronized (ResponseHandler.class) {
            workDatabase.beginTransaction();
            int intValue;
            try {
                Long storedId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                intValue = storedId != null ? storedId.intValue() : 0;
                // The successor wraps to 0 after Integer.MAX_VALUE instead of overflowing to a
                // negative number.
                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", Long.valueOf(intValue == Integer.MAX_VALUE ? 0 : intValue + 1)));
                workDatabase.setTransactionSuccessful();
            } finally {
                // The finally block makes f() run even when reading or writing the preference
                // throws.
                workDatabase.endTransaction();
            }
            nextId = 0;
            // Out of range: hand out 0 and continue counting from 1.
            if (intValue >= 0 && intValue <= maxId) {
                nextId = intValue;
            } else {
                ((WorkDatabase) this.target).preferenceDao().insertPreference(new Preference("next_job_scheduler_id", Long.valueOf(1)));
            }
        }
        return nextId;
    }

    /**
     * Builds the path "/" plus the descriptor name. A payload marks the request as having a query
     * and appends "?" plus the encoded bytes. A null payload sends the bare path.
     */
    public void sendWithQuery(HttpCallback callback, byte[] payload) {
        TraceSection.start();
        try {
            String str = "/" + ((RequestState) this.target).descriptor.name;
            if (payload != null) {
                ((RequestState) this.target).hasQuery = true;
                str = str + "?" + UrlEncoder.defaultEncoder.encode(payload);
            }
            // Headers are sent while holding the transport state's lock.
            synchronized (((RequestState) this.target).transportState.lock) {
                HttpClient.sendHeaders(((RequestState) this.target).transportState, callback, str);
            }
        } catch (Throwable error) {
            try {
                TraceSection.impl.getClass();
            } catch (Throwable suppressed) {
                // A failure in this trailing step is attached to the original error, so the
                // original error is still the one thrown.
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        TraceSection.impl.getClass();
    }

    public ResponseHandler(ConfigHolder configHolder) {
        this.kind = 2;
        // Rejects a null holder before it is stored.
        Preconditions.checkNotNull(configHolder);
        this.target = configHolder;
    }

    /**
     * With an app id present this is always false. Without one, the result is whatever the logger
     * reports for level 3, so it can still be false.
     */
    public boolean isAppIdMissing() {
        AppMeasurement appMeasurement = (AppMeasurement) this.target;
        if (!TextUtils.isEmpty(appMeasurement.appId)) {
            return false;
        }
        MeasurementLogger appLogger = appMeasurement.logger;
        AppMeasurement.ensureInitialized(appLogger);
        return appLogger.isLoggable(3);
    }

    public ResponseHandler(List list) {
        this.kind = 18;
        this.target = list;
    }

    public ResponseHandler(ApiClient restClient) {
        this.kind = 27;
        Intrinsics.checkNotNull(restClient, "restClient");
        this.target = restClient;
    }

    /**
     * target must be the consent EnumMap, as with kind 7 or the default of the int constructor.
     */
    public void setConsent(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    /**
     * Does nothing while measurement is disabled, so lastSessionTime is left unchanged in that
     * case. The session id is the start time in whole seconds. Example: 1,700,000,123,456 ms gives
     * id 1,700,000,123.
     */
    public void startSession(long timeMillis) {
        MeasurementHost measurementHost = (MeasurementHost) this.target;
        measurementHost.checkOnWorkerThread();
        AppMeasurement appMeasurement = (AppMeasurement) measurementHost.owner;
        if (!appMeasurement.isEnabled()) {
            return;
        }
        measurementHost.prefs().lastSessionTime.set(timeMillis);
        appMeasurement.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        measurementHost.logger().debugLog.logWithArg(Long.valueOf(elapsedRealtime), "Session started, time");
        long sessionSeconds = timeMillis / 1000;
        Long sessionSecondsValue = Long.valueOf(sessionSeconds);
        // The same seconds value is recorded as the "_sid" user property, stored in prefs and sent
        // with the "_s" event, so all three agree.
        measurementHost.events().recordUserProperty(timeMillis, sessionSecondsValue, "auto", "_sid");
        measurementHost.prefs().sessionId.set(sessionSeconds);
        // The pending flag is cleared here, so a later handleSessionStart call will not start a
        // second session unless its expiry check sets the flag again.
        measurementHost.prefs().newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionSeconds);
        measurementHost.events().recordEvent(timeMillis, bundle, "auto", "_s");
        String extra = measurementHost.prefs().sessionExtra.get();
        // "_ssr" is only recorded when a non-empty session extra is stored, and it is recorded
        // after "_s".
        if (!TextUtils.isEmpty(extra)) {
            Bundle extraBundle = BundleHelper.of("_ffr", extra);
            measurementHost.events().recordEvent(timeMillis, extraBundle, "auto", "_ssr");
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.target).get(consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The mapping is -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any
     * other code stores UNSET.
     */
    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    consentStatus = ConsentStatus.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        consentStatus = ConsentStatus.INITIALIZATION;
                    }
                } else {
                    consentStatus = ConsentStatus.API;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        ((EnumMap) this.target).put(consentType, consentStatus);
    }

    /**
     * Both the expiry check and the start decision must run on the worker thread. A session starts
     * when the flag is set here or was left pending earlier, for example by
     * checkForegroundSession. flag is not read.
     */
    public void handleSessionStart(boolean flag, long timeMillis) {
        MeasurementHost measurementHost = (MeasurementHost) this.target;
        measurementHost.checkOnWorkerThread();
        measurementHost.ensureActive();
        if (measurementHost.prefs().isSessionExpired(timeMillis)) {
            measurementHost.prefs().newSessionPending.set(true);
            ((AppMeasurement) measurementHost.owner).sessionRecorder().reset();
        }
        measurementHost.prefs().lastSessionTime.set(timeMillis);
        if (measurementHost.prefs().newSessionPending.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * The entries are copied into a fresh map, so later changes to the argument do not reach this
     * instance.
     */
    public ResponseHandler(EnumMap enumMap) {
        this.kind = 7;
        EnumMap consentMap = new EnumMap(ConsentType.class);
        this.target = consentMap;
        consentMap.putAll(enumMap);
    }

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ResponseHandler(RootComponent rootComponent, ComponentImpl componentImpl) {
        this.kind = 16;
        this.target = rootComponent;
    }

    public ResponseHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Reads the format that toString writes for kind 7: a leading '1', then one character per
     * ConsentType in enum order. A character matching no status code gives UNSET. A string with
     * the wrong first character gives an instance whose map is empty, so every type reads as
     * UNSET.
     */
    public static ResponseHandler fromConsentString(String consent) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (consent.length() >= ConsentType.values().length && consent.charAt(0) == '1') {
            int position = 1;
            for (ConsentType consentType : ConsentType.values()) {
                int nextPosition = position + 1;
                char charAt = consent.charAt(position);
                ConsentStatus consentStatus = ConsentStatus.UNSET;
                ConsentStatus[] values = ConsentStatus.values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index < length) {
                        ConsentStatus candidate = values[index];
                        if (candidate.code == charAt) {
                            consentStatus = candidate;
                            break;
                        }
                        index++;
                    } else {
                        break;
                    }
                }
                enumMap.put(consentType, consentStatus);
                position = nextPosition;
            }
            return new ResponseHandler(enumMap);
        }
        return new ResponseHandler(7);
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on an existing database leaves it
     * intact. Dependency can name WorkSpec before that table exists because SQLite checks foreign
     * keys when rows change, not when tables are created.
     */
    public static void createAllTables(SupportSQLiteDatabase db) {
        String currentTable = "CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )";
        db.execSQL(currentTable);
        String currentTable2 = "CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)";
        db.execSQL(currentTable2);
        String currentTable3 = "CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)";
        db.execSQL(currentTable3);
        String currentTable4 = "CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))";
        db.execSQL(currentTable4);
        String currentTable5 = "CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)";
        db.execSQL(currentTable5);
        String currentTable6 = "CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)";
        db.execSQL(currentTable6);
        String currentTable7 = "CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )";
        db.execSQL(currentTable7);
        String currentTable8 = "CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)";
        db.execSQL(currentTable8);
        String currentTable9 = "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )";
        db.execSQL(currentTable9);
        String currentTable10 = "CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )";
        db.execSQL(currentTable10);
        String currentTable11 = "CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)";
        db.execSQL(currentTable11);
        String currentTable12 = "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )";
        db.execSQL(currentTable12);
        String currentTable13 = "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))";
        db.execSQL(currentTable13);
        String currentTable14 = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        db.execSQL(currentTable14);
        // INSERT OR REPLACE keeps one row with id 42, overwriting any earlier hash.
        String currentTable15 = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')";
        db.execSQL(currentTable15);
    }

    /**
     * Tables are checked in a fixed order, and the first mismatch returns with the expected and
     * found definitions. The result is valid only when all seven tables match. These expectations
     * must change together with createAllTables.
     */
    public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(2);
        // The first number is the column's position in PRIMARY KEY (0 when it is not part of the
        // key), and the final flag mirrors NOT NULL.
        hashMap.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
        HashSet hashSet = new HashSet(2);
        hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        hashSet.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet hashSet2 = new HashSet(2);
        hashSet2.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        hashSet2.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
        TableInfo existing = TableInfo.read(db, "Dependency");
        if (!tableInfo.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
        }
        HashMap hashMap2 = new HashMap(25);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        hashMap2.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
        // Nullable to match the column created without NOT NULL.
        hashMap2.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
        hashMap2.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
        hashMap2.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
        hashMap2.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
        hashMap2.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
        hashMap2.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
        hashMap2.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        hashMap2.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
        hashMap2.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
        hashMap2.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        hashMap2.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
        hashMap2.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        hashMap2.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        hashMap2.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        hashMap2.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(2);
        hashSet4.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        hashSet4.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        TableInfo tableInfo2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
        TableInfo existing2 = TableInfo.read(db, "WorkSpec");
        if (!tableInfo2.equals(existing2)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
        }
        HashMap hashMap3 = new HashMap(2);
        hashMap3.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        hashMap3.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet hashSet5 = new HashSet(1);
        hashSet5.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableInfo tableInfo3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
        TableInfo existing3 = TableInfo.read(db, "WorkTag");
        if (!tableInfo3.equals(existing3)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
        }
        HashMap hashMap4 = new HashMap(2);
        hashMap4.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap4.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(1);
        hashSet7.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, hashSet8);
        TableInfo existing4 = TableInfo.read(db, "SystemIdInfo");
        if (!tableInfo4.equals(existing4)) {
            return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
        }
        HashMap hashMap5 = new HashMap(2);
        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        hashMap5.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        TableInfo tableInfo5 = new TableInfo("WorkName", hashMap5, hashSet9, hashSet10);
        TableInfo existing5 = TableInfo.read(db, "WorkName");
        if (!tableInfo5.equals(existing5)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
        }
        HashMap hashMap6 = new HashMap(2);
        hashMap6.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        hashMap6.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
        HashSet hashSet11 = new HashSet(1);
        hashSet11.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet hashSet12 = new HashSet(0);
        TableInfo tableInfo6 = new TableInfo("WorkProgress", hashMap6, hashSet11, hashSet12);
        TableInfo existing6 = TableInfo.read(db, "WorkProgress");
        if (!tableInfo6.equals(existing6)) {
            return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
        }
        HashMap hashMap7 = new HashMap(2);
        hashMap7.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        hashMap7.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
        HashSet hashSet13 = new HashSet(0);
        HashSet hashSet14 = new HashSet(0);
        TableInfo tableInfo7 = new TableInfo("Preference", hashMap7, hashSet13, hashSet14);
        TableInfo existing7 = TableInfo.read(db, "Preference");
        if (tableInfo7.equals(existing7)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existing7);
    }

    /**
     * Kind 20 holds an AtomicLong. Every other kind starts with an empty consent map, which is
     * what fromConsentString returns for an unreadable string.
     */
    public ResponseHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.target = new AtomicLong();
                return;
            default:
                this.target = new EnumMap(ConsentType.class);
                return;
        }
    }

    /**
     * Kind 4, LoginFragment's Facebook login: the user's id, name and email from the Graph API are
     * exchanged for the app's user token as the email login does (I1_2 kind 16), which tells the
     * fragment the outcome.
     */
    private void logInWithFacebook(LoginResult loginResult) {
        LoginFragment fragment = (LoginFragment) this.target;
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (user, response) -> {
            if (user == null) {
                fragment.onLoaded();
                return;
            }
            HashMap params = new HashMap();
            params.put("id", user.optString("id"));
            params.put("name", user.optString("name"));
            params.put("email", user.optString("email"));
            ApiClient.postApi("/sessions/authenticate_with_fb", CountryUtil.getCountry(), params, new I1_2(16, user.optString("email"), fragment, false));
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    // Kind 4: a cancelled or failed Facebook login is reported to LoginFragment as a failed one.
    @Override
    public final void onCancel() {
        ((LoginFragment) this.target).onLoaded();
    }

    @Override
    public final void onError(FacebookException error) {
        ((LoginFragment) this.target).onLoaded();
    }

}
