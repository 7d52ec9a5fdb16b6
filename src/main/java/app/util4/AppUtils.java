/*
 * Static helpers for an Android app, loosely grouped: tag-prefixed logging, reading the referrer
 * from an Intent, a small JSON file cache in the instrument folder of the cache directory,
 * building network requests, walking a semantics node tree, packing and adjusting size constraints
 * in a long, flattening JSON into query strings, index checks and stack-trace inspection. The
 * cache read, write and delete helpers share one directory from getInstrumentCacheDir, and a
 * failed read removes its file. Several constraint builders and adjusters go through
 * createConstraints, which validates its arguments before packConstraints encodes them using the
 * size classes from getBitsForSize.
 */
package app.util4;

import B0.W_2;

import D0.d0_2;

import H6.B_2;

import Hd.A_2;
import Hd.x_2;

import J0.o_2;
import J0.r_2;

import L0.C_2;

import Qd.p_2;

import W4.v_2;
import W4.z_2;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import e2.F_2;

import ge.Z_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.encoding.Encoder;

import app.shared.L_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ud.t_2;

public abstract class AppUtils 
{
    public static Thread thread;

    /**
     * Logs only when Log.isLoggable allows ERROR for the prefixed tag; the exception is passed
     * along, so its stack trace is printed with the message.
     */
    public static void logError(String tag, String message, Exception e)
    {
        String tagTimed = buildTag(tag);
        if (Log.isLoggable(tagTimed, Log.ERROR))
        {
            Log.e(tagTimed, message, e);
        }
    }

    /**
     * obj is the only format argument, so formatString gets exactly one value: obj 42 with
     * "count=%d" logs count=42. String.format runs only after the isLoggable check passes, so
     * disabled debug logging costs no formatting.
     */
    public static void logDebug(Object obj, String tag, String formatString)
    {
        String tagTimed = buildTag(tag);
        if (Log.isLoggable(tagTimed, Log.DEBUG))
        {
            Log.d(tagTimed, String.format(formatString, obj));
        }
    }

