/*
 * Bundles many unrelated adapters into one class whose behaviour is picked by the payload it wraps
 * and, for the HTTP callbacks, by the kind number. Constructors fix kind and usually create or
 * store the payload, and each method then casts payload to the one type it expects, so a method
 * called on a wrapper built for another role fails with ClassCastException. The notification
 * helpers treat the payload as a Bundle of strings, the JSON helpers as a JSONObject, and the
 * inset listener as an AppBarLayout whose private state is read and written by reflection. Network
 * results enter through onResponse or onFailure(Call, ...), which hand them to the RequestCallback
 * in payload; when that callback is itself a wrapper, its onSuccess and onFailure(Exception) route
 * them by kind to a typed callback.
 */
package app.library;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import analytics.AnalyticsEventsBridge;

import app.view.input.InputContentInfoWrapper;

import app.link.AppMeasurement;
import app.link.MeasurementLogger;
import app.link.ResultListener;
import app.link.ResponseDispatcher;

import kotlin.jvm.internal.Lambda;

import webkit.ProviderFactory;

import app.search.MessageCallback;
import app.search.RequestCallback;
import app.search.ValueCallback;

import app.main.CountryUtil;

import app.solnovio.ui.InAppMessageHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import androidx.core.widget.EdgeEffectCompat;

import io.reactivex.rxjava3.core.FlowableEmitter;

import function.UnaryFunction;

import app.workdb.ResponseHandler;

import measurement.MeasurementEventListener;

import androidx.savedstate.SavedStateRegistry;

import kotlinx.serialization.json.Json;

import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import subscriptions.SubscriptionResultCallback;
import app.searchagent.SearchAgentSaveCallback;
import app.searchagent.TokenRepository;

import transform.Source;
import transform.Transformer;

import widgets.SectionHeaderBinding;

import android.app.Service;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.EdgeEffect;
import android.widget.TextView;

import com.jaldero.lib.AppDelegate;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.Response;
import okhttp3.Callback;

