/*
 * Static helpers for an Android client: building API URLs, sending GET and form-encoded POST
 * requests through OkHttp, turning filter criteria or a server "search_page" JSON into SearchQuery
 * parameters, and parsing referrer strings. buildRequest is the shared step here: fetchApi and
 * fetchAppConfig send its full URL through enqueueGet, while postApi sends only its query string
 * as the body. A second group reads length-prefixed fields from a Parcel: readObjectHeader yields
 * an end position, each field reader takes its header through readSize and seeks past the field,
 * and checkEnd must then land on exactly that end. The rest handle request counters held in
 * AtomicLongs, unsigned number parsing, Material drawable elevation and corner choice, and copying
 * map state between Bundles; the only shared mutable state is the useAppCompatResources flag.
 */
package app.support;

import okhttp3.Request;


import app.jaldero.web.MultiTypeListener;

import app.main.CountryUtil;

import app.search.RequestCallback;
import app.search.ViewUrlClickListener;


import api.ApiVersion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.common.internal.Preconditions;
import com.huawei.agconnect.common.api.Logger;



import app.filter.BrandModelFilter;
import app.filter.ChoiceFilter;
import app.filter.FixedValueCriteria;
import app.filter.MultiSelectCriteria;
import app.filter.OptionFilter;
import app.filter.SearchCriteria;
import app.filter.SingleChoiceFilter;
import app.library.TaggedWrapper;
import app.fendato.TextFormatter;
import androidx.core.content.ContextCompat;
import search.SearchQuery;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.UStringsKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.foundation.lazy.layout.IntervalList;
import com.google.android.material.shape.CornerTreatment;
import params.ParamMerger;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

import okhttp3.internal.connection.RealCall;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;


import kotlin.Pair;
import kotlin.UInt;
import kotlin.ULong;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import androidx.core.view.ViewCompat;

public abstract class ApiClient {
    /**
     * Read and written from any thread, hence volatile; getCompatDrawable clears it once the
     * themed lookup class is missing at runtime, and from then on every call goes straight to
     * ResourcesCompat.
     */
    public static volatile boolean useAppCompatResources = true;

    /**
     * Searches only inside the children of a ViewGroup, asking each child's findViewById in child
     * order and returning the first hit, so the given view itself is never matched; any
     * non-ViewGroup yields null at once.
     */
    public static View findViewRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View findViewById = viewGroup.getChildAt(index).findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /**
     * GETs the API path for the current country, with params turned into query parameters by
     * buildRequest; the result reaches requestCallback asynchronously through enqueueGet.
     */
    public static void fetchApi(String path, HashMap params, RequestCallback requestCallback) {
        enqueueGet(buildRequest(path, CountryUtil.getCountry(), params).toString(), requestCallback);
    }

    /**
     * The base is the jaldero.server system property plus "/" and the country when that property
     * is set, otherwise a default host built from the country; then "/api/", the ApiVersion string
     * and path, which therefore needs its own leading "/".
     */
    public static String buildApiUrl(String path) {
        return (System.getProperty("jaldero.server") != null ? System.getProperty("jaldero.server") + "/" + CountryUtil.getCountry() : "https://www.carsite." + CountryUtil.getCountry() + ".example") + "/api/" + ApiVersion.version() + path;
    }