    /**
     * Below API 26 the tag is cut to 23 characters, the longest tag older releases accept in
     * Log.isLoggable. The prefix takes 9 characters, so a base of up to 14 fits whole;
     * "NetworkRequests" gives a 24-character tag, which becomes "TRuntime.NetworkRequest" there
     * and stays whole on newer releases.
     */
    public static String buildTag(String tagBase)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            String tag = "TRuntime.".concat(tagBase);
            if (tag.length() > 23)
            {
                tag = tag.substring(0, 23);
            }
            return tag;
        }
        return "TRuntime.".concat(tagBase);
    }

    /**
     * Builds an insertion-ordered map with $referrer and, when a host can be found,
     * $referring_domain. The Uri extra wins over the name extra, and the result can be empty when
     * the Intent carries neither.
     */
    public static final LinkedHashMap extractReferrer(Intent intent, ea.b_2 config)
    {
        LinkedHashMap referrerMap = new LinkedHashMap();
        String host;
        String referrerName = null;
        Uri referrer = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            referrer = (Uri)intent.getParcelableExtra("android.intent.extra.REFERRER");
            referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        }
        else
        {
            referrer = (Uri)intent.getParcelableExtra("android.intent.extra.REFERRER");
            referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        }

        // A Uri referrer with a host returns at once, so the name extra is never consulted. A Uri
        // without a host falls through, and its $referrer value can then be replaced by the name
        // below.
        if (referrer != null)
        {
            referrerMap.put("$referrer", referrer.toString());
            host = referrer.getHost();
            if (host != null)
            {
                referrerMap.put("$referring_domain", host);
                return referrerMap;
            }
        }

        if (referrerName != null)
        {
            // This put overwrites any $referrer stored from a host-less Uri, because the key is
            // the same.
            referrerMap.put("$referrer", referrerName);
            Uri referrerNameUri = null;
            Throwable parseException = null;

            parseException = null;
            // A parse failure is caught and handed to config.l_2.a as text instead of escaping.
            // The map then keeps $referrer with no domain.
            try 
            {
                referrerNameUri = Uri.parse(referrerName);
            }
            catch (Throwable e)
            {
                parseException = e;
            }

            if (parseException != null)
            {
                config.l_2.a("Error parsing string: " + referrerName + ". Exception: " + parseException + ".");
            }
            if (referrerNameUri != null)
            {
                host = referrerNameUri.getHost();
                if (host != null)
                {
                    referrerMap.put("$referring_domain", host);
                }
            }
        }

        return referrerMap;
    }

    /**
     * Does nothing when the directory cannot be obtained or fileName is null. The boolean from
     * File.delete is ignored, so deleting a missing file is not an error.
     */
    public static final void deleteCachedFile(String fileName)
    {
        File cacheDir = getInstrumentCacheDir();
        if (cacheDir != null && fileName != null)
        {
            new File(cacheDir, fileName).delete();
        }
    }

    /**
     * The read, write and delete helpers all resolve files here, so the instrument folder is
     * created on first use. Null means the folder neither existed nor could be made, and those
     * callers then skip their work.
     */
    public static final File getInstrumentCacheDir()
    {
        Context context = v_2.a();
        File cacheDir = new File(context.getCacheDir(), "instrument");
        if (cacheDir.exists() || cacheDir.mkdirs())
        {
            return cacheDir;
        }
        return null;
    }

    /**
     * FileOutputStream opens in truncate mode, so an existing file of that name is replaced, with
     * bytes encoded in the charset held by Qd.a.a. Null arguments or a missing directory make it a
     * no-op, and write errors give the caller no signal.
     */
    public static final void writeCachedFile(String fileName, String content)
    {
        File cacheDir = getInstrumentCacheDir();
        if (cacheDir == null || fileName == null || content == null)
        {
            return;
        }

        File file = new File(cacheDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            Charset charset = Qd.a.a;
            byte[] bytes = content.getBytes(charset);
            fos.write(bytes);
            fos.close();
            return;
        }
        catch (Exception ex)
        {
            // suppressed
        }
    }

    /**
     * Reads the whole file through L_2.K and parses it as one JSON object. Any failure, including
     * a missing file or text that is not a JSON object, deletes the file and returns null, so a
     * broken entry is not hit again on the next read.
     */
    public static final JSONObject readCachedJson(String fileName)
    {
        File cacheDir = getInstrumentCacheDir();
        if (cacheDir != null)
        {
            File file = new File(cacheDir, fileName);
            try {
                String content = L_2.K(new FileInputStream(file));
                return new JSONObject(content);
            }
            catch (Exception e)
            {
                deleteCachedFile(fileName);
            }
        }
        return null;
    }

    /**
     * An empty array returns before any request is built. params holds items as one JSON-encoded
     * string under key, then every entry from L_2.o(); an entry named like key replaces it. A
     * JSONException while filling params drops the whole send.
     */
    public static final void postInstrumentsRequest(String key, JSONArray items, z_2 callback)
    {
        if (items.length() == 0)
        {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put(key, items.toString());
            JSONObject meta = L_2.o();
            if (meta != null)
            {
                Iterator<String> keys = meta.keys();
                while (keys.hasNext())
                {
                    String metaKey = keys.next();
                    params.put(metaKey, meta.get(metaKey));
                }
            }
        }
        catch (JSONException e)
        {
            return;
        }

        String url = W4.D_2.j;
        Object[] args = new Object[] {v_2.b()};
        // The endpoint is the value of v_2.b() with /instruments appended. It goes to B_2.s
        // together with params and callback, and .d() is then invoked on the result.
        String endpoint = String.format("%s/instruments", args);
        B_2.s(null, endpoint, params, callback).d();
    }

    /**
     * Walks the subtree below parentNode and hands matching nodes to visitor.i wrapped in I0.m_2.
     * depth rises only for reported nodes, so it counts reported ancestors rather than tree
     * levels.
     */
    public static final void collectSemanticsNodes(
        o_2 parentNode,
        int depth,
        I0.k_2 visitor)
    {
        // stack starts with room for 16 nodes and is kept across jumps back to the outer loop, so
        // siblings already held are still visited after a child list is added.
        U.d_2 stack = new U.d_2(new o_2[16]);
        List children = parentNode.g(false, false, false);

        nextChildren:
        while (true)
        {
            stack.g(stack.c, children);
            while (stack.o())
            {
                o_2 current = (o_2)stack.q(stack.c - 1);

                // Skipped nodes take their descendants with them
                d0_2 coordinator = current.c();
                if (coordinator != null && coordinator.A0())
                {
                    continue;
                }

                J0.j_2 config = current.d;
                LinkedHashMap map = config.a;
                // Either of these two keys in the node's config map excludes the node in the same
                // way as the coordinator check above.
                if (map.containsKey(r_2.m) || map.containsKey(r_2.i))
                {
                    continue;
                }

                // A null coordinator passes the A0 check above, because that check needs a
                // non-null coordinator. Reaching this point without one therefore ends the walk
                // with an exception instead of measuring bounds.
                coordinator = current.c();
                if (coordinator == null)
                {
                    X4.h_2.D("Expected semantics node to have a coordinator.");
                    throw null;
                }

                k0.d_2 bounds = W_2.e(coordinator);
                // Bounds are rounded before the emptiness test. For example, left 10.4 and right
                // 10.4 both round to 10, so the node and everything under it are skipped.
                int left = Math.round(bounds.a);
                int top = Math.round(bounds.b);
                int right = Math.round(bounds.c);
                int bottom = Math.round(bounds.d);

                X0.h_2 boundsRect = new X0.h_2(left, top, right, bottom);
                boolean isEmpty = left >= right || top >= bottom;

                if (isEmpty)
                {
                    continue;
                }

                Gd.e_2 action = (Gd.e_2)config.a.get(J0.i.e);
                J0.h_2 progressEntry = (J0.h_2)map.get(r_2.p);

                // A node is reported only when it has both the J0.i.e action and an r_2.p entry
                // whose value is above 0; a value of exactly 0 falls through to the child scan. A
                // reported node's own subtree is searched by the recursive call at depth + 1, not
                // through stack.
                if (action != null && progressEntry != null
                    && ((Number)((Gd.a)progressEntry.b).b()).floatValue() > 0.0f)
                {
                    int nextDepth = depth + 1;
                    I0.m_2 semanticsNode = new I0.m_2(current, nextDepth, boundsRect, coordinator);
                    visitor.i(semanticsNode);
                    collectSemanticsNodes(current, nextDepth, visitor);
                    continue;
                }

                // Unreported nodes add nothing to visitor. The labelled continue returns to the
                // outer loop so their children join stack at the current depth.
                children = current.g(false, false, false);
                continue nextChildren;
            }
            return;
        }
    }

    /**
     * API 28 and later use getLongVersionCode, which also carries the major version in its upper
     * 32 bits. Older releases widen the int versionCode field.
     */
    public static final long getVersionCode(PackageInfo packageInfo)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            return packageInfo.getLongVersionCode();
        }
        return (long)packageInfo.versionCode;
    }

    /**
     * Joins keys in jsonObject's iteration order with &. An array repeats key[] for each element,
     * and an object element expands to key[][field]. For example,
     * {"q":"red","tags":["a","b"],"f":[{"c":"x"}]} gives q=red&tags[]=a&tags[]=b&f[][c]=x.
     */
    public static String toQueryString(JSONObject jsonObject)
    {
        StringBuilder queryString = new StringBuilder("");
        String delimiter = "";

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext())
        {
            String key = keys.next();
            // A JSONException on one key is logged and the loop moves to the next key. Pieces
            // already appended for that key stay, and delimiter keeps its value.
            try {
                Object value = jsonObject.get(key);
                if (value instanceof JSONArray)
                {
                    JSONArray array = (JSONArray)value;
                    String arrayKey = String.valueOf(key) + "[]";
                    for (int i = 0; i < array.length(); i++)
                    {
                        if (array.optJSONObject(i) != null)
                        {
                            Iterator<String> objKeys = array.getJSONObject(i).keys();
                            while (objKeys.hasNext())
                            {
                                String objKey = objKeys.next();
                                queryString.append(delimiter)
                                    .append(arrayKey)
                                    .append("[")
                                    .append(objKey)
                                    .append("]=")
                                    .append(array.getJSONObject(i).getString(objKey).toString());
                                delimiter = "&";
                            }
                        }
                        else if (array.optString(i) != null)
                        {
                            queryString.append(delimiter)
                                .append(arrayKey)
                                .append("=")
                                .append(array.optString(i).toString());
                            delimiter = "&";
                        }
                    }
                }
                else
                {
                    queryString.append(delimiter)
                        .append(key)
                        .append("=")
                        .append(value.toString());
                    delimiter = "&";
                }
            }
            catch (JSONException e)
            {
                Log.e("Error in feed factory: ", e.getLocalizedMessage());
            }
        }

        return queryString.toString();
    }

    /**
     * Every field except e is read with optString, which returns an empty string instead of
     * throwing for a missing key. Only the search_params lookup can throw, and it runs last, so
     * the other five fields are already set when it fails.
     */
    public static T3.g_2 parseFeedItem(JSONObject object)
    {
        T3.g_2 item = new T3.g_2();
        try {
            item.a = object.optString("title");
            item.b = object.optString("subtitle");
            item.c = object.optString("image_url");
            item.d = object.optString("tracking_id");
            item.f = object.optString("customer_state");
            item.e = toQueryString(object.getJSONObject("search_params"));
        }
        catch (JSONException e)
        {
            // ignored; the fields read so far are kept
        }
        return item;
    }

    /**
     * Accepts the hex with or without a leading #, adding one in the else branch. Color.parseColor
     * throws on malformed or unknown input; that is passed with the input to eb.c_2.a_2.c and
     * turned into a null return, so callers must handle null.
     */
    public static final Integer parseHexColor(String hex)
    {
        int color = 0;
        try {
            if (p_2.r0(hex, "#", false))
            {
                color = Color.parseColor(hex);
            }
            else
            {
                color = Color.parseColor("#".concat(hex));
            }
        }
        catch (Throwable error)
        {
            eb.c_2.a_2.c("Error when parsing color with HEX<" + hex + ">", error);
            return null;
        }
        return color;
    }

    /**
     * Each broken rule ends the call in an exception through C6.a.b0 and the throw after it, so no
     * invalid combination reaches packConstraints. Width is checked before height, so (10, 5, 0,
     * 0) fails on width first.
     */
    public static final long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight)
    {
        if (!(maxWidth >= minWidth))
        {
            C6.a.b0("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")");
            throw null;
        }
        if (!(maxHeight >= minHeight))
        {
            C6.a.b0("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")");
            throw null;
        }
        if (!(minWidth >= 0 && minHeight >= 0))
        {
            C6.a.b0("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0");
            throw null;
        }

        return packConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * maskBits & 2 makes width unbounded and maskBits & 8 makes height unbounded; otherwise the
     * given size becomes that axis's maximum. Both minimums are 0, so (300, 400, 2) becomes
     * createConstraints(0, Integer.MAX_VALUE, 0, 400).
     */
    public static long createMaxConstraints(int minWidth, int minHeight, int maskBits)
    {
        int maxWidth = ((maskBits & 2) != 0) ? Integer.MAX_VALUE : minWidth;
        int maxHeight = ((maskBits & 8) != 0) ? Integer.MAX_VALUE : minHeight;
        return createConstraints(0, maxWidth, 0, maxHeight);
    }

    public static final long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight)
    {
        // An unbounded max of Integer.MAX_VALUE takes no size class here, so the min decides the
        // size class for that axis instead.
        int heightTarget = (maxHeight == Integer.MAX_VALUE) ? minHeight : maxHeight;
        int heightBits = getBitsForSize(heightTarget);

        int widthTarget = (maxWidth == Integer.MAX_VALUE) ? minWidth : maxWidth;
        int widthBits = getBitsForSize(widthTarget);

        // The two size classes must fit in 31 bits together. getBitsForSize returns 255 for sizes
        // of 262143 and up, so such a size always lands in this throw.
        if (widthBits + heightBits > 31)
        {
            throw new IllegalArgumentException("Can't represent a width of " + widthTarget
                + " and height of " + heightTarget + " in Constraints");
        }

        int widthBitsResult = (int)0L;
        // Maximums are stored as max + 1. Integer.MAX_VALUE + 1 overflows to a negative number and
        // is clamped to 0, so 0 in that slot marks an unbounded axis.
        int bitsForMaxWidth = maxWidth + 1;
        bitsForMaxWidth = bitsForMaxWidth >= 0 ? bitsForMaxWidth : 0;

        int bitsForMaxHeight = maxHeight + 1;
        bitsForMaxHeight = bitsForMaxHeight >= 0 ? bitsForMaxHeight : 0;

        // Width's size class selects a two-bit code: 13 gives 0, 15 gives 1, 16 gives 2 and 18
        // gives 3.
        switch (widthBits)
        {
        case 13:
            widthBitsResult = 0;
            break;
        case 18:
            widthBitsResult = 3;
            break;
        case 15:
            widthBitsResult = 1;
            break;
        case 16:
            widthBitsResult = 2;
            break;
        default:
            break;
        }

        // shiftTotal comes from the code's two bits: codes 0, 1, 2 and 3 give 0, 2, 3 and 5.
        // minHeight therefore sits at shift 15, 17, 18 or 20, and maxHeight + 1 at shift 46, 48,
        // 49 or 51.
        long heightBitsResult = (long)widthBitsResult & 1L;
        long widthShift = heightBitsResult << 1;
        long heightShift = ((long)widthBitsResult & 2L) >> 1;
        long shiftTotal = widthShift + (heightShift * 3L);

        // The code fills the low two bits, minWidth starts at shift 2, and maxWidth + 1 always
        // starts at shift 33. Example: (0, 100, 0, 200) has both targets below 8191, so the code
        // is 0 and the result is 101L << 33 | 201L << 46.
        return (long)minWidth << 2 | (long)widthBitsResult | (long)bitsForMaxWidth << 33
            | (long)minHeight << (int)(shiftTotal + 15L)
            | (long)bitsForMaxHeight << (int)(shiftTotal + 46L);
    }

    /**
     * Returns the smallest class whose threshold the size is below, so 10000 needs 15 bits and
     * 70000 needs 18. The value 255 is a marker no sum of two classes can fit.
     */
    public static final int getBitsForSize(int size)
    {
        if (size < 8191)
        {
            return 13;
        }
        if (size < 32767)
        {
            return 15;
        }
        if (size < 65535)
        {
            return 16;
        }
        if (size < 262143)
        {
            return 18;
        }
        return 255;
    }

    /**
     * Uses the same thresholds as getBitsForSize, paired with a limit that shrinks as the size
     * grows: a size under 8191 gets 262142, and one under 262143 gets 8190. Sizes of 262143 and
     * above throw here, while getBitsForSize returns 255 for them.
     */
    public static final int getMaxSizeBits(int size)
    {
        if (size < 8191)
        {
            return 262142;
        }
        if (size < 32767)
        {
            return 65534;
        }
        if (size < 65535)
        {
            return 32766;
        }
        if (size < 262143)
        {
            return 8190;
        }
        throw new IllegalArgumentException(P5.a.l(size, "Can't represent a size of ", " in Constraints"));
    }

    public static W4.D_2 createAppIndexingRequest(
        String treeJson,
        W4.a callback,
        String baseUrl)
    {
        String url = W4.D_2.j;
        Object[] args = new Object[] {baseUrl};
        // Locale.US keeps the formatting independent of the device locale.
        String formatted = String.format(Locale.US, "%s/app_indexing", args);

        W4.D_2 request = B_2.s(callback, formatted, null, null);
        // An existing Bundle from B_2.s is extended in place; otherwise a new one is made and
        // stored back into request.d before the method returns.
        Bundle params = request.d;
        if (params == null)
        {
            params = new Bundle();
        }

        params.putString("tree", treeJson);

        Context context = v_2.a();
        // versionName stays empty when the package lookup fails. PackageInfo.versionName can
        // itself be null, and putString stores that as is.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        }
        catch (android.content.pm.PackageManager.NameNotFoundException nnfe)
        {
            // suppressed
        }

        params.putString("app_version", versionName);
        params.putString("platform", "android");
        params.putString("request_type", "app_indexing");
        params.putString("device_session_id", a5.d_2.a());
        request.d = params;
        Z4.c_2 handler = new Z4.c_2(1);
        request.j(handler);
        return request;
    }

    /**
     * min is tested first, so when min exceeds max the result is min: clampInt(5, 10, 3) returns
     * 10.
     */
    public static int clampInt(int value, int min, int max)
    {
        if (value < min)
        {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Same order as clampInt. A NaN value fails both comparisons and comes back unchanged.
     */
    public static float clampFloat(float value, float min, float max)
    {
        if (value < min)
        {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * T is erased, so the cast is not checked at run time. Any Throwable, checked or not, leaves
     * unchanged, and callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * A null closeable does nothing. With no cause, a failing close propagates unchanged through
     * rethrow. With a cause, a close failure is handed to td.a.a together with that cause instead
     * of being thrown here.
     */
    public static final void closeWithSuppression(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }

                var previous = cause;
                try {
                    closeable.close();
                }
                catch (Throwable closeException) {
                    td.a.a(previous, closeException);
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calling getClass() on encoder.a() only forces a null check on its result. The name reported
     * for value comes from x_2.a(value.getClass()), with String.valueOf of that result as the
     * fallback when b() yields null. The method ends by throwing and never returns.
     */
    public static final void throwEncodeError(ce.d_2 serializer, Encoder encoder, Object value) {
        encoder
            .a()
            .getClass();
        Hd.e_2 baseClass = serializer.a_2;
        if (baseClass.c(value)) {
            A_2.e(1, null);
        }
        var kClass = x_2.a(value.getClass());
        var name = kClass.b();
        if (name == null) {
            name = String.valueOf(kClass);
        }

        Z_2.j(baseClass, name);
        throw null;
    }

    /**
     * As in throwEncodeError, decoder.a().getClass() is only a null check. baseClass and message
     * go to Z_2.j, and the method then throws, so it never returns.
     */
    public static final void throwSerializationError(ce.d_2 serializer, fe.a decoder, String message) {
        decoder.a().getClass();
        Hd.e_2 baseClass = serializer.a_2;
        A_2.e(1, null);
        Z_2.j(baseClass, message);
        throw null;
    }

    public static final DisplayMetrics getDisplayMetrics2(Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics;
    }

    /**
     * Shape 0 is GradientDrawable.RECTANGLE. Corner radius and stroke width come from Be.b_2.P
     * with 4 and 1, and the fill falls back to -1, opaque white, when style.e is null.
     */
    public static final GradientDrawable createBorderDrawable(vb.f_2 style, Context context)
    {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(0);
        drawable.setCornerRadius(Be.b_2.P(context, 4));
        drawable.setStroke(Be.b_2.P(context, 1), style.j);
        Integer background = style.e;
        drawable.setColor(background != null ? background.intValue() : -1);
        return drawable;
    }

    /**
     * On API 33 and later the flags come from A1.i.b(); earlier releases pass 0. Any Throwable,
     * such as NameNotFoundException, is sent as text to config.l_2.a and gives null.
     */
    public static final PackageInfo getPackageInfo(Context context, ea.b_2 config)
    {
        PackageInfo info;
        try {
            info = Build.VERSION.SDK_INT >= 33
                ? context.getPackageManager().getPackageInfo(context.getPackageName(), A1.i.b())
                : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (Throwable e)
        {
            config.l_2.a("Error getting package info: " + e + ".");
            info = null;
        }
        return info;
    }

    /**
     * Valid when 0 <= index < size. A negative index always gets the must-not-be-negative
     * template, even when size is negative too. A non-negative index with a negative size throws
     * IllegalArgumentException instead. Index 5 with size 3 uses the less-than-size template with
     * 5 and 3.
     */
    public static void checkElementIndex(int index, int size)
    {
        String string;

        if (index >= 0 && index < size)
        {
            return;
        }
        if (index >= 0)
        {
            if (size >= 0)
            {
                String format = "%s (%s) must be less than size (%s)";
                Object[] args = new Object[] {"index", Integer.valueOf(index), Integer.valueOf(size)};
                string = Be.b_2.j0(format, args);
            }
            else
            {
                throw new IllegalArgumentException("negative size: " + size);
            }
        }
        else
        {
            String format = "%s (%s) must not be negative";
            Object[] args = new Object[] {"index", Integer.valueOf(index)};
            string = Be.b_2.j0(format, args);
        }

        throw new IndexOutOfBoundsException(string);
    }

    public static void checkPositionIndexes(int start, int end, int size)
    {
        String message;

        // Accepts 0 <= start <= end <= size. start is diagnosed first, then end, and the order is
        // blamed only when both lie in 0..size: start 2, end 1, size 5 gives the end-before-start
        // template, while start 6, size 5 blames start.
        if (start < 0 || end < start || end > size)
        {
            if (start >= 0 && start <= size)
            {
                if (end >= 0 && end <= size)
                {
                    String format = "end index (%s) must not be less than start index (%s)";
                    Object[] args = new Object[] {Integer.valueOf(end), Integer.valueOf(start)};
                    message = Be.b_2.j0(format, args);
                }
                else
                {
                    message = badPositionIndex(end, size, "end index");
                }
            }
            else
            {
                message = badPositionIndex(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Picks the template for one index already known to be outside 0..size. A negative index is
     * reported before size is examined, so IllegalArgumentException arises only for a non-negative
     * index with a negative size.
     */
    public static String badPositionIndex(int index, int size, String desc)
    {
        if (index < 0)
        {
            String format = "%s (%s) must not be negative";
            Object[] args = new Object[] {desc, Integer.valueOf(index)};
            return Be.b_2.j0(format, args);
        }
        else if (size < 0)
        {
            throw new IllegalArgumentException("negative size: " + size);
        }
        else
        {
            String format = "%s (%s) must not be greater than size (%s)";
            Object[] args = new Object[] {desc, Integer.valueOf(index), Integer.valueOf(size)};
            return Be.b_2.j0(format, args);
        }
    }

    /**
     * Uses getApplicationContext directly when it is an Application. Otherwise it follows the
     * chain of ContextWrapper base contexts until an Application appears, and reaching a context
     * that is not a wrapper throws IllegalStateException naming the starting context.
     */
    public static final Object findApplicationInstance(Context context, Class type)
    {
        Context applicationContext = context.getApplicationContext();

        Context unwrappedContext = null;
        if (applicationContext instanceof Application)
        {
            unwrappedContext = (Application) applicationContext;
        }
        else
        {
            Context contextImpl = applicationContext;
            do
            {
                if (contextImpl instanceof ContextWrapper)
                {
                    contextImpl = ((ContextWrapper)contextImpl).getBaseContext();
                }
                else
                {
                    throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
                }
            } while (!(contextImpl instanceof Application));
            unwrappedContext = contextImpl;
        }

        return Y2.a.p(type, (Application) unwrappedContext);
    }

    public static final U4.k_2 createNullApplicationError()
    {
        StringBuilder messageBuilder = new StringBuilder("Calling ");
        // The location text depends on the method enclosing U4.h_2. With no such method,
        // stringValue stays null and reaches F_2.w as null.
        Method enclosingMethod = U4.h_2.class.getEnclosingMethod();

        String stringValue = null;
        if (enclosingMethod != null)
        {
            if (enclosingMethod.isAnnotationPresent(U4.e_2.class))
            {
                // This Exception is created only to read the current stack trace and is never
                // thrown. One frame is chosen through Pd.k_2.H and Pd.k_2.I and formatted as
                // class#method:line, with the class name passed through Qd.h_2.I0 together with a
                // fixed package prefix.
                Exception exception = new Exception();
                StackTraceElement[] stackTrace = exception.getStackTrace();
                StackTraceElement stackTraceElement = (StackTraceElement)Pd.k_2.I(Pd.k_2.H(Hd.k_2.a(stackTrace)));
                if (stackTraceElement != null)
                {
                    String className = stackTraceElement.getClassName();
                    String prefixRemoved = Qd.h_2.I0(className, "com.criteo.publisher.");
                    String methodName = stackTraceElement.getMethodName();
                    int lineNumber = stackTraceElement.getLineNumber();
                    stringValue = prefixRemoved + '#' + methodName + ':' + lineNumber;
                }
            }
            else
            {
                stringValue = U4.g_2.a(enclosingMethod);
            }
        }

        String fullMessage = F_2.w(messageBuilder, stringValue, " with a null application");

        return new U4.k_2(5, 4, fullMessage, "onMethodCalledWithNullApplication");
    }

    /**
     * The class name is checked against two fixed package prefixes. The second check runs only
     * when the first fails.
     */
    public static final boolean isFacebookFrame(StackTraceElement stackTraceElement)
    {
        String className = stackTraceElement.getClassName();
        boolean startsWithFacebook = p_2.r0(className, "com.facebook", false);
        if (startsWithFacebook)
        {
            return true;
        }

        className = stackTraceElement.getClassName();
        return p_2.r0(className, "com.meta", false);
    }

    /**
     * Scans the thread's frames from the top. The first frame accepted by isFacebookFrame decides
     * the result as true, unless it lies under one of the two listed sub-packages and its method
     * name matches one of the three listed handler names. Such frames are passed over, and false
     * comes only when no other accepted frame exists or the trace is null.
     */
    public static final boolean isTriggeredByUiEvent(Thread thread)
    {
        StackTraceElement[] stackTrace = thread.getStackTrace();
        if (stackTrace != null)
        {
            for (StackTraceElement element : stackTrace)
            {
                if (isFacebookFrame(element))
                {
                    if (!p_2.r0(element.getClassName(), "com.facebook.appevents.codeless", false) &&
                        !p_2.r0(element.getClassName(), "com.facebook.appevents.suggestedevents", false))
                    {
                        return true;
                    }
                    if (p_2.r0(element.getMethodName(), "onClick", false) ||
                        p_2.r0(element.getMethodName(), "onItemClick", false) ||
                        p_2.r0(element.getMethodName(), "onTouch", false))
                    {
                        continue;
                    }
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Each of other's four values goes to h9.l.r with the receiver's pair for the same axis. The
     * results pass through createConstraints, whose checks still throw if a result breaks min <=
     * max.
     */
    public static final long intersectConstraints(long receiver, long other) {
        int max = X0.a.k(receiver);
        int min = X0.a.i(receiver);
        int i = h9.l.r(X0.a.k(other), max, min);
        int i2 = h9.l.r(X0.a.i(other), max, min);
        int max2 = X0.a.j(receiver);
        int min2 = X0.a.h(receiver);
        return createConstraints(i, i2, h9.l.r(X0.a.j(other), max2, min2), h9.l.r(X0.a.h(other), max2, min2));
    }

    public static final long addConstraints(long receiver, long other) {
        // other is split into its high and low 32 bits; (3L << 32) | 7 gives 3 and 7. Each half
        // goes to h9.l.r with the receiver's pair for one axis before H7.b_2.b combines them.
        return H7.b_2.b(h9.l.r((int) (other >> 32), X0.a.k(receiver), X0.a.i(receiver)), h9.l.r((int) (other & 4294967295L), X0.a.j(receiver), X0.a.h(receiver)));
    }

    /**
     * Passes i to h9.l.r with the same receiver pair, X0.a.k and X0.a.i, that intersectConstraints
     * uses for the width arguments of createConstraints.
     */
    public static final int coerceWidth(int i, long receiver) {
        return h9.l.r(i, X0.a.k(receiver), X0.a.i(receiver));
    }

    /**
     * Counterpart of coerceWidth, using the pair X0.a.j and X0.a.h that fill the height arguments
     * elsewhere.
     */
    public static final int coerceHeight(int i, long receiver) {
        return h9.l.r(i, X0.a.j(receiver), X0.a.h(receiver));
    }

    /**
     * i shifts the values placed in the width arguments and i2 those in the height arguments, and
     * each shifted value is floored at 0. A max equal to Integer.MAX_VALUE is kept, so it cannot
     * overflow and packConstraints still treats it as unbounded. Width values 10 and 50 with i =
     * -20 become 0 and 30.
     */
    public static final long offsetConstraints(int i, int i2, long j) {
        return createConstraints((X0.a.k(j) + i) >= 0 ? X0.a.k(j) + i : 0, X0.a.i(j) == Integer.MAX_VALUE ? Integer.MAX_VALUE : (X0.a.i(j) + i) >= 0 ? X0.a.i(j) + i : 0, (X0.a.j(j) + i2) >= 0 ? X0.a.j(j) + i2 : 0, X0.a.h(j) == Integer.MAX_VALUE ? Integer.MAX_VALUE : (X0.a.h(j) + i2) >= 0 ? X0.a.h(j) + i2 : 0);
    }

    /**
     * S0.d_2 gets text, textStyle, t_2.a_2 in two slots, resolver and density. L0.a then receives
     * it along with maxLines, false and constraints unchanged.
     */
    public static L0.a createLayoutNode(String text, C_2 textStyle, long constraints, X0.c_2 density, P0.d_2 resolver, int maxLines) {
        t_2 empty = t_2.a_2;
        return new L0.a(new S0.d_2(text, textStyle, empty, empty, resolver, density), maxLines, false, constraints);
    }
}
