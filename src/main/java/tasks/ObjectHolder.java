/*
 * Adapts one held object, obj, to many unrelated callback, adapter and factory interfaces. Each
 * method that uses obj casts it to the one type it needs, such as a FragmentManager, a Type, a
 * crash handler, a settings File, preferences, a ForwardingObserver, a view or an element adapter.
 * Calling one of these methods while obj holds another type ends in ClassCastException. The
 * constructors fill obj: the int selector builds a sparse array, pool, HTTP client or Task; the
 * action constructor builds a dialog Uri; and the empty constructor leaves it null until
 * registerBreadcrumbHandler stores a handler.
 */
package tasks;

import accessibility.ViewCommand;

import adapters.Adapter;
import adapters.CustomScalarAdapters;

import analytics.EventReceiver;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import assets.Scheme;
import assets.StreamOpener;
import assets.StreamSource;

import breadcrumbs.BreadcrumbSource;

import callback.ResponseCallback;

import com.criteo.publisher.advancednative.CriteoNativeLoader;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;

import compat.Insets;
import compat.InsetsListener;
import compat.ViewSupport;

import concurrency.ExecutorHolder;

import crash.BreadcrumbHandler;
import crash.CrashCore;
import crash.CrashTask;
import crash.IoUtils;
import crash.LogWriteTask;
import crash.TaskAwaiter;
import crash.UncaughtHandler;

import disposables.Disposable;

import factories.InstanceFactory;

import fragment.Fragment;
import fragment.FragmentHost;
import fragment.FragmentManager;
import fragment.LaunchInfo;

import functions.ListFunction;

import http.Client;
import http.RequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import json.JsonReader;
import json.JsonWriter;

import model.Dependencies;

import operators.ForwardingObserver;

import org.json.JSONException;
import org.json.JSONObject;

import parcels.ParcelCompat;

import pool.TimedPool;

import prefs.SafePreferences;

import provider.InstanceProvider;

import remote.RemoteCall;

import result.ActivityResult;
import result.ResultCallback;

import runtime.RuntimeComponent;
import runtime.ServiceRuntime;

import rx.ResultObserver;

import rxhelpers.DisposableHelper;

import scheduling.TaskRunner;

import sdk.SdkConfig;

import settings.SettingsProvider;

import sizing.SizeSpec;

import sorting.ItemComparator;

import subscriptions.SubscriptionHandler;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import text.TextHelper;

import timeouts.TimeoutUtils;

import util.Equality;

import web.GamingAction;
import web.UriUtils;