    /**
     * Tries the themed compat lookup first and falls back to ResourcesCompat when the flag is off,
     * the lookup class is missing or the resource is not found; an IllegalStateException is
     * rethrown for drawables of the caller's own package.
     */
    public static Drawable getCompatDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
        if (useAppCompatResources) {
            try {
                Context themedContext;
                if (theme != null) {
                    // Wrapping the resource context applies the requested theme, so theme
                    // attributes inside the drawable resolve against it rather than against the
                    // context's own theme.
                    ContextThemeWrapper themeWrapper = new ContextThemeWrapper(resourceContext, theme);
                    themedContext = themeWrapper;
                } else {
                    themedContext = resourceContext;
                }
                return TextFormatter.getDrawableCompat(themedContext, id);
            } catch (NoClassDefFoundError unused) {
                // A missing class will stay missing, so the flag is cleared for every later call
                // and this call continues to the ResourcesCompat path below.
                useAppCompatResources = false;
            } catch (IllegalStateException e) {
                // Only a drawable from another package is retried with ContextCompat; when both
                // contexts share a package name the exception propagates to the caller.
                if (context.getPackageName().equals(resourceContext.getPackageName())) {
                    throw e;
                }
                return ContextCompat.getDrawable(resourceContext, id);
            } catch (Resources.NotFoundException unused2) {
            }
        }
        // Reached after NotFoundException, a missing class, or with the flag off; a null theme is
        // replaced by the resource context's own theme before the lookup.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    /**
     * Each call builds a fresh OkHttpClient and a request with fixed Authorization, Accept and
     * Device headers; the callback is wrapped in a TaggedWrapper before enqueue, so responses
     * arrive through that wrapper on OkHttp's dispatcher thread, not the caller's.
     */
    public static void enqueueGet(String url, RequestCallback requestCallback) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.header("Authorization", "Token token=\"YOUR_API_TOKEN\"");
        requestBuilder.header("Accept", "application/vnd.carsite.v4");
        requestBuilder.header("Device", "Android");
        new RealCall(client, requestBuilder.build(), false).enqueue(new TaggedWrapper(18, requestCallback));
    }

    /**
     * Expects an "alert_message" object with title, body and ok_button_title plus an
     * "action_button" object with its own title; if any of these keys is missing the getters throw
     * and the catch below drops the dialog without a trace.
     */
    public static void showAlertMessage(JSONObject jSONObject, ContextWrapper contextWrapper) {
        try {
            JSONObject alertMessage = jSONObject.getJSONObject("alert_message");
            if (alertMessage != null) {
                JSONObject actionButton = alertMessage.getJSONObject("action_button");
                // The neutral button has no listener and only dismisses; the positive button hands
                // the whole action_button JSON and the context to ViewUrlClickListener.
                new AlertDialog.Builder(contextWrapper).setTitle(alertMessage.getString("title")).setMessage(alertMessage.getString("body")).setNeutralButton(alertMessage.getString("ok_button_title"), null).setPositiveButton(actionButton.getString("title"), new ViewUrlClickListener(actionButton, contextWrapper)).show();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Same GET path as fetchApi, with no parameters at all.
     */
    public static void fetchAppConfig(RequestCallback requestCallback) {
        enqueueGet(buildRequest("/app_config_v3", CountryUtil.getCountry(), null).toString(), requestCallback);
    }

    /**
     * The query string that buildRequest would put on the URL becomes the form body, while the
     * request itself goes to buildApiUrl(path) with no query. Example: params {page: 2} give body
     * "page=2". When params are null, empty or hold only unsupported types, query() is null,
     * nothing is sent and requestCallback is never called.
     */
    public static void postApi(String path, String country, HashMap params, RequestCallback requestCallback) {
        OkHttpClient client = new OkHttpClient();
        String queryParams = buildRequest(path, country, params).query();
        String body;
        if (queryParams == null) {
            body = null;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(queryParams);
            body = builder.toString();
        }
        if (body == null) {
            return;
        }
        RequestBody payload = RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), body);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(buildApiUrl(path));
        requestBuilder.header("Authorization", "Token token=\"YOUR_API_TOKEN\"");
        requestBuilder.header("Accept", "application/vnd.carsite.v4");
        requestBuilder.header("Device", "Android");
        requestBuilder.method("POST", payload);
        Request request = requestBuilder.build();
        // POST responses go through MultiTypeListener, where GETs use TaggedWrapper.
        new RealCall(client, request, false).enqueue(new MultiTypeListener(18, requestCallback));
    }

    /**
     * Subtracts amount from a requested-count counter in which Long.MAX_VALUE means unbounded and
     * is left as is. Going below zero is reported through RxJavaPlugins.onError and clamped:
     * current 3, amount 5 gives next -2, an error, and 0 stored. A failed compareAndSet means
     * another thread changed the value, so the loop rereads and retries.
     */
    public static void produced(AtomicLong atomicLong, long amount) {
        while (true) {
            long current = atomicLong.get();
            if (current != Long.MAX_VALUE) {
                long next = current - amount;
                if (next < 0) {
                    RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + next));
                    next = 0;
                }
                if (atomicLong.compareAndSet(current, next)) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Every fixed-size reader first checks the header's declared size (4 bytes for boolean, byte,
     * int and float; 8 for long) and throws ParseException on a mismatch, so a field of unexpected
     * type fails instead of being misread. Any non-zero int reads as true.
     */
    public static boolean readBoolean(int header, Parcel parcel) {
        enforceFixedSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static byte readByte(int header, Parcel parcel) {
        enforceFixedSize(parcel, header, 4);
        // The byte travels as a full 4-byte int; the cast keeps only the low 8 bits.
        return (byte) parcel.readInt();
    }

    public static float readFloat(int header, Parcel parcel) {
        enforceFixedSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * A declared size of 0 stands for null; any other size must be exactly 4 or ParseException is
     * thrown.
     */
    public static Float readFloatObject(int header, Parcel parcel) {
        int readSize = readSize(header, parcel);
        if (readSize == 0) {
            return null;
        }
        enforceSizeEquals(parcel, readSize, 4);
        return Float.valueOf(parcel.readFloat());
    }

    /**
     * Pattern shared by every variable-length reader below: note the position after the size,
     * return null for size 0, read the value, then seek to that position plus size, so bytes the
     * read did not consume are skipped and the next field header lines up.
     */
    public static IBinder readIBinder(int header, Parcel parcel) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readSize);
        return readStrongBinder;
    }

    public static int readInt(int header, Parcel parcel) {
        enforceFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        enforceFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Example: header 0x00080002 gives size 8 without consuming anything, while header 0xFFFF0002
     * makes the next int of the parcel the size and advances the position by 4. The char cast
     * keeps the upper 16 bits unsigned.
     */
    public static int readSize(int header, Parcel parcel) {
        // The size sits in the header's upper 16 bits unless they are all set; then it follows as a separate int
        return (header & ~0xffff) != -65536 ? (char) (header >> 16) : parcel.readInt();
    }

    /**
     * Only a MaterialShapeDrawable background carries an elevation; any other background is left
     * untouched.
     */
    public static void setBackgroundElevation(ViewGroup viewGroup, float elevation) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(elevation);
        }
    }

    /**
     * Sums the elevation of every View ancestor up the parent chain, stopping at the first parent
     * that is not a View, and stores it as the drawable's parent absolute elevation used by the
     * overlay. Example: parents at 2f and 4f give 6f. Nothing happens when the overlay is off, and
     * an unchanged total is not set again.
     */
    public static void updateElevation(View view, MaterialShapeDrawable elevationDrawable) {
        if (!elevationDrawable.isElevationOverlayEnabled()) {
            return;
        }
        ViewParent parent = view.getParent();
        float total = 0.0f;
        while (parent instanceof View) {
            View parentView = (View) parent;
            total += ViewCompat.getElevation(parentView);
            parent = parent.getParent();
        }
        if (elevationDrawable.getParentAbsoluteElevation() != total) {
            elevationDrawable.setParentAbsoluteElevation(total);
        }
    }

    /**
     * Entry point for a ViewGroup whose own background is the Material drawable; other backgrounds
     * are ignored.
     */
    public static void refreshElevation(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateElevation(viewGroup, (MaterialShapeDrawable) background);
        }
    }

    /**
     * Moves past a field without decoding it, using the same size rule as readSize, so fields a
     * reader does not handle can be skipped.
     */
    public static void skipField(int header, Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(header, parcel));
    }

    // Parses an unsigned decimal int; unsigned comparisons are done with the sign bit flipped.
    public static final UInt parseUInt(String text) {
        // Validates the text by hand first and, only when every character passes, returns the
        // value from UStringsKt.toUIntOrNull, so both checks must accept; empty text gives null.
        CharsKt.checkRadix(10);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int value = 0;
        char first = text.charAt(0);
        int index;
        // A first character below '0' is accepted only as a '+' followed by more characters, so
        // "-5" or a lone "+" return null.
        if (Intrinsics.compare(first, 48) < 0) {
            index = 1;
            if (length == 1 || first != '+') {
                return null;
            }
        } else {
            index = 0;
        }
        int limit = 119304647;
        for (; index < length; index++) {
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            int flipped = value ^ 0x80000000;
            if (Integer.compare(flipped, limit ^ 0x80000000) > 0) {
                if (limit != 119304647) {
                    return null;
                }
                // The exact bound is 4294967295 / 10 = 429496729, the largest value that can still
                // be multiplied by 10 within the unsigned int range; exceeding it on recheck
                // returns null, and the changed limit stops a second recomputation.
                limit = (int) ((-1 & 0xffffffffL) / (10 & 0xffffffffL));
                if (Integer.compare(flipped, limit ^ 0x80000000) > 0) {
                    return null;
                }
            }
            int scaled = value * 10;
            value = scaled + digit;
            // Catches a wrap on the final add. Example "4294967296": value 429496729 passes the
            // bound, scaled is 4294967290, adding 6 wraps to 0, which is unsigned-below scaled, so
            // null.
            if (Integer.compare(value ^ 0x80000000, scaled ^ 0x80000000) < 0) {
                return null;
            }
        }
        return UStringsKt.toUIntOrNull(text);
    }

    // Parses an unsigned decimal long; unsigned comparisons are done with the sign bit flipped.
    public static final ULong parseULong(String text) {
        // Same scheme as parseUInt for 64 bits: a manual validation loop, and only when all
        // characters pass does it return UStringsKt.toULongOrNull(text); every break lands on the
        // final null.
        Intrinsics.checkNotNullParameter(text, "<this>");
        CharsKt.checkRadix(10);
        int length = text.length();
        if (length != 0) {
            char first = text.charAt(0);
            int sign = Intrinsics.compare(first, 48);
            int roundUp = 1;
            int index;
            // As in parseUInt, a leading character below '0' must be a '+' with more characters
            // after it.
            if (sign < 0) {
                if (length == 1 || first != '+') {
                    return null;
                }
                index = 1;
            } else {
                index = 0;
            }
            long radix = 10;
            long value = 0L;
            long limit = 512409557603043100L;
            while (true) {
                if (index >= length) {
                    return UStringsKt.toULongOrNull(text);
                }
                int digit = Character.digit((int) text.charAt(index), 10);
                if (digit < 0) {
                    break;
                }
                long flipped = value ^ 0x8000000000000000L;
                if (Long.compare(flipped, limit ^ 0x8000000000000000L) > 0) {
                    if (limit != 512409557603043100L) {
                        break;
                    }
                    if (radix < 0L) {
                        if (Long.MAX_VALUE < (radix ^ 0x8000000000000000L)) {
                            limit = 0L;
                        } else {
                            limit = 1L;
                        }
                    } else {
                        // Computes floor((2^64 - 1) / 10) without unsigned division: quotient =
                        // (Long.MAX_VALUE / 10) << 1 = 1844674407370955160, the remainder
                        // 18446744073709551615 - 18446744073709551600 = 15 is not below 10, so
                        // roundUp stays 1 and limit becomes 1844674407370955161.
                        long quotient = Long.MAX_VALUE / radix << 1;
                        if ((-1L - quotient * radix ^ 0x8000000000000000L) < (radix ^ 0x8000000000000000L)) {
                            roundUp = 0;
                        }
                        limit = quotient + roundUp;
                    }
                    if (Long.compare(flipped, limit ^ 0x8000000000000000L) > 0) {
                        break;
                    }
                }
                long scaled = value * radix;
                value = (digit & 0xffffffffL) + scaled;
                // Same wrap check as parseUInt: a sum unsigned-smaller than value * 10 means the
                // 64-bit range overflowed.
                if (Long.compare(value ^ 0x8000000000000000L, scaled ^ 0x8000000000000000L) < 0) {
                    break;
                }
                index++;
                roundUp = 1;
            }
        }
        return null;
    }

    /**
     * Parses a referrer string into a key/value map: the whole string is URL-decoded once before
     * splitting on "&", and each key and value is decoded again. A part splits on "=", or on "-"
     * when it has no "=" but does have a "-"; only the first two pieces count. Example
     * "src=ads&camp-x&flag" gives {src: ads, camp: x}; "flag" has no value and is dropped.
     */
    public static HashMap parseReferrer(String referrer) {
        HashMap result = new HashMap();
        if (referrer == null) {
            return result;
        }
        try {
            referrer = URLDecoder.decode(referrer, "UTF-8");
            for (String part : referrer.split("&")) {
                if (!TextUtils.isEmpty(part)) {
                    String separator = "=";
                    if (!part.contains("=") && part.contains("-")) {
                        separator = "-";
                    }
                    String[] pair = part.split(separator);
                    if (pair.length > 1) {
                        result.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
                    }
                }
            }
            return result;
        } catch (UnsupportedEncodingException | IllegalArgumentException unused) {
            Logger.e("EvreToSDK", "decode referrer fail : " + referrer);
            return result;
        }
    }

    /**
     * Builds the same base as buildApiUrl but with an explicit country, then appends params by
     * value type: String as is, Number through String.valueOf, Boolean as "1" or "0", ArrayList as
     * repeated "key[]" entries; other types are dropped. Parameter order follows HashMap
     * iteration. Example {page: 2, used: true} gives page=2 and used=1 in some order.
     */
    public static HttpUrl buildRequest(String path, String country, HashMap params) {
        String url = (System.getProperty("jaldero.server") != null ? System.getProperty("jaldero.server") + "/" + country : "https://www.carsite." + country + ".example") + "/api/" + ApiVersion.version() + path;
        Intrinsics.checkNotNullParameter(url, "<this>");
        HttpUrl parsedUrl = null;
        try {
            parsedUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException unused) {
        }
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        if (params != null) {
            for (String key : (Set<String>) params.keySet()) {
                Object value = params.get(key);
                if (value instanceof String) {
                    urlBuilder.addQueryParameter(key, (String) params.get(key));
                } else if (value instanceof Number) {
                    urlBuilder.addQueryParameter(key, String.valueOf(value));
                } else if (value instanceof Boolean) {
                    urlBuilder.addQueryParameter(key, ((Boolean) value).booleanValue() ? "1" : "0");
                } else if (value instanceof ArrayList) {
                    String arrayKey = key + "[]";
                    Iterator it = ((ArrayList) value).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof String) {
                            urlBuilder.addQueryParameter(arrayKey, (String) next);
                        } else if (next instanceof HashMap) {
                            // A map inside a list needs a "brand" key or is skipped; when brand is
                            // itself a list only its first element is used.
                            HashMap entryMap = (HashMap) next;
                            if (entryMap.containsKey("brand")) {
                                String brandKey = arrayKey + "[brand]";
                                String brand = entryMap.get("brand") instanceof ArrayList ? (String) ((ArrayList) entryMap.get("brand")).get(0) : (String) entryMap.get("brand");
                                if (entryMap.containsKey("model_name")) {
                                    String modelKey = arrayKey + "[model_name]";
                                    if (entryMap.get("model_name") instanceof ArrayList) {
                                        // For a model_name list the brand is repeated once per
                                        // model so each brand/model pair stays aligned; an empty
                                        // model name adds only the brand. Example: key "s[m]",
                                        // brand "X", models ["A", ""] give s[m][][brand]=X,
                                        // s[m][][model_name]=A, s[m][][brand]=X.
                                        Iterator models = ((ArrayList) entryMap.get("model_name")).iterator();
                                        while (models.hasNext()) {
                                            String model = (String) models.next();
                                            urlBuilder.addQueryParameter(brandKey, brand);
                                            if (!model.isEmpty()) {
                                                urlBuilder.addQueryParameter(modelKey, model);
                                            }
                                        }
                                    } else {
                                        urlBuilder.addQueryParameter(brandKey, brand);
                                        urlBuilder.addQueryParameter(modelKey, (String) entryMap.get("model_name"));
                                    }
                                } else {
                                    urlBuilder.addQueryParameter(brandKey, brand);
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                }
            }
        }
        return urlBuilder.build();
    }


    public static Bundle readBundle(int header, Parcel parcel) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readSize);
        return readBundle;
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + readSize);
        return createByteArray;
    }

    /**
     * Family 1 selects cut corners; 0 and every other value select rounded corners.
     */
    public static CornerTreatment createCornerTreatment(int family) {
        return family != 0 ? family != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    /**
     * The creator consumes the payload itself; the seek to start plus size afterwards discards any
     * trailing bytes it did not read.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readSize);
        return parcelable;
    }

    /**
     * Converts filter criteria into SearchQuery parameters; a null list yields an empty query. The
     * instanceof checks run in the order shown, so a criteria matching more than one type takes
     * the first branch, and a SingleChoiceFilter contributes nothing. Maps are merged with putAll,
     * so a later criteria overwrites an earlier one's keys.
     */
    public static SearchQuery toSearchObject(ArrayList arrayList) {
        SearchQuery searchQuery = new SearchQuery();
        if (arrayList == null) {
            return searchQuery;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "criterias[i]");
            SearchCriteria searchCriteria = (SearchCriteria) obj;
            if (!(searchCriteria instanceof SingleChoiceFilter)) {
                if (searchCriteria instanceof MultiSelectCriteria) {
                    HashMap buildQueryMap = ((MultiSelectCriteria) searchCriteria).buildQueryMap();
                    if (buildQueryMap != null) {
                        // changed is set only when a map is actually merged; a criteria returning
                        // null leaves it as it was.
                        searchQuery.changed = Boolean.TRUE;
                        searchQuery.params.putAll(buildQueryMap);
                    }
                } else if (searchCriteria instanceof OptionFilter) {
                    OptionFilter optionFilter = (OptionFilter) searchCriteria;
                    Iterable selections = optionFilter.selections;
                    Iterable keyMaps;
                    if (selections == null) {
                        keyMaps = null;
                    } else {
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
                        // For each selected value the key comes from the first option whose
                        // getValue equals it, or "" when none matches; the value is that option's
                        // "search_value" JSON field, or "1" when missing. Example: selection "abs"
                        // matching an option with key "s[abs]" and no search_value gives
                        // {"s[abs]": "1"}.
                        for (String selection : (Iterable<String>) selections) {
                            Intrinsics.checkNotNullExpressionValue(selection, "it");
                            ArrayList options = optionFilter.options;
                            String searchKey;
                            try {
                                Iterator it = options.iterator();
                                Object match;
                                do {
                                    if (!it.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    match = it.next();
                                } while (!Intrinsics.areEqual(((FixedValueCriteria) match).getValue(), selection));
                                searchKey = ((FixedValueCriteria) match).getSearchKey();
                                Intrinsics.checkNotNullExpressionValue(searchKey, "feature.firstSearchKey");
                            } catch (Exception e) {
                                searchKey = "";
                            }
                            // A second scan repeats the same match to get the option object
                            // itself, whose JSON holds search_value.
                            Iterator it = options.iterator();
                            Object found;
                            do {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                            } while (!Intrinsics.areEqual(((FixedValueCriteria) found).getValue(), selection));
                            SearchCriteria option = (FixedValueCriteria) found;
                            Object searchValue;
                            if (option != null) {
                                try {
                                    searchValue = option.json.get("search_value");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    searchValue = null;
                                }
                            } else {
                                searchValue = null;
                            }
                            if (searchValue == null) {
                                searchValue = "1";
                            }
                            list.add(MapsKt.hashMapOf(new Pair(searchKey, searchValue)));
                        }
                        keyMaps = list;
                    }
                    if (keyMaps != null) {
                        for (HashMap hashMap : (Iterable<HashMap>) keyMaps) {
                            if (hashMap != null) {
                                searchQuery.changed = Boolean.TRUE;
                                searchQuery.params.putAll(hashMap);
                            }
                        }
                    }
                } else if (searchCriteria instanceof BrandModelFilter) {
                    HashMap buildSelectionMap = ((BrandModelFilter) searchCriteria).buildSelectionMap();
                    if (buildSelectionMap != null) {
                        searchQuery.changed = Boolean.TRUE;
                        searchQuery.params.putAll(buildSelectionMap);
                    }
                } else if (searchCriteria instanceof ChoiceFilter) {
                    ChoiceFilter choiceFilter = (ChoiceFilter) searchCriteria;
                    Iterable selections = choiceFilter.selections;
                    Iterable keyMaps;
                    if (selections == null) {
                        keyMaps = null;
                    } else {
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
                        // Same per-selection key and value rule as the OptionFilter branch above.
                        for (String selection : (Iterable<String>) selections) {
                            Intrinsics.checkNotNullExpressionValue(selection, "it");
                            ArrayList options = choiceFilter.options;
                            String searchKey;
                            try {
                                Iterator it = options.iterator();
                                Object match;
                                do {
                                    if (!it.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    match = it.next();
                                } while (!Intrinsics.areEqual(((FixedValueCriteria) match).getValue(), selection));
                                searchKey = ((FixedValueCriteria) match).getSearchKey();
                                Intrinsics.checkNotNullExpressionValue(searchKey, "historyEntry.firstSearchKey");
                            } catch (Exception e) {
                                searchKey = "";
                            }
                            Iterator it = options.iterator();
                            Object found;
                            do {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                            } while (!Intrinsics.areEqual(((FixedValueCriteria) found).getValue(), selection));
                            SearchCriteria option = (FixedValueCriteria) found;
                            Object searchValue;
                            if (option != null) {
                                try {
                                    searchValue = option.json.get("search_value");
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                    searchValue = null;
                                }
                            } else {
                                searchValue = null;
                            }
                            if (searchValue == null) {
                                searchValue = "1";
                            }
                            list.add(MapsKt.hashMapOf(new Pair(searchKey, searchValue)));
                        }
                        keyMaps = list;
                    }
                    if (keyMaps != null) {
                        for (HashMap hashMap : (Iterable<HashMap>) keyMaps) {
                            if (hashMap != null) {
                                searchQuery.changed = Boolean.TRUE;
                                searchQuery.params.putAll(hashMap);
                            }
                        }
                    }
                } else {
                    // Any other criteria contributes its primary and secondary key/value pairs
                    // through putParam.
                    searchQuery.putParam(searchCriteria.getSearchKey(), searchCriteria.getSelectedValue(), Boolean.TRUE);
                    searchQuery.putParam(searchCriteria.getSecondSearchKey(), searchCriteria.getSecondSelectedValue(), Boolean.TRUE);
                }
            }
        }
        return searchQuery;
    }

    /**
     * Returns null unless "page_type" is the string "search_page". A missing page_type makes get
     * throw JSONException to the caller, while a missing or non-object "params" is caught below
     * and also yields null.
     */
    public static SearchQuery parseSearchPage(JSONObject jSONObject) throws JSONException {
        String pageType;
        SearchQuery searchQuery = new SearchQuery();
        Object value = jSONObject.get("page_type");
        if (value instanceof String) {
            pageType = (String) value;
        } else {
            pageType = null;
        }
        if (pageType == null) {
            return null;
        }
        if (!pageType.equals("search_page")) {
            return null;
        }
        try {
            JSONObject paramsJson = jSONObject.getJSONObject("params");
            Intrinsics.checkNotNullExpressionValue(paramsJson, "params");
            // The wrapper's payload must be set before jsonToPrefixedMap, which flattens the
            // params JSON into the query's parameter map.
            TaggedWrapper taggedWrapper = new TaggedWrapper(14, false);
            taggedWrapper.payload = paramsJson;
            searchQuery.setParameters(taggedWrapper.jsonToPrefixedMap());
            HashMap params = searchQuery.getParams();
            Intrinsics.checkNotNullExpressionValue(params, "searchObject.params");
            // Three mergeKeys calls run in this order on the query's params map; the last two
            // share the same second key.
            ParamMerger.mergeKeys("s[doors]", "s[doors_in]", params);
            HashMap params2 = searchQuery.getParams();
            Intrinsics.checkNotNullExpressionValue(params2, "searchObject.params");
            ParamMerger.mergeKeys("s[has_aircondition]", "s[has_aircondition_or_climate_control]", params2);
            HashMap params3 = searchQuery.getParams();
            Intrinsics.checkNotNullExpressionValue(params3, "searchObject.params");
            ParamMerger.mergeKeys("s[has_climate_control]", "s[has_aircondition_or_climate_control]", params3);
            return searchQuery;
        } catch (JSONException unused) {
            return null;
        }
    }

    public static String readString(int header, Parcel parcel) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readSize);
        return readString;
    }

    public static String[] readStringArray(int header, Parcel parcel) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + readSize);
        return createStringArray;
    }

    public static ArrayList readStringArrayList(int header, Parcel parcel) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + readSize);
        return createStringArrayList;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArray;
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int header, Parcelable.Creator creator) {
        int readSize = readSize(header, parcel);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArrayList;
    }

    /**
     * A serializer whose descriptor is nullable receives obj as is, null included; otherwise null
     * is written with encodeNull and only non-null values reach the serializer.
     */
    public static void encodeNullable(Encoder encoder, KSerializer kSerializer, Object obj) {
        Intrinsics.checkNotNullParameter(kSerializer, "serializer");
        if (kSerializer.getDescriptor().isNullable()) {
            encoder.encodeSerializableValue(kSerializer, obj);
        } else if (obj == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeSerializableValue(kSerializer, obj);
        }
    }

    /**
     * Called after an object's fields are read, with the end returned by readObjectHeader;
     * stopping short of it or reading past it both throw.
     */
    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
    }


    /**
     * Both bundles must be non-null or nothing happens. The three Parcelables move through the
     * "map_state" sub-bundle, while "position" and the low-bit ambient flag are copied directly,
     * each only when present in the source.
     */
    public static void copyMapOptions(Bundle source, Bundle target) {
        if (source != null && target != null) {
            Parcelable mapParcelable = getMapParcelable("MapOptions", source);
            if (mapParcelable != null) {
                putMapParcelable(target, "MapOptions", mapParcelable);
            }
            Parcelable mapParcelable2 = getMapParcelable("StreetViewPanoramaOptions", source);
            if (mapParcelable2 != null) {
                putMapParcelable(target, "StreetViewPanoramaOptions", mapParcelable2);
            }
            Parcelable mapParcelable3 = getMapParcelable("camera", source);
            if (mapParcelable3 != null) {
                putMapParcelable(target, "camera", mapParcelable3);
            }
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"));
            }
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
            }
        }
    }

    /**
     * The low int is masked so its sign bits do not fill the upper half: high 1 and low -1 give
     * 0x00000001FFFFFFFF.
     */
    public static final long packInts(int high, int low) {
        return (low & 4294967295L) | ((long) high << 32);
    }

    /**
     * Reads the size through readSize, which may consume an extra int, and throws with the size in
     * decimal and hex when it differs from expected.
     */
    public static void enforceFixedSize(Parcel parcel, int header, int expected) {
        int readSize = readSize(header, parcel);
        if (readSize != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + readSize + " (0x" + Integer.toHexString(readSize) + ")", parcel);
        }
    }

    /**
     * Lines are joined with no separator, so "a\nb" becomes "ab"; the reader uses the platform
     * default charset, and try-with-resources closes it and the wrapped stream even when reading
     * fails.
     */
    public static String readStreamToString(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        }
        return sb.toString();
    }

    /**
     * The class loader is set on both bundles so app Parcelable classes can be unmarshalled. The
     * "map_state" sub-bundle is created when absent and put back afterwards, so the first call
     * creates it.
     */
    public static void putMapParcelable(Bundle bundle, String key, Parcelable parcelable) {
        ClassLoader classLoader = ApiClient.class.getClassLoader();
        Preconditions.checkNotNull(classLoader);
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null) {
            mapState = new Bundle();
        }
        mapState.setClassLoader(classLoader);
        mapState.putParcelable(key, parcelable);
        bundle.putBundle("map_state", mapState);
    }

    // Binary search for the entry whose key range contains the given key
    public static final int findIndex(int key, MutableVector sortedArray) {
        // Returns the index of the last interval whose start index is at most key, assuming
        // intervals sorted by start. Example starts [0, 5, 10], key 7: middle 1 has start 5 below
        // 7, so low becomes 2, but 7 is below 10, so low falls back to 1. An empty vector returns
        // 0.
        int high = sortedArray.getSize() - 1;
        int low = 0;
        while (low < high) {
            int middle = (high - low) / 2 + low;
            Object[] items = sortedArray.getContent();
            int middleKey = ((IntervalList.Interval) items[middle]).getStartIndex();
            if (middleKey != key) {
                // The middle start lies past the key, so the answer is strictly left of middle.
                if (middleKey >= key) {
                    high = middle - 1;
                    continue;
                }
                low = middle + 1;
                if (key >= ((IntervalList.Interval) items[low]).getStartIndex()) {
                    continue;
                }
            }
            // Reached on an exact match, or when the key falls before the next interval's start,
            // so middle is the answer.
            low = middle;
            break;
        }
        return low;
    }

    /**
     * Adds amount to the counter and returns the previous value; Long.MAX_VALUE is treated as
     * unbounded, stays put and is returned as is. The sum is capped by saturatedAdd, and a failed
     * compareAndSet retries with a fresh read.
     */
    public static long getAndAddCapped(AtomicLong atomicLong, long amount) {
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, saturatedAdd(current, amount)));
        return current;
    }

    /**
     * Detects only positive overflow, so both inputs are expected non-negative: Long.MAX_VALUE - 1
     * plus 5 wraps negative and becomes Long.MAX_VALUE.
     */
    public static long saturatedAdd(long first, long second) {
        long sum = first + second;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    /**
     * Returns null when the bundle has no "map_state" sub-bundle; the class loader is set first so
     * the stored Parcelable can be unmarshalled.
     */
    public static Parcelable getMapParcelable(String key, Bundle bundle) {
        ClassLoader classLoader = ApiClient.class.getClassLoader();
        Preconditions.checkNotNull(classLoader);
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null) {
            return null;
        }
        mapState.setClassLoader(classLoader);
        return mapState.getParcelable(key);
    }

    /**
     * Same message as enforceFixedSize, for a size that has already been read.
     */
    public static void enforceSizeEquals(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /**
     * Reads the object header int, whose low 16 bits must equal a fixed marker value, else
     * ParseException carries the header in hex. The returned end is the position after the size
     * plus the size, rejected when it wraps below the start or passes dataSize; it is meant for
     * checkEnd.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readSize = readSize(readInt, parcel);
        int dataPosition = parcel.dataPosition();
        if ((65535 & readInt) == 20293) {
            int end = readSize + dataPosition;
            if (end >= dataPosition && end <= parcel.dataSize()) {
                return end;
            }
            throw new SafeParcelReader.ParseException("Size read is invalid start=" + dataPosition + " end=" + end, parcel);
        }
        String hexString = Integer.toHexString(readInt);
        StringBuilder sb = new StringBuilder(hexString.length() + 23);
        sb.append("Expected object header. Got 0x");
        sb.append(hexString);
        throw new SafeParcelReader.ParseException(sb.toString(), parcel);
    }

    public abstract View findView(int id);

    public abstract boolean isActive();
}
