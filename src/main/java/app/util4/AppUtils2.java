/*
 * Gathers static helpers for several concerns: caching and storing user fields through
 * AppConfig.lock, sending analytics events to Firebase and PostHog, building and reading Facebook
 * SDK instrument log records, parsing GraphQL error arrays and Usercentrics vendor data, matching
 * codeless view paths, Compose paragraph searches and density setup, and deriving an AES key from
 * byte arrays. The user getters lazily fill the public static fields from one stored map, and
 * saveUserInfo writes those fields back into that map, so the static fields are the state shared
 * between reads and writes. createAnrLog and createThrowableLog build file names with the same
 * prefixes parseLogFile reads back into a type. readAllBytes relies on copyStream, and
 * findViewsByPath recurses through getVisibleChildren.
 */
package app.util4;

import com.facebook.FacebookSdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.appevents.codeless.internal.PathComponent;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.huawei.agconnect.config.impl.Hex;
import com.posthog.PostHog;
import com.posthog.PostHogConfig;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Error;
import com.apollographql.apollo3.api.json.JsonReader;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor;
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import app.main.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import search.SearchSummary;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class AppUtils2 {
    /**
     * Keys inside the single map stored under USER_INFO; saveUserInfo writes these six entries and
     * the getters read them back.
     */
    private static final String EMAIL_KEY = "EMAIL_KEY";
    private static final String USER_TOKEN_KEY = "USER_TOKEN_KEY";
    private static final String DEVICE_TOKEN_KEY = "DEVICE_TOKEN_KEY";
    private static final String USERCENTRICS_CMP_KEY = "USERCENTRICS_CMP_KEY";
    private static final String VALUATE_CAR_KEY = "valuateCar";
    private static final String FAVORITE_CARS_KEY = "favoriteCars";
    private static final String USER_INFO = "USER_INFO";
    /**
     * Must be assigned before logEvent is called, or logEvent throws IllegalStateException before
     * sending anything.
     */
    public static FirebaseAnalytics analytics;
    /**
     * In-memory caches of the stored user values; null means not loaded yet, so a getter reads the
     * stored map again on each call while its field stays null.
     */
    public static String email = null;
    public static String userToken = null;
    public static String deviceToken = null;
    public static Boolean flag = null;
    public static Boolean usercentricsCmp = null;
    public static Boolean valuateCar = null;
    public static ArrayList favoriteCars = null;

    /**
     * Returns true for a SocketTimeoutException, an UnknownHostException, any other
     * InterruptedIOException, or any IOException whose message is exactly "Canceled"; every other
     * IOException gives false.
     */
    public static final boolean isIgnorableIoError(IOException e) {
        boolean isTimeoutOrConnectionError = false;

        // SocketTimeoutException is itself an InterruptedIOException, so the last test covers it
        // too; a null message simply skips the "Canceled" comparison.
        if (!(e instanceof SocketTimeoutException) && !(e instanceof UnknownHostException) && (e.getMessage() == null || !e.getMessage().contentEquals("Canceled")) && !(e instanceof InterruptedIOException)) {
            isTimeoutOrConnectionError = false;
        } else {
            isTimeoutOrConnectionError = true;
        }

        return isTimeoutOrConnectionError;
    }

    public static boolean isEnabled() {
        return EventLogger.enabled;
    }

    /**
     * Recovers a log record from its file name: the prefix sets the type and the JSON body fills
     * the rest; a name with no known prefix still yields a record of type Unknown.
     */
    public static final o5.c_2 parseLogFile(File file) {
        o5.c_2 logFile = new o5.c_2();
        String name = file.getName();

        logFile.a = name;
        InstrumentData.Type type;

        // Prefixes are case-sensitive and checked in this order; "anr_log_1234.json", for example,
        // falls through four tests to AnrReport.
        if (StringsKt.startsWith(name, "crash_log_", false)) {
            type = InstrumentData.Type.CrashReport;
        } else if (StringsKt.startsWith(name, "shield_log_", false)) {
            type = InstrumentData.Type.CrashShield;
        } else if (StringsKt.startsWith(name, "thread_check_log_", false)) {
            type = InstrumentData.Type.ThreadCheck;
        } else if (StringsKt.startsWith(name, "analysis_log_", false)) {
            type = InstrumentData.Type.Analysis;
        } else if (StringsKt.startsWith(name, "anr_log_", false)) {
            type = InstrumentData.Type.AnrReport;
        } else {
            type = InstrumentData.Type.Unknown;
        }

        logFile.b = type;
        // Reads by file name alone; when it returns null, every field except the name and type
        // keeps its default.
        JSONObject json = InstrumentUtility.readFile(name, true);
        if (json != null) {
            // A missing timestamp reads as 0 and a missing string field reads as null, because
            // null is passed as the fallback.
            logFile.g = json.optLong("timestamp", 0L);
            logFile.d = json.optString("app_version", null);
            logFile.e = json.optString("reason", null);
            logFile.f = json.optString("callstack", null);
            logFile.c = json.optJSONArray("feature_names");
        }
        return logFile;
    }

    /**
     * Builds one Bundle for Firebase and a separate map for PostHog from the same parameters, in
     * that order.
     */
    public static void logEvent(String key, Map<String, ?> map) {
        if (analytics == null) {
            throw new IllegalStateException("EventLogger is not initialized. Call initialize(context) first.");
        }
        // String, Integer and Double keep their types; a Boolean becomes the string "true" or
        // "false", any other non-null value its toString(), and null a null string. For example,
        // {"price": 3L} is stored as "3" because a Long is not an Integer.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key2 = entry.getKey();
            Object value = entry.getValue();
            String string = null;

            if (value instanceof String) {
                bundle.putString(key2, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key2, ((Integer) value).intValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key2, ((Double) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putString(key2, String.valueOf(((Boolean) value).booleanValue()));
            } else {
                if (value != null) {
                    string = value.toString();
                }
                bundle.putString(key2, string);
            }
        }

        // Firebase receives the event before PostHog, so an exception thrown here means PostHog is
        // never called for this event.
        FirebaseAnalytics firebaseAnalytics = analytics;
        firebaseAnalytics.logEvent(key, bundle);

        // The second tracker only receives parameters that have a value.
        LinkedHashMap<String, Object> nonNullParams = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                nonNullParams.put(entry.getKey(), entry.getValue());
            }
        }
        // Only event name and properties are given; the other arguments are left null.
        PostHog.Companion.capture(key, null, nonNullParams, null, null, null);
    }

    /**
     * Reads the stream to its end and returns every byte; the stream is not closed here.
     */
    public static final byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Starts the buffer at available() bytes when that exceeds 8192, so a stream that knows
        // its size is usually copied without the buffer growing.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, byteArrayOutputStream, 8192);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return byteArray;
    }

    /**
     * Reads a GraphQL "errors" array into Error objects; a JSON null yields an empty list rather
     * than null.
     */
    public static List parseErrorReports(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            jsonReader.nextNull();
            return CollectionsKt.emptyList();
        }

        jsonReader.beginArray();
        ArrayList arrayList = new ArrayList();

        // Each array element must be an object; its fields are read in any order into the locals
        // below and combined into one Error at the object's end.
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            ArrayList arrayList2 = null;
            ArrayList arrayList3 = null;
            Map<String, ?> map = null;
            LinkedHashMap linkedHashMap = null;
            // message defaults to "" when the object has no "message" field or holds a null
            // string.
            String str = "";

            while (jsonReader.hasNext()) {
                String next = jsonReader.nextName();
                // Each handled case ends in continue, which moves on to the next field of the
                // object; only unknown names reach the code after the switch.
                switch (next) {
                    case "path":
                        if (jsonReader.peek() == JsonReader.Token.NULL) {
                            jsonReader.nextNull();
                            arrayList3 = null;
                        } else {
                            arrayList3 = new ArrayList();
                            jsonReader.beginArray();

                            while (jsonReader.hasNext()) {
                                // Entries whose peeked token has ordinal 6 or 7 are read as
                                // Integer and all others as String, so one path list can mix both
                                // types.
                                if (jsonReader.peek().ordinal() != 6 && jsonReader.peek().ordinal() != 7) {
                                    String nextString = jsonReader.nextString();
                                    arrayList3.add(nextString);
                                } else {
                                    arrayList3.add(Integer.valueOf(jsonReader.nextInt()));
                                }
                            }
                            jsonReader.endArray();
                        }
                        continue;
                    case "extensions":
                        // Reads any JSON value; when it is not an object (an array, a scalar or
                        // null), extensions becomes null.
                        Object printsJsonObject = Adapters.NullableAnyAdapter.fromJson(jsonReader, CustomScalarAdapters.Empty);
                        map = printsJsonObject instanceof Map ? (Map) printsJsonObject : null;
                        continue;
                    case "locations":
                        if (jsonReader.peek() == JsonReader.Token.NULL) {
                            jsonReader.nextNull();
                            arrayList2 = null;
                        } else {
                            arrayList2 = new ArrayList();
                            jsonReader.beginArray();

                            while (jsonReader.hasNext()) {
                                // -1 is kept for a location that lacks "line" or "column"; other
                                // keys inside a location are skipped.
                                int i = -1;
                                int i2 = -1;
                                jsonReader.beginObject();

                                while (jsonReader.hasNext()) {
                                    String nextLocation = jsonReader.nextName();
                                    if (Intrinsics.areEqual(nextLocation, "line")) {
                                        i = jsonReader.nextInt();
                                    } else if (Intrinsics.areEqual(nextLocation, "column")) {
                                        i2 = jsonReader.nextInt();
                                    } else {
                                        jsonReader.skipValue();
                                    }
                                }
                                jsonReader.endObject();
                                arrayList2.add(new Error.Location(i, i2));
                            }
                            jsonReader.endArray();
                        }
                        continue;
                    case "message":
                        str = jsonReader.nextString();
                        if (str == null) {
                            str = "";
                        }
                        continue;
                    default:
                        break;
                }

                // Field names outside the four handled above are collected here, and the map is
                // created only for the first of them, so it stays null when an error has only
                // standard fields.
                if (linkedHashMap == null) {
                    linkedHashMap = new LinkedHashMap();
                }
                linkedHashMap.put(next, Adapters.NullableAnyAdapter.fromJson(jsonReader, CustomScalarAdapters.Empty));
            }

            jsonReader.endObject();
            // Arguments go in the order message, locations, path, extensions, then the map of
            // other fields.
            arrayList.add(new Error(str, arrayList2, arrayList3, map, linkedHashMap));
        }

        jsonReader.endArray();
        return arrayList;
    }

    /**
     * Loads the whole stored map, overwrites only the six keys with the current static values
     * (nulls included), and writes it back, so other entries already in the map are kept.
     */
    public static void saveUserInfo() {
        Map<String, Object> map = getUserInfoMap();
        map.put(EMAIL_KEY, email);
        map.put(USER_TOKEN_KEY, userToken);
        map.put(DEVICE_TOKEN_KEY, deviceToken);
        map.put(USERCENTRICS_CMP_KEY, usercentricsCmp);
        map.put(VALUATE_CAR_KEY, valuateCar);
        map.put(FAVORITE_CARS_KEY, favoriteCars);
        // Stored under the USER_INFO name using AppDelegate.instance as the context, the same pair
        // that getUserInfoMap reads.
        AppConfig.lock.writeObject(map, USER_INFO, AppDelegate.instance);
    }

    /**
     * Turns each of vendor.f, vendor.i and vendor.l_2 into a list of the a_2 ids of its IdAndName
     * items, keeping list order, and passes the three lists to StorageVendor in that order.
     */
    public static final StorageVendor toStorageVendor(TCFVendor vendor) {
        List vendors = vendor.f;

        // collectionSizeOrDefault gives the exact size for a Collection and 10 for any other
        // Iterable, and that only sets the initial capacity.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(vendors, 10));
        Iterator iterator = vendors.iterator();

        while (iterator.hasNext()) {
            arrayList.add(Integer.valueOf(((IdAndName) iterator.next()).a_2));
        }

        List dataDeclarations = vendor.i;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataDeclarations, 10));
        iterator = dataDeclarations.iterator();
        while (iterator.hasNext()) {
            arrayList2.add(Integer.valueOf(((IdAndName) iterator.next()).a_2));
        }

        List purposes = vendor.l_2;
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(purposes, 10));
        iterator = purposes.iterator();
        while (iterator.hasNext()) {
            arrayList3.add(Integer.valueOf(((IdAndName) iterator.next()).a_2));
        }

        return new StorageVendor(arrayList, arrayList2, arrayList3);
    }

    /**
     * Builds a Compose Density from the context's current font scale and display density, with a
     * converter that maps font sizes for that scale.
     */
    public static final Density createDisplayScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        float density = context.getResources().getDisplayMetrics().density;
        FontScaleConverter fontScaleSource = FontScaleConverterFactory.INSTANCE.forScale(fontScale);

        // Falls back to LinearFontScaleConverter when forScale gives no source for this font scale.
        if (fontScaleSource == null) {
            fontScaleSource = (FontScaleConverter) newComposeUnit("LinearFontScaleConverter", new Class[]{float.class}, fontScale);
        }

        // The DensityWithConverter constructor takes density, font scale and converter in that
        // order, matching the Class array.
        return (Density) newComposeUnit("DensityWithConverter", new Class[]{float.class, float.class, FontScaleConverter.class}, density, fontScale, fontScaleSource);
    }

    /**
     * Throws IllegalArgumentException unless the first three arrays hold exactly 16 bytes each;
     * data4 is passed as the PBKDF2 salt and its length is not checked.
     */
    public static SecretKeySpec deriveAesKey(byte[] data1, byte[] data2, byte[] data3, byte[] data4) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (data1.length != 16 || data2.length != 16 || data3.length != 16) {
            throw new IllegalArgumentException("invalid data for generating the key.");
        } else {
            // Shifts data1 in place, so the caller's array is changed by this call and a second
            // call with the same array gives a different key.
            shiftBytes(-4, data1);
            // Traced for one byte: data1 0x01 shifted left by 4 gives 0x10, XOR data2 0x03 gives
            // 0x13, the right shift by 6 below gives 0x00, XOR data3 0x05 gives 0x05, which is hex
            // "05".
            byte[] xoredData = xorBytes(data1, data2);
            shiftBytes(6, xoredData);
            byte[] finalData = xorBytes(xoredData, data3);

            // 16 bytes become a 32-character hex string, two characters per byte, which serves as
            // the PBKDF2 password.
            String encodedPassword = Hex.encodeHexString(finalData);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");

            // 5000 iterations and a 128-bit output give a 16-byte key.
            Key key = secretKeyFactory.generateSecret(
                    new PBEKeySpec(encodedPassword.toCharArray(), data4, 5000, 128));

            return new SecretKeySpec(key.getEncoded(), "AES");
        }
    }

    /**
     * Negative bits shift each byte left by -bits and zero or positive bits shift it right; bits
     * of 0 leaves the array unchanged. The array is changed in place.
     */
    public static void shiftBytes(int bits, byte[] data) {
        for (int i = 0; i < data.length; ++i) {
            if (bits < 0) {
                // The byte is promoted to int, shifted, then cut back to its low 8 bits: 0x81
                // shifted left by 4 is 0x810, stored as 0x10.
                data[i] <<= -bits;
            } else {
                // The right shift is arithmetic on the sign-extended int, so negative bytes fill
                // with ones: 0x81 (-127) shifted right by 6 gives -2, stored as 0xFE.
                data[i] >>= bits;
            }
        }
    }

    /**
     * Returns a new array and leaves both inputs unchanged; arrays of different lengths throw, and
     * two empty arrays give an empty result.
     */
    public static byte[] xorBytes(byte[] left, byte[] right) {
        if (left.length != right.length) {
            throw new IllegalArgumentException("left and right must be the same length.");
        } else {
            byte[] xoredData = new byte[left.length];

            for (int i = 0; i < left.length; ++i) {
                xoredData[i] = (byte) (left[i] ^ right[i]);
            }

            return xoredData;
        }
    }

    /**
     * Maps each vendor's d to its StorageVendor in list order; a repeated d replaces the earlier
     * value but keeps the key's first position in the map.
     */
    public static final LinkedHashMap mapVendorsById(List vendors) {
        // The expected size is turned into a hash-map capacity and raised to at least 16.
        int size = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(vendors, 10));
        if (size < 16) {
            size = 16;
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        for (TCFVendor vendor : (Iterable<TCFVendor>) vendors) {
            linkedHashMap.put(vendor.d, toStorageVendor(vendor));
        }

        return linkedHashMap;
    }

    /**
     * Creates a new AnrReport record stamped with the app's version name and the current time;
     * nothing is written to disk here.
     */
    public static final o5.c_2 createAnrLog(String reason, String callstack) {
        o5.c_2 logFile = new o5.c_2();
        logFile.b = InstrumentData.Type.AnrReport;
        Context context = FacebookSdk.getApplicationContext();
        String packageName = context.getPackageName();
        String str = null;
        String versionName;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            } else {
                versionName = null;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            versionName = null;
        }

        logFile.d = versionName;
        logFile.e = reason;
        logFile.f = callstack;
        // Whole seconds since the epoch; the same value forms the file name below.
        logFile.g = System.currentTimeMillis() / 1000;

        // With g = 1234, the name is "anr_log_1234.json", whose prefix parseLogFile maps back to
        // AnrReport.
        str = new StringBuffer("anr_log_").append(logFile.g.toString()).append(".json").toString();
        logFile.a = str;
        return logFile;
    }

    /**
     * Like createAnrLog, but the reason and stack come from a throwable and the caller supplies
     * the type, which also chooses the file name prefix.
     */
    public static final o5.c_2 createThrowableLog(Throwable throwable, InstrumentData.Type type) {
        o5.c_2 logFile = new o5.c_2();
        logFile.b = type;

        Context context = FacebookSdk.getApplicationContext();
        String packageName = context.getPackageName();
        String versionName;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            } else {
                versionName = null;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            versionName = null;
        }

        logFile.d = versionName;
        // Uses the cause's toString when there is a cause, otherwise the throwable's own: a
        // RuntimeException wrapping IOException("x") gives "java.io.IOException: x". A null
        // throwable leaves both reason and stack null.
        logFile.e = throwable == null ? null : throwable.getCause() == null ? throwable.toString() : String.valueOf(throwable.getCause());

        String str = null;
        if (throwable != null) {
            // Frames of the throwable come first, then those of each cause in turn, all in one
            // flat JSON array stored as its string form.
            JSONArray stackTraceArray = new JSONArray();
            // Stops when a throwable is its own cause.
            Throwable previous = null;
            Throwable exception = throwable;
            while (exception != null && exception != previous) {
                StackTraceElement[] stackTrace = exception.getStackTrace();

                for (StackTraceElement stackTraceElement : stackTrace) {
                    stackTraceArray.put(stackTraceElement.toString());
                }
                previous = exception;
                exception = exception.getCause();
            }

            str = stackTraceArray.toString();
        }

        logFile.f = str;
        logFile.g = System.currentTimeMillis() / 1000;

        StringBuffer stringBuffer = new StringBuffer();
        int ordinal = type.ordinal();

        // Depends on the declaration order of InstrumentData.Type: ordinals 1 to 5 map to the prefixes that
        // parseLogFile recognises. Reordering the enum renames files. Any other ordinal yields
        // "Unknown" with no underscore, so the name becomes "Unknown<seconds>.json".
        String str2 = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? "Unknown" : "thread_check_log_" : "shield_log_" : "crash_log_" : "anr_log_" : "analysis_log_";

        str = stringBuffer.append(str2).append(logFile.g.toString()).append(".json").toString();
        logFile.a = str;
        return logFile;
    }

    /**
     * Reads image entries in one of two layouts and returns one SearchSummary per entry; when
     * neither array key is present, or its value is not an array, the list is empty.
     */
    public static ArrayList parseImages(JSONObject json) {
        SearchSummary inspectionImage;
        ArrayList<SearchSummary> arrayList = new ArrayList();
        JSONArray inspectionImagesList = null;

        // "displayable_images" is preferred when both keys exist, and the loop below tests for the
        // same key to choose how each entry is read.
        try {
            if (json.has("displayable_images")) {
                inspectionImagesList = json.getJSONArray("displayable_images");
            } else if (json.has("images")) {
                inspectionImagesList = json.getJSONArray("images");
            }
        } catch (JSONException e) {
        }

        try {
            // A JSONException from an entry that is not an object ends the whole loop, keeping the
            // items added before it.
            for (int i = 0; inspectionImagesList != null && i < inspectionImagesList.length(); i++) {
                if (!json.has("displayable_images")) {
                    JSONObject jsonObject = inspectionImagesList.getJSONObject(i);
                    inspectionImage = new SearchSummary();
                    // Fields are read in order label, key, value; the first missing one stops the
                    // rest, yet the partly filled item is still added.
                    try {
                        inspectionImage.label = jsonObject.getString("app_listing_url");
                        inspectionImage.key = jsonObject.getString("main_url");
                        inspectionImage.value = jsonObject.getString("medium_url");
                        jsonObject.getString("id");
                    } catch (JSONException e2) {
                    }
                    arrayList.add(inspectionImage);
                } else {
                    // In this layout each entry wraps an "image" object, and its "url" (or "" when
                    // absent) goes into key, value and label alike.
                    JSONObject jsonObject2 = inspectionImagesList.getJSONObject(i).getJSONObject("image");
                    inspectionImage = new SearchSummary();
                    try {
                        jsonObject2.optString("id", "");
                        String optString = jsonObject2.optString("url", "");
                        inspectionImage.key = optString;
                        inspectionImage.value = optString;
                        inspectionImage.label = optString;
                    } catch (Exception e3) {
                    }
                    arrayList.add(inspectionImage);
                }
            }
        } catch (JSONException e) {
        }

        return arrayList;
    }

    /**
     * Orders null before any value, and two identical references, including two nulls, give 0
     * before compareTo is reached. For example, (null, "a") gives -1 and ("a", null) gives 1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        } else if (comparable == null) {
            return -1;
        } else if (comparable2 == null) {
            return 1;
        } else {
            return comparable.compareTo(comparable2);
        }
    }

    /**
     * Copies until read returns -1 and returns the byte count; neither stream is closed or
     * flushed. bufferSize must be positive, since a zero-length buffer makes read return 0 on
     * every call so the loop never ends.
     */
    public static final long copyStream(InputStream in, OutputStream out, int bufferSize) {
        try {
            byte[] b = new byte[bufferSize];
            int bytesRead = in.read(b);
            long totalBytesRead = 0;

            while (bytesRead >= 0) {
                out.write(b, 0, bytesRead);
                totalBytesRead += bytesRead;
                bytesRead = in.read(b);
            }

            return totalBytesRead;
        } catch (Throwable thrown) {
            // Any failure, a checked IOException included, leaves here unchanged even though the
            // method declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The boolean result of delete is ignored, so a file that could not be deleted is not
     * reported; only a thrown exception is logged.
     */
    public static final void deleteFileSafely(File file, PostHogConfig config) {
        try {
            file.delete();
        } catch (Throwable e) {
            config.getLogger().log("Error deleting the file " + file.getName() + ": " + e + ".");
        }
    }

    /**
     * Any exception from execute, such as a rejection, is swallowed, so the runnable may silently
     * never run.
     */
    public static final void executeSafely(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (Throwable unused) {
        }
    }

    /**
     * Returns false rather than throwing when exists() throws, and logs the exception through the
     * config's logger.
     */
    public static final boolean checkFileExists(File file, PostHogConfig config) {
        boolean exists;
        try {
            exists = file.exists();
        } catch (Throwable exception) {
            config.getLogger().log("Error deleting the file " + file.getName() + ": " + exception + ".");
            exists = false;
        }

        return exists;
    }

    /**
     * Keeps elements that are not blank, in their original order; each element must be a
     * CharSequence or the cast throws ClassCastException.
     */
    public static final ArrayList filterNotBlank(Iterable iterable) {
        ArrayList arrayList = new ArrayList();

        for (Object obj : iterable) {
            if (!StringsKt.isBlank((CharSequence) obj)) {
                arrayList.add(obj);
            }
        }

        return arrayList;
    }

    /**
     * Binary search over paragraphs sorted by character range: returns the index whose
     * [startIndex, endIndex) holds i, or -(insertion point + 1) when none does.
     */
    public static final int binarySearchByStart(int i, List iterable) {
        int i2 = 0;
        int size = iterable.size() - 1;
        while (i2 <= size) {
            int i3 = (i2 + size) >>> 1;
            ParagraphInfo info = (ParagraphInfo) iterable.get(i3);

            // With paragraphs [0,5) and [5,12) and i = 7: index 0 ends at 5, which is at most 7,
            // so the search moves right; index 1 holds 7, so the result is 1.
            int compareTo = info.getStartIndex() > i ? 1 : info.getEndIndex() <= i ? -1 : 0;
            if (compareTo >= 0) {
                if (compareTo <= 0) {
                    return i3;
                }
                size = i3 - 1;
            } else {
                i2 = i3 + 1;
            }
        }

        // For i = 20 in the same list the low bound passes both paragraphs and ends at 2, giving
        // -3.
        return -(i2 + 1);
    }

    /**
     * Same search as binarySearchByStart, but over the line range [startLineIndex, endLineIndex)
     * instead of the character range.
     */
    public static final int binarySearchByEnd(int i, List iterable) {
        int i2 = 0;
        int size = iterable.size() - 1;
        while (i2 <= size) {
            int i3 = (i2 + size) >>> 1;
            ParagraphInfo info = (ParagraphInfo) iterable.get(i3);

            int compareTo = info.getStartLineIndex() > i ? 1 : info.getEndLineIndex() <= i ? -1 : 0;
            if (compareTo >= 0) {
                if (compareTo <= 0) {
                    return i3;
                }
                size = i3 - 1;
            } else {
                i2 = i3 + 1;
            }
        }

        return -(i2 + 1);
    }

    /**
     * Recursively matches views against path starting at component i; i2 is the view's position
     * among its parent's visible children, and each match carries a key made of the indices taken
     * down the tree.
     */
    public static ArrayList findViewsByPath(View view, List path, int i, int i2, String mapKey) {
        // With mapKey "root" and i2 = 2 the key is "root.2", and that view's first visible child
        // gets "root.2.0".
        String str = mapKey + "." + i2;
        ArrayList arrayList = new ArrayList();

        if (view == null) {
            return arrayList;
        }

        if (i < path.size()) {
            PathComponent component = (PathComponent) path.get(i);

            // ".." continues the search at the next component among the view's visible siblings,
            // itself included, each with its own index; nothing below this view is searched.
            if (Intrinsics.areEqual(component.getClassName(), "..")) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ArrayList visibleChildren = getVisibleChildren((ViewGroup) parent);
                    int size = visibleChildren.size();

                    if (size > 0) {
                        int i3 = 0;
                        while (true) {
                            int i4 = i3 + 1;
                            arrayList.addAll(findViewsByPath((View) visibleChildren.get(i3), path, i + 1, i3, str));
                            if (i4 >= size) {
                                break;
                            }
                            i3 = i4;
                        }
                    }
                }
                return arrayList;
            }

            // "." matches the current view at once and ends this branch, whatever components
            // follow.
            if (Intrinsics.areEqual(component.getClassName(), ".")) {
                arrayList.add(new CodelessMatcher.MatchedView(view, str));
                return arrayList;
            }

            // An index of -1 accepts any sibling position; any other value must equal i2.
            int i5 = component.getIndex();
            if (i5 != -1 && i2 != i5) {
                return arrayList;
            }

            // Without an exact canonical name match, a name that contains "android." still matches
            // when its last dot-separated part equals the view's simple class name.
            String canonicalName = view.getClass().getCanonicalName();
            String str2 = component.getClassName();
            if (!Intrinsics.areEqual(canonicalName, str2)) {
                Pattern compile = Pattern.compile(".*android\\..*");

                if (!compile.matcher(str2).matches()) {
                    return arrayList;
                }

                List nameParts = StringsKt.split(str2, new String[]{"."}, false, 0);
                if (((Collection) nameParts).isEmpty()) {
                    return arrayList;
                }

                if (!view.getClass().getSimpleName().equals((String) nameParts.get(nameParts.size() - 1))) {
                    return arrayList;
                }
            }

            // Bitmask of the attributes that must match: 1 id, 2 text, 4 tag, 8 description, 0x10 hint.
            int i6 = component.getMatchBitmask();
            if (((i6 & 1) > 0) && component.getId() != view.getId()) {
                return arrayList;
            }

            if ((i6 & 2) > 0) {
                String text = ViewHierarchy.getTextOfView(view);

                String preparedText = Utility.sha256hash(text);
                String encodedText = Utility.coerceValueIfNullOrEmpty(preparedText, "");

                String str3 = component.getText();

                // Text, description, hint and tag each match either the raw value or its SHA-256
                // hash ("" when there is none).
                if (!Intrinsics.areEqual(str3, text) && !Intrinsics.areEqual(str3, encodedText)) {
                    return arrayList;
                }
            }

            if ((i6 & 8) > 0) {
                CharSequence contentDescription = view.getContentDescription();
                String charSequence = contentDescription == null ? "" : contentDescription.toString();

                String preparedDescription = Utility.sha256hash(charSequence);
                String encodedDescription = Utility.coerceValueIfNullOrEmpty(preparedDescription, "");

                String str4 = component.getDescription();

                if (!Intrinsics.areEqual(str4, charSequence) && !Intrinsics.areEqual(str4, encodedDescription)) {
                    return arrayList;
                }
            }

            if ((i6 & 0x10) > 0) {
                String hint = ViewHierarchy.getHintOfView(view);

                String preparedHint = Utility.sha256hash(hint);
                String encodedHint = Utility.coerceValueIfNullOrEmpty(preparedHint, "");

                String str5 = component.getHint();

                if (!Intrinsics.areEqual(str5, hint) && !Intrinsics.areEqual(str5, encodedHint)) {
                    return arrayList;
                }
            }

            if ((i6 & 4) > 0) {
                Object tag = view.getTag();
                String tag2 = tag == null ? "" : tag.toString();

                String preparedTag = Utility.sha256hash(tag2);
                String encodedTag = Utility.coerceValueIfNullOrEmpty(preparedTag, "");

                String str6 = component.getTag();

                if (!Intrinsics.areEqual(str6, tag2) && !Intrinsics.areEqual(str6, encodedTag)) {
                    return arrayList;
                }
            }

            // Only the last component adds the view; a match on an earlier component just passes
            // the search to the children with the next index.
            if (i == path.size() - 1) {
                arrayList.add(new CodelessMatcher.MatchedView(view, str));
            }
        } else {
            // Once past the end of path, each view reached is added, and its visible children are
            // searched as well.
            arrayList.add(new CodelessMatcher.MatchedView(view, str));
        }

        // Each visible child is searched with component i + 1 and its own visible-child index, and
        // all matches are gathered in child order.
        if (view instanceof ViewGroup) {
            ArrayList visibleChildren = getVisibleChildren((ViewGroup) view);
            int size = visibleChildren.size();
            if (size > 0) {
                int i7 = 0;
                while (true) {
                    int i8 = i7 + 1;

                    arrayList.addAll(findViewsByPath((View) visibleChildren.get(i7), path, i + 1, i7, str));
                    if (i8 >= size) {
                        return arrayList;
                    }
                    i7 = i8;
                }
            } else {
                return arrayList;
            }
        } else {
            return arrayList;
        }
    }

    /**
     * Returns the children whose visibility is View.VISIBLE, in child order; INVISIBLE and GONE
     * children are left out.
     */
    public static ArrayList getVisibleChildren(ViewGroup viewGroup) {
        ArrayList arrayList2 = new ArrayList();
        int childCount = viewGroup.getChildCount();
        if (childCount > 0) {
            int i = 0;
            while (true) {
                int i3 = i + 1;
                View childAt = viewGroup.getChildAt(i);
                if (childAt.getVisibility() == 0) {
                    arrayList2.add(childAt);
                }
                if (i3 >= childCount) {
                    break;
                }
                i = i3;
            }
        }
        return arrayList2;
    }

    /**
     * Returns one Base64 SHA-1 digest per signing signature, joined by ":", or "" when the package
     * is not found or SHA-1 is unavailable.
     */
    public static final String getAppSignatureHash(Context context) {
        try {
            Signature[] signatureArr = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            // digest() resets the MessageDigest, so each entry is the hash of one signature alone,
            // not of all signatures read so far.
            for (Signature signature : signatureArr) {
                instance.update(signature.toByteArray());
                sb.append(Base64.encodeToString(instance.digest(), 0));
                sb.append(":");
            }
            // Removes the trailing ":" left by the last signature; with no signatures the string
            // stays empty.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String sb2 = sb.toString();
            return sb2;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException unused) {
            return "";
        }
    }

    /**
     * Saving writes every cached field, not only the token, back into the stored map.
     */
    public static void setDeviceToken(String token) {
        deviceToken = token;
        saveUserInfo();
    }

    /**
     * Reads from the stored map only while the cached field is null; a non-String value stored
     * under the key makes the cast throw ClassCastException.
     */
    public static String getDeviceToken() {
        if (deviceToken == null) {
            deviceToken = (String) getUserInfoMap().get(DEVICE_TOKEN_KEY);
        }
        return deviceToken;
    }

    public static String getEmail() {
        if (email == null) {
            email = (String) getUserInfoMap().get(EMAIL_KEY);
        }
        return email;
    }

    /**
     * Never returns null: a missing or non-ArrayList stored value is replaced by an empty list,
     * which is cached but not stored until saveUserInfo runs.
     */
    public static ArrayList getFavoriteCars() {
        if (favoriteCars == null) {
            Object obj = getUserInfoMap().get(FAVORITE_CARS_KEY);
            ArrayList arrayList = obj instanceof ArrayList ? (ArrayList) obj : null;
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            favoriteCars = arrayList;
        }

        ArrayList favoriteCars1 = favoriteCars;
        return favoriteCars1 == null ? new ArrayList() : favoriteCars1;
    }

    public static String getUserToken() {
        if (userToken == null) {
            userToken = (String) getUserInfoMap().get(USER_TOKEN_KEY);
        }
        return userToken;
    }

    /**
     * Returns the stored map, or a new empty map when nothing is stored or the stored object is
     * not a HashMap; callers change the map they get and must save it to keep changes.
     */
    public static HashMap getUserInfoMap() {
        Object readObject = AppConfig.lock.readObject(USER_INFO, AppDelegate.instance);
        HashMap<String, Object> hashMap = readObject instanceof HashMap ? (HashMap<String, Object>) readObject : null;
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        return hashMap;
    }

    /**
     * Prefers the URL whose a_2 equals the settings' d, then the "en" one, then the first of the
     * list. Each search takes the first match.
     */
    public static final com.usercentrics.tcf.core.model.gvl.VendorUrl findVendorUrl(com.usercentrics.sdk.services.tcf.interfaces.TCFVendor vendor,com.usercentrics.sdk.v2.settings.data.UsercentricsSettings usercentricsSettings) {
        // Each search below scans vendor.w from its start and stops at the first match.
        List<com.usercentrics.tcf.core.model.gvl.VendorUrl> vendorUrls = vendor.w;
        Object baseUrl = null;
        Iterator iterator = vendorUrls.iterator();

        // Leaves baseUrl null when no URL's a_2 equals the settings' d.
        while (true) {
            if (iterator.hasNext()) {
                Object vendorUrl = iterator.next();
                if (!Intrinsics.areEqual(((com.usercentrics.tcf.core.model.gvl.VendorUrl) vendorUrl).a_2, usercentricsSettings.d)) {
                    continue;
                }
                baseUrl = vendorUrl;
            }
            break;
        }
        com.usercentrics.tcf.core.model.gvl.VendorUrl vendorUrl1 = (com.usercentrics.tcf.core.model.gvl.VendorUrl) baseUrl;
        Iterator iterator2 = vendorUrls.iterator();

        // The loop runs again only while skipping non-matching entries, and returns once it finds
        // an "en" URL or reaches the end of the list.
        while (true) {
            Object vendorUrl = null;
            if (iterator2.hasNext()) {
                Object vendorUrl2 = iterator2.next();
                if (!Intrinsics.areEqual(((com.usercentrics.tcf.core.model.gvl.VendorUrl) vendorUrl2).a_2, "en")) {
                    continue;
                }

                vendorUrl = vendorUrl2;
            }

            // With no match of either kind the first URL is returned, and null when vendor.w is
            // empty.
            return (com.usercentrics.tcf.core.model.gvl.VendorUrl) (vendorUrl1 != null ? vendorUrl1 : vendorUrl != null ? vendorUrl : CollectionsKt.firstOrNull(vendorUrls));
        }
    }

    /**
     * Checks only the cached field and never reads storage, so it gives false until getUserToken
     * has loaded the token or the field has been assigned.
     */
    public static boolean hasUserToken() {
        return userToken != null;
    }

    // Rethrows the original exception unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, and the RuntimeException return type lets
        // callers write "throw sneakyThrow(e)" so they need no return after it.
        throw (T) thrown;
    }

    // DensityWithConverter and LinearFontScaleConverter are private to Compose's ui-unit, so
    // createDisplayScale reaches their constructors by reflection.
    private static Object newComposeUnit(String name, Class[] types, Object... args) {
        // Any reflective failure (class or constructor missing, access denied, or the constructor
        // throwing) comes out as an IllegalStateException that wraps it.
        try {
            java.lang.reflect.Constructor constructor = Class.forName("androidx.compose.ui.unit." + name).getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