public class ObjectHolder implements InsetsListener, ResponseCallback, ResultCallback, StreamOpener, EventReceiver,
        BreadcrumbSource, SubscriptionHandler, Adapter, com.criteo.publisher.e_2, SizeSpec,
        com.criteo.publisher.k0.d.b_2, ObjectConstructor, InstanceFactory, ResultObserver, ViewCommand, RemoteCall,
        ListFunction {
    /**
     * Holds whatever the constructor or registerBreadcrumbHandler put here; each method below
     * casts it to the type that method expects.
     */
    public Object obj;

    public ObjectHolder(Object obj) {
        this.obj = obj;
    }

    /**
     * Builds {"name": eventName, "parameters": {...}} with one entry per bundle key. Example:
     * "login" with method=email gives {"name":"login","parameters":{"method":"email"}}.
     * JSONObject.put throws JSONException for values it rejects.
     */
    public static String bundleToJson(String eventName, Bundle params) throws JSONException {
        JSONObject paramsJson = new JSONObject();
        for (String key : params.keySet()) {
            paramsJson.put(key, params.get(key));
        }
        JSONObject eventJson = new JSONObject();
        eventJson.put("name", eventName);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }

    public ObjectHolder(String action, Bundle parameters) {
        Uri uri;
        // A null bundle becomes an empty one, so buildUri always receives parameters.
        if (parameters == null) {
            parameters = new Bundle();
        }
        GamingAction[] values = GamingAction.values();
        List arrayList = new ArrayList(values.length);
        for (GamingAction m : values) {
            arrayList.add(m.value);
        }
        // An action that matches any GamingAction value uses the fixed host and a path with no API
        // version. Every other action uses the dialog authority, with the API version placed
        // before /dialog/ and the action.
        if (arrayList.contains(action)) {
            SdkConfig config = SdkConfig.INSTANCE;
            String host = String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1));
            uri = UriUtils.buildUri(host, parameters, Equality.plus("/dialog/", action));
        } else {
            uri = UriUtils.buildUri(UriUtils.getDialogAuthority(), parameters, SdkConfig.getApiVersion() + "/dialog/" + action);
        }
        this.obj = uri;
    }

    /**
     * Leaves obj null; onEvent skips events until registerBreadcrumbHandler stores a handler.
     */
    public ObjectHolder() {
    }

    /**
     * The selector decides what obj holds. Any value other than 4, 26 or 29 gives a fresh Task,
     * which is the type TaskCompletionSource(ObjectHolder) casts obj to.
     */
    public ObjectHolder(int i) {
        switch (i) {
            case 4:
                SparseArray sparseArray = new SparseArray(10);
                this.obj = sparseArray;
                return;

            case 26:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                TimedPool pool = new TimedPool(TaskRunner.DEFAULT, timeUnit);
                this.obj = pool;
                return;

            case 29:
                RequestBuilder builder = new RequestBuilder();
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                // The read and write timeouts are both 60000 milliseconds, converted through
                // TimeoutUtils.toMillis with a millisecond unit.
                builder.readTimeoutMillis = TimeoutUtils.toMillis(60000L, timeUnit2);
                builder.writeTimeoutMillis = TimeoutUtils.toMillis(60000L, timeUnit2);
                Client client = new Client(builder);
                this.obj = client;
                return;

            default:
                this.obj = new Task();
                return;
        }
    }

    /**
     * Expects obj to be a FragmentManager. Each result consumes the oldest pending launch record,
     * which names the fragment and the request code to deliver to.
     */
    @Override
    public void onResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentManager manager = (FragmentManager) this.obj;
        // The record is removed before the fragment lookup, so a result for an unknown fragment
        // still uses up its entry.
        LaunchInfo pollFirst = (LaunchInfo) manager.pendingLaunches.pollFirst();
        if (pollFirst == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = pollFirst.who;
        Fragment fragment = manager.fragmentStore.findFragment(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onActivityResult(pollFirst.requestCode, result.resultCode, result.data);
    }

    /**
     * Schemes with ordinal 0 or 1 are refused with IllegalStateException; every other scheme is
     * opened by the StreamSource held in obj.
     */
    @Override
    public InputStream open(String str) throws IOException {
        int ordinal = Scheme.of(str).ordinal();
        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }
        return ((StreamSource) this.obj).open(str);
    }

    /**
     * Expects obj to be the requested map Type. Example: EnumMap<Color, String> yields new
     * EnumMap(Color.class). A raw EnumMap, or a first type argument that is not a Class, raises
     * JsonIOException.
     */
    @Override
    public Object construct() {
        Type type = (Type) this.obj;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return new EnumMap((Class) type2);
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    /**
     * Replaces any handler stored before. Level 3 is Log.DEBUG, so the message is logged only when
     * debug logging is enabled for the tag.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        this.obj = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * With a handler registered, the event becomes "$A$:" plus its JSON. It is queued as a
     * LogWriteTask on the common crash worker, stamped with the time elapsed since core.startTime,
     * so the write runs on that worker rather than the caller's thread. A serialization failure
     * logs a warning and drops the event.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        BreadcrumbHandler analyticsListener = (BreadcrumbHandler) this.obj;
        if (analyticsListener != null) {
            try {
                String str2 = "$A$:" + bundleToJson(str, bundle);
                CrashCore core = analyticsListener.core;
                long timestamp = System.currentTimeMillis() - core.startTime;
                core.crashWorkers.common.submit(new LogWriteTask(core, timestamp, str2, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Writes num through the adapter's Gson into a fresh d_2 writer, typed by num's runtime class.
     * If L is not empty afterwards, IllegalStateException is thrown; otherwise the writer's N is
     * returned.
     */
    public JsonElement toJsonTree(Integer num) {
        Gson gson = ((TreeTypeAdapter) this.obj).c;
        Class type = num.getClass();
        com.google.gson.internal.bind.d_2 writer = new com.google.gson.internal.bind.d_2();
        gson.toJson(num, type, writer);
        ArrayList arrayList = writer.L;
        if (!arrayList.isEmpty()) {
            throw new IllegalStateException("Expected one JSON element but was " + arrayList);
        }
        return writer.N;
    }

    /**
     * Expects obj to be an UncaughtHandler. Locking on it makes concurrent crashes run one after
     * another. The CrashTask is submitted to the common worker, and this thread blocks in
     * TaskAwaiter.await until the task ends.
     */
    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable e) {
        UncaughtHandler handler = (UncaughtHandler) this.obj;
        synchronized (handler) {
            String message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = handler.crashWorkers.common.submitTask(
                    new CrashTask(handler, currentTimeMillis, e, thread, settingsProvider));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e1) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e1) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1);
            }
        }
    }

    /**
     * Expects obj to be the settings File. Returns null when the file is missing or when reading
     * or parsing fails; otherwise returns the parsed JSON.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject settings = null;
        FileInputStream stream = null;
        try {
            File file = (File) this.obj;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = new FileInputStream(file);
            settings = new JSONObject(IoUtils.readAll(stream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.");
        }
        return settings;
    }

    /**
     * Hands the subscription to DisposableHelper.setOnce for the ForwardingObserver held in obj.
     */
    @Override
    public void onSubscribe(Disposable subscription) {
        DisposableHelper.setOnce((ForwardingObserver) this.obj, subscription);
    }

    @Override
    public void a() {
    }

    /**
     * onComplete, onError and onSuccess all forward straight to the downstream observer of the
     * ForwardingObserver in obj.
     */
    @Override
    public void onComplete() {
        ((ResultObserver) ((ForwardingObserver) this.obj).downstream).onComplete();
    }

    /**
     * Returns the stored IABTCF_TCString, or an empty string when none is stored.
     */
    @Override
    public String c() {
        return ((SafePreferences) this.obj).getString("IABTCF_TCString", "");
    }

    /**
     * -1 marks an absent value. A non-int stored under the key raises ClassCastException, which is
     * reported through p_2.b and then treated as absent. Example: a stored 1 gives "1", and an
     * absent value gives "".
     */
    @Override
    public String d_4() {
        SafePreferences consentData = (SafePreferences) this.obj;
        int gdprApplies;
        try {
            gdprApplies = consentData.preferences.getInt("IABTCF_gdprApplies", -1);
        } catch (ClassCastException e) {
            IllegalStateException illegalState = new IllegalStateException("Expect an int type when reading IABTCF_gdprApplies", e);
            com.criteo.publisher.m0.p_2.b(illegalState);
            gdprApplies = -1;
        }
        return gdprApplies != -1 ? String.valueOf(gdprApplies) : "";
    }

    @Override
    public Integer a_3() {
        return 2;
    }

    @Override
    public void d() {
        ((com.criteo.publisher.j_2) this.obj).a(4);
    }

    /**
     * Each call builds a new ServiceRuntime from the seven Dependencies slots in order. The first
     * four must be InstanceProviders, the next two RuntimeComponents and the last an
     * ExecutorHolder.
     */
    @Override
    public Object get() {
        Dependencies dependencies = (Dependencies) this.obj;
        return new ServiceRuntime(
            (InstanceProvider) dependencies.first,
            (InstanceProvider) dependencies.second,
            (InstanceProvider) dependencies.third,
            (InstanceProvider) dependencies.fourth,
            (RuntimeComponent) dependencies.fifth,
            (RuntimeComponent) dependencies.sixth,
            (ExecutorHolder) dependencies.seventh
        );
    }

    /**
     * obj is the parcelable data to send. The parcel carries the service's interface token, then 0
     * for null data, or 1 followed by the data.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            com.google.android.gms.common.internal.f_2 client = (TelemetryClient) obj;
            TaskCompletionSource source = (TaskCompletionSource) obj2;
            E_2 service = (TelemetryService) client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.c);
            int version = ParcelCompat.version;
            com.google.android.gms.common.internal.q_2 data = (com.google.android.gms.common.internal.q_2) this.obj;
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // Uses transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel.
                // The finally block recycles the parcel even when the call throws.
                service.b.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The source is completed only after a transaction that did not throw.
            source.setResult(null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onError(Throwable th) {
        ((ResultObserver) ((ForwardingObserver) this.obj).downstream).onError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultObserver) ((ForwardingObserver) this.obj).downstream).onSuccess(obj);
    }

    /**
     * Runs the pending actions of the manager belonging to the FragmentHost held in obj.
     */
    public void flush() {
        ((FragmentHost) this.obj).manager.executePendingActions();
    }

    /**
     * Expects obj to be a CollapsingToolbarLayout. It keeps the insets only while it fits system
     * windows, otherwise null. It requests layout only when that kept value changes, so repeated
     * equal insets cause no relayout.
     */
    @Override
    public Insets onApplyInsets(View view, Insets insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.obj;
        Insets newInsets = null;
        WeakHashMap weakHashMap = ViewSupport.viewRegistry;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        }
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, newInsets)) {
            collapsingToolbarLayout.lastInsets = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // Returns the result of consumeInsets rather than the insets it received.
        return insets.impl.consumeInsets();
    }

    /**
     * Expects obj to be a SwipeDismissBehavior. A view that can be dismissed is shifted a full
     * width off one side and made fully transparent. Otherwise the view is left untouched and
     * false is returned.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.obj;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewSupport.viewRegistry;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            int direction = behavior.swipeDirection;
            // Direction 0 under RTL, or direction 1 under LTR, moves the view left. Example: width
            // 200 with direction 1 under LTR gives an offset of -200, and direction 0 under LTR
            // gives +200.
            ViewSupport.offsetLeftAndRight(view,
                    direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    /**
     * Writes the list as a JSON array, encoding each element with the element adapter held in obj;
     * fromJson below reads the same shape back.
     */
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        List list = (List) value;
        writer.beginArray();
        for (Object item : list) {
            ((Adapter) this.obj).toJson(writer, customScalarAdapters, item);
        }
        writer.endArray();
    }

    @Override
    public ArrayList fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        reader.beginArray();
        ArrayList list = new ArrayList<>();
        // Reads elements until hasNext reports the end of the array, decoding each one through the
        // element adapter.
        while (reader.hasNext()) {
            list.add(((Adapter) this.obj).fromJson(reader, customScalarAdapters));
        }
        reader.endArray();
        return list;
    }

    /**
     * Recalculates only when applyTypeface reports that the typeface was applied.
     */
    @Override
    public void onFontRetrieved(Typeface typeface) {
        TextHelper helper = (TextHelper) this.obj;
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    /**
     * Width and height both return the collapsed size, and both paddings return the collapsed
     * padding, so the collapsed button is measured as a square.
     */
    @Override
    public int getWidth() {
        return ((ExtendedFloatingActionButton) this.obj).getCollapsedSize();
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.obj).getCollapsedPadding();
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.obj).getCollapsedSize();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.obj).getCollapsedPadding();
    }

    /**
     * The layout params use the collapsed size for both dimensions.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(
                ((ExtendedFloatingActionButton) this.obj).getCollapsedSize(),
                ((ExtendedFloatingActionButton) this.obj).getCollapsedSize());
    }

    @Override
    public void n() {
        ((CriteoNativeLoader) this.obj).handleNativeAssets(null);
    }

    /**
     * Sorts the given list in place with the ItemComparator held in obj and returns that same
     * list, so the caller's list is changed.
     */
    @Override
    public Object apply(Object o) {
        List list = (List) o;
        Collections.sort(list, (ItemComparator) this.obj);
        return list;
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so any throwable escapes without
     * being declared. The RuntimeException return type lets callers write throw rethrow$(...) and
     * satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