import okhttp3.Call;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class TaggedWrapper implements FlowableOnSubscribe, ResultListener, ProviderFactory, Transformer, RequestCallback, Callback, OnApplyWindowInsetsListener {

    public static volatile TaggedWrapper instance;

    // Selects the role of this wrapper; the type of payload depends on it.
    public final int kind;
    public Object payload;

    private final void ignoreFirstFailure(Exception exception) {
    }
    private final void ignoreSecondFailure(Exception exception) {
    }
    private final void ignoreThirdFailure(Exception exception) {
    }

    public TaggedWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public boolean handleResult(int id, int action, Bundle arguments) {
        return false;
    }

    public void handleCallback(int id, AccessibilityNodeInfoCompat holder, String key, Bundle bundle) {
    }

    /**
     * Used by the log messages below. Drops the six-character "gcm.n." prefix, so "gcm.n.title"
     * becomes "title"; keys in the "gcm.notification." form come back unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * True when the value under "gcm.n.e" is exactly "1". The "gcm.notification.e" spelling is
     * checked only when the short key does not give "1"; a missing key or any other value gives
     * false.
     */
    public static boolean isNotificationEnabled(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Below API 31 there is no stretch distance to read, so 0 is returned.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectCompat.getDistance(edgeEffect) : 0.0f;
    }

    /**
     * On API 31 and up this returns the distance the effect actually consumed. On older versions
     * the legacy pull is applied and the whole requested distance is reported as consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float distance, float position) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.onPullDistance(edgeEffect, distance, position);
        }
        EdgeEffectCompat.onPull(edgeEffect, distance, position);
        return distance;
    }

    public MeasurementLogger getAnalyticsLogger() {
        // The payload must be the Service. ensureInitialized runs on the logger before any caller
        // gets it.
        MeasurementLogger logger = AppMeasurement.obtain((Service) this.payload, null, null).logger;
        AppMeasurement.ensureInitialized(logger);
        return logger;
    }

    @Override
    public Object apply(Source source) {
        // Valid only for wrappers built from a UnaryFunction, whose constructor stores it as a
        // Lambda. The source goes straight to the function and its result is returned.
        return ((UnaryFunction) (Lambda) this.payload).invoke(source);
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // The call is cancelled before failure is reported; the callback is not guarded.
        call.cancel();
        ((RequestCallback) payload).onFailure(exception);
    }

    @Override
    public void onResponse(Call call, Response response) {
        RequestCallback callback = (RequestCallback) payload;
        // Reading the body and the onSuccess call share one try block. A null body, a read error,
        // or an exception thrown inside onSuccess therefore all end up as an onFailure call on the
        // same callback.
        try {
            callback.onSuccess(response.body().string());
        } catch (Exception ex) {
            callback.onFailure(ex);
        }
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        Log.d("FIAM.Headless", "Subscribing to analytics events.");
        AnalyticsEventsBridge bridge = (AnalyticsEventsBridge) payload;
        // The handler gets the emitter as its target and is registered under the "fiam" origin.
        // The handle returned by registerListener is kept on the bridge, overwriting any earlier
        // one.
        ResponseHandler handler = new ResponseHandler(1, false);
        handler.target = emitter;
        bridge.handle = bridge.connector.registerListener("fiam", handler);
    }

    @Override
    public void onResult(String name, int code, IOException exception, byte[] data, Map headers) {
        ((ResponseDispatcher) payload).dispatch(true, code, exception, data);
    }

    @Override
    public void onSuccess(final String responseBody) {
        // Routes by kind: 17, 19, 20 and 21 each expect a different callback type in payload, and
        // every other kind treats payload as a SubscriptionResultCallback. The default label sits
        // before case 19 in the source, but it still catches only kinds with no case of their own.
        switch (kind) {
            case 17:
                try {
                    InAppMessageHandler inAppMessageHandler = (InAppMessageHandler) payload;
                    // The body must be a JSON array. A parse failure is swallowed and the handler
                    // is not called.
                    inAppMessageHandler.onPostcodesLoaded(new JSONArray(responseBody));
                } catch (JSONException e) {
                    e.getLocalizedMessage();
                }
                return;
            case 20:
                // Needs retargeting_params.click_value_in_eur in the body. If either is missing or
                // the value is not numeric, the JSONException skips the callback and nothing is
                // reported.
                try {
                    ((ValueCallback) payload).onValue(new JSONObject(responseBody).getJSONObject("retargeting_params").getDouble("click_value_in_eur"));
                } catch (JSONException e) {
                }
                return;
            case 21:
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // optString yields an empty string for a missing token instead of failing, so
                    // a missing token alone does not reach the catch.
                    String pushToken = jsonObject.optString("push_subscription_token");
                    String emailToken = jsonObject.optString("email_subscription_token");
                    // The search agents are reloaded before the new tokens are handed on.
                    TokenRepository.loadSearchAgents(null);
                    ((SearchAgentSaveCallback) payload).onSaved(pushToken, emailToken);
                    return;
                } catch (JSONException e) {
                    Log.d("Error", e.getLocalizedMessage());
                }
                return;
            // onComplete(true) runs before the pending country is applied; onFailure keeps the
            // same order with false.
            default:
                ((SubscriptionResultCallback) payload).onComplete(true);
                CountryUtil.applyPendingCountry();
                return;
            case 19:
                // R.string.search
                String string = AppDelegate.context.getString(2131886673);
                // The resource text is the fallback. It is kept when the body lacks
                // "cars_in_search_count" or is not JSON, and onMessage is called in either case.
                try {
                    string = new JSONObject(responseBody).getString("cars_in_search_count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((MessageCallback) payload).onMessage(string);
                return;
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Each call asks the wrapped factory for a new provider object and casts it to the
        // support-library boundary interface through castToSuppLibClass; getStatics does the same
        // for the statics object.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).createWebView(webView));
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.payload).getSupportedFeatures();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getStatics());
    }

    @Override
    public void onFailure(Exception e) {
        // Mirrors the routing in onSuccess. Kinds 17 and 19 drop the error, 20 only logs it and 21
        // does nothing. Every other kind reports onComplete(false) and applies the pending
        // country, then falls into the return of case 21.
        switch (kind) {
            case 17:
            case 19:
                return;
            case 20:
                Log.e("ERROR", "Exception: " + e.getLocalizedMessage());
                return;
            default:
                ((SubscriptionResultCallback) payload).onComplete(false);
                CountryUtil.applyPendingCountry();
            case 21:
                return;
        }
    }

    public void registerMeasurementListener(MeasurementEventListener listener) {
        h0_2 measurementSdk = (h0_2) this.payload;
        ArrayList listeners = measurementSdk.e;
        f0_2 wrapper;
        // The listener list is also the lock, so the duplicate check and the add happen
        // atomically. A listener already present, found by equals against each pair's first
        // element, is logged and not added again.
        synchronized (listeners) {
            for (int i = 0; i < measurementSdk.e.size(); i++) {
                if (listener.equals(((Pair) measurementSdk.e.get(i)).first)) {
                    Log.w(measurementSdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new f0_2(listener);
            measurementSdk.e.add(new Pair(listener, wrapper));
        }
        // When the payload's i is non-null, registration is first tried directly on the calling
        // thread, and success returns at once.
        if (measurementSdk.i != null) {
            try {
                measurementSdk.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                // Any of the listed exceptions is logged and falls through to the queued attempt
                // below. The same attempt runs when i is null.
                Log.w(measurementSdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurementSdk.f(new l0_2(measurementSdk, wrapper, 2));
    }

    public String getParam(String key) {
        Bundle bundle = (Bundle) ((BaseBundle) this.payload);
        // A key missing under its "gcm.n." spelling is retried as "gcm.notification.". For
        // example, if "gcm.n.body" is absent but "gcm.notification.body" is present, the latter is
        // read. If neither exists, the original key is kept and getString returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String replace = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                key = replace;
            }
        }
        return bundle.getString(key);
    }

    public boolean getBooleanParam(String key) {
        String param = getParam(key);
        // True for "1" or "true" in any letter case; null, empty and every other string give
        // false.
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    public Integer getIntParam(String key) {
        String param = getParam(key);
        // A missing or empty value gives null without a warning. Only a non-numeric value such as
        // "12a" is logged, with the prefix stripped from the key.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return Integer.parseInt(param);
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + param + ") into an int");
            return null;
        }
    }

    public JSONArray getJsonArrayParam(String key) {
        String param = getParam(key);
        // Missing or empty gives null silently. A malformed array is logged and also gives null,
        // so callers fall back to their defaults.
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        try {
            return new JSONArray(param);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + param + ", falling back to default");
            return null;
        }
    }

    public String getLocalizedString(Resources resources, String packageName, String key) {
        String[] formatArgs;
        // Resolution order: a literal value under key wins. Otherwise key + "_loc_key" names a
        // string resource in packageName, which is formatted with key + "_loc_args" when those are
        // present.
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String locKey = getParam(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        // getIdentifier returns 0 when no such resource exists.
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayParam = getJsonArrayParam(key + "_loc_args");
        // A missing or malformed args array leaves formatArgs null, so the resource text is
        // returned unformatted.
        if (jsonArrayParam == null) {
            formatArgs = null;
        } else {
            int length = jsonArrayParam.length();
            String[] args = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns each element into text, so ["x", 3] becomes the arguments "x"
                // and "3".
                args[i] = jsonArrayParam.optString(i);
            }
            formatArgs = args;
        }
        try {
            // A format placeholder with no matching argument raises
            // MissingFormatArgumentException, which is logged and yields null.
            return formatArgs == null ? resources.getString(identifier) : resources.getString(identifier, formatArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
            return null;
        }
    }

    public Bundle stripNonGoogleKeys() {
        Bundle bundle = (Bundle) this.payload;
        Bundle copy = new Bundle(bundle);
        // Keys come from the original while removals go to the copy, so the loop never edits the
        // set it iterates. Only "from" and keys starting with "google.c.a." survive, and the
        // payload itself is left untouched.
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                copy.remove(key);
            }
        }
        return copy;
    }

    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        HashSet hashSet = (HashSet) this.payload;
        // The set's own lock is held only while wrapping. The result is a live read-only view, so
        // later changes to the set show through it, and reads made through it are not
        // synchronized.
        synchronized (hashSet) {
            unmodifiableSet = Collections.unmodifiableSet(hashSet);
        }
        return unmodifiableSet;
    }

    public AccessibilityNodeInfoCompat findTabByIndex(int index) {
        return null;
    }

    public AccessibilityNodeInfoCompat findTabByPosition(int position) {
        return null;
    }

    /**
     * Converts the payload JSONObject into a HashMap. Numbers become their toString text and
     * booleans become "1" or "0". Arrays become lists of nested maps, strings and number texts,
     * and any other value is stored as get returns it. For example,
     * {"a":1,"b":true,"c":[{"x":2},"s",4]} gives {a="1", b="1", c=[{x="2"}, "s", "4"]}.
     */
    public HashMap jsonToMap() {
        JSONObject json = (JSONObject) this.payload;
        HashMap map = new HashMap();
        ArrayList keyList = new ArrayList();
        Iterator keys = ((JSONObject) this.payload).keys();
        while (keys.hasNext()) {
            keyList.add(keys.next());
        }
        // Any exception during conversion ends the loop and returns the entries built so far, so
        // the map can be partial.
        try {
            Iterator it = keyList.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = json.get(key);
                map.put(key, value);
                if ((json.get(key) instanceof Number ? (Number) json.get(key) : null) != null) {
                    map.put(key, json.get(key).toString());
                }
                if ((json.get(key) instanceof Boolean ? (Boolean) json.get(key) : null) != null) {
                    map.put(key, json.getBoolean(key) ? "1" : "0");
                }
                JSONArray array = json.get(key) instanceof JSONArray ? (JSONArray) json.get(key) : null;
                if (array != null) {
                    ArrayList items = new ArrayList();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        // Array elements that are not objects, strings or numbers, such as
                        // booleans, nested arrays or nulls, are left out, so the list can be
                        // shorter than the array.
                        JSONObject element = array.get(i) instanceof JSONObject ? (JSONObject) array.get(i) : null;
                        if (element != null) {
                            // Each nested object is converted by a fresh wrapper with the same
                            // rules. The boolean constructor leaves payload null, so it is set on
                            // the next line.
                            TaggedWrapper mapper = new TaggedWrapper(14, false);
                            mapper.payload = element;
                            items.add(mapper.jsonToMap());
                        }
                        String text = array.get(i) instanceof String ? (String) array.get(i) : null;
                        if (text != null) {
                            items.add(text);
                        }
                        if ((array.get(i) instanceof Number ? (Number) array.get(i) : null) != null) {
                            items.add(array.get(i).toString());
                        }
                    }
                    map.put(key, items);
                }
            }
            return map;
        } catch (Exception unused) {
            return map;
        }
    }

    /**
     * Same conversion as jsonToMap, but each top-level key is written as "s[key]". Objects inside
     * arrays go through jsonToMap, so their keys stay bare. For example, {"k":false,"l":[{"m":1}]}
     * gives {"s[k]"="0", "s[l]"=[{m="1"}]}.
     */
    public HashMap jsonToPrefixedMap() {
        JSONObject json = (JSONObject) this.payload;
        HashMap map = new HashMap();
        ArrayList keyList = new ArrayList();
        Iterator keys = ((JSONObject) this.payload).keys();
        while (keys.hasNext()) {
            keyList.add(keys.next());
        }
        try {
            Iterator it = keyList.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = json.get(key);
                map.put("s[" + key + ']', value);
                if ((json.get(key) instanceof Number ? (Number) json.get(key) : null) != null) {
                    map.put("s[" + key + ']', json.get(key).toString());
                }
                if ((json.get(key) instanceof Boolean ? (Boolean) json.get(key) : null) != null) {
                    String prefixedKey = "s[" + key + ']';
                    map.put(prefixedKey, json.getBoolean(key) ? "1" : "0");
                }
                JSONArray array = json.get(key) instanceof JSONArray ? (JSONArray) json.get(key) : null;
                if (array != null) {
                    ArrayList items = new ArrayList();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject element = array.get(i) instanceof JSONObject ? (JSONObject) array.get(i) : null;
                        if (element != null) {
                            TaggedWrapper mapper = new TaggedWrapper(14, false);
                            mapper.payload = element;
                            items.add(mapper.jsonToMap());
                        }
                        String text = array.get(i) instanceof String ? (String) array.get(i) : null;
                        if (text != null) {
                            items.add(text);
                        }
                        if ((array.get(i) instanceof Number ? (Number) array.get(i) : null) != null) {
                            items.add(array.get(i).toString());
                        }
                    }
                    map.put("s[" + key + ']', items);
                }
            }
            return map;
        } catch (Exception unused) {
            return map;
        }
    }

    public boolean releaseAndCheckFinished() {
        EdgeEffect edgeEffect = (EdgeEffect) this.payload;
        // isFinished is read after onRelease, so true means the released effect has already
        // finished.
        edgeEffect.onRelease();
        return edgeEffect.isFinished();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.payload;
        WeakHashMap viewMap = viewMap();
        // Insets are remembered only when the app bar fits system windows; otherwise null is
        // stored and compared.
        WindowInsetsCompat newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        // Work happens only when the stored insets change. The new value is written into the bar's
        // private field, drawing is turned on only if a status-bar foreground exists and the top
        // inset is positive, and then a layout pass is requested.
        if (!Objects.equals(lastInsets(appBarLayout), newInsets)) {
            lastInsets(appBarLayout, newInsets);
            appBarLayout.setWillNotDraw(!(statusBarForeground(appBarLayout) != null && getTopInset(appBarLayout) > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged whichever branch ran.
        return insets;
    }

    // ViewCompat and AppBarLayout keep these members private: they are reached by reflection.
    private static Object field(Class owner, Object target, String name, Object[] newValue) {
        // newValue is an array so that storing null can be told apart from a plain read: a null
        // array means read only, while {null} stores null. The field is read back after any write,
        // and reflection failures surface as IllegalStateException.
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            if (newValue != null) {
                field.set(target, newValue[0]);
            }
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static WeakHashMap viewMap() {
        // The field is static, hence the null target.
        return (WeakHashMap) field(ViewCompat.class, null, "sViewPropertyAnimatorMap", null);
    }

    private static WindowInsetsCompat lastInsets(AppBarLayout appBarLayout) {
        return (WindowInsetsCompat) field(AppBarLayout.class, appBarLayout, "lastInsets", null);
    }

    private static void lastInsets(AppBarLayout appBarLayout, WindowInsetsCompat insets) {
        field(AppBarLayout.class, appBarLayout, "lastInsets", new Object[]{insets});
    }

    private static Object statusBarForeground(AppBarLayout appBarLayout) {
        return field(AppBarLayout.class, appBarLayout, "statusBarForeground", null);
    }

    private static int getTopInset(AppBarLayout appBarLayout) {
        try {
            Method method = AppBarLayout.class.getDeclaredMethod("getTopInset");
            method.setAccessible(true);
            return (Integer) method.invoke(appBarLayout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Leaves payload null, so callers set it afterwards, as jsonToMap does.
     */
    public TaggedWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 11 keeps the dispatcher as payload for onResult.
     */
    public TaggedWrapper(ResponseDispatcher dispatcher, String name) {
        this.kind = 11;
        this.payload = dispatcher;
    }

    public TaggedWrapper(ResponseHandler handler, Json json) {
        this.kind = 25;
        this.payload = handler;
    }

    /**
     * Kind picks the payload. Kind 1 gets an accessibility node provider chosen by API level and
     * given this wrapper, and 24 gets a new SavedStateRegistry. Any other kind gets an empty
     * HashSet, which getUnmodifiableSet and VersionedLibraries expect.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                if (Build.VERSION.SDK_INT >= 26) {
                    payload = new NodeProviderApi26(this);
                } else {
                    payload = new NodeProviderLegacy(this);
                }
                return;
            case 24:
                payload = new SavedStateRegistry();
                return;
            default:
                payload = new HashSet<>();
                return;
        }
    }

    /**
     * Kind 16 is the form apply works with. The function must also be a Kotlin Lambda, or this
     * cast fails.
     */
    public TaggedWrapper(UnaryFunction function) {
        this.kind = 16;
        this.payload = (Lambda) function;
    }

    public TaggedWrapper(com.criteo.publisher.m0.n_2 source) {
        this.kind = 15;
        this.payload = new HashMap<>();
    }

    /**
     * Kind 28 copies the bundle, so later adds or removals on the caller's bundle are not seen by
     * getParam.
     */
    public TaggedWrapper(Bundle bundle) {
        this.kind = 28;
        this.payload = new Bundle(bundle);
    }

    /**
     * Kind 5 owns a fresh EdgeEffect for releaseAndCheckFinished.
     */
    public TaggedWrapper(Context context) {
        this.kind = 5;
        this.payload = new EdgeEffect(context);
    }

    public TaggedWrapper(TextView view) {
        this.kind = 29;
        this.payload = new SectionHeaderBinding(view);
    }

    /**
     * Kind 4 picks the holder by API level: InputContentInfoWrapper from API 25 up, otherwise an
     * nt built from the same three values.
     */
    public TaggedWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 4;
        if (Build.VERSION.SDK_INT >= 25) {
            payload = new InputContentInfoWrapper(contentUri, description, linkUri);
        } else {
            payload = new nt(contentUri, description, linkUri, 1);
        }
    }
}
