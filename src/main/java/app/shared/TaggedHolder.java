/*
 * Groups unrelated helpers behind one holder whose kind number, fixed at construction, tells which
 * objects sit in primary and secondary. Each constructor fills the two fields for one use, and the
 * instance methods cast them back without checking kind, so a method called on a holder built for
 * another use fails with ClassCastException or NullPointerException. The Adapter2 constructor
 * serves findChildView and checkView, which share one scratch m2_2 object; the CardView one serves
 * setCardPadding; the ReferrerHolder one serves onSuccess; the SearchQuery one builds an indexing
 * action. The static deleteDatabase and getSpanGroupIndex use no instance state.
 */
package app.shared;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import evreto.ReferrerHolder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.jaldero.lib.AppDelegate;
import com.google.android.gms.internal.ads.m2_2;
import com.huawei.agconnect.common.api.Logger;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import androidx.core.graphics.Insets;
import kotlinx.coroutines.channels.SendChannel;
import indexing.ActionMetadata;
import indexing.IndexAction;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

import listeners.SuccessListener;
import app.main.CountryUtil;
import recycler.Adapter2;
import com.bumptech.glide.load.engine.Resource;
import search.SearchQuery;
import okhttp3.WebSocket;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.gms.common.internal.Preconditions;
import util.Utils;

public final class TaggedHolder implements ResourceEncoder<BitmapDrawable>, SuccessListener {
    /**
     * Read only by toString; every other method trusts the caller to have used the matching
     * constructor.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Stores both objects under the caller's kind: toString expects kind 13 with two Insets, and
     * encode expects a BitmapPool in primary and a BitmapEncoder in secondary, which this
     * constructor can supply.
     */
    public TaggedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 4 keeps the adapter in primary and one m2_2 in secondary, with a set to 0;
     * findChildView and checkView overwrite all its fields on every call, so the scratch object is
     * shared by every call on this holder.
     */
    public TaggedHolder(Adapter2 adapter2) {
        this.kind = 4;
        this.primary = adapter2;
        m2_2 boundFlags = new m2_2();
        boundFlags.a = 0;
        this.secondary = boundFlags;
    }

    /**
     * Kind 8 sets only secondary; primary stays null because setCardPadding reads just the card.
     */
    public TaggedHolder(CardView cardView) {
        this.kind = 8;
        this.secondary = cardView;
    }

    /**
     * Kind 12: casts the result to the referrer string and stores it on the ReferrerHolder before
     * logging it, then overwrites the clipboard with an empty plain-text clip; if the clipboard
     * service is unavailable the clearing is skipped.
     */
    @Override // listeners.SuccessListener
    public void onSuccess(Object obj) {
        ReferrerHolder referrerHolder = (ReferrerHolder) this.secondary;
        referrerHolder.referrer = (String) obj;
        Logger.d("EvreToSDK", "read referrer from clipboard : " + referrerHolder.referrer);
        ClipboardManager clipboardManager = (ClipboardManager) ((Activity) this.primary).getApplicationContext().getSystemService("clipboard");
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * Kind 11: keeps the context in primary and builds an indexing ViewAction with a localized
     * title and a search URL in secondary.
     */
    public TaggedHolder(Context context, SearchQuery searchQuery) {
        this.kind = 11;
        Intrinsics.checkNotNullParameter(searchQuery, "searchObject");
        this.primary = context;
        String title = AppDelegate.context.getString(2131886688);
        // Null and empty strings both count as absent here. Brand with model formats "brand model"
        // into one template, brand with region fills a two-argument template, brand alone uses the
        // brand template, region alone uses a region template, and with neither the default string
        // stays; e.g. brand Audi and model A4 put "Audi A4" into the brand template.
        if (searchQuery.getBrand() != null && !searchQuery.getBrand().isEmpty()) {
            String brand = searchQuery.getBrand();
            if (searchQuery.getModel() != null && !searchQuery.getModel().isEmpty()) {
                String brandAndModel = new StringBuilder(brand).append(" ").append(searchQuery.getModel()).toString();
                title = String.format(AppDelegate.context.getString(2131886689), brandAndModel);
            } else if (searchQuery.getRegion() != null && !searchQuery.getRegion().isEmpty()) {
                title = String.format(AppDelegate.context.getString(2131886690), searchQuery.getBrand(), searchQuery.getRegion());
            } else {
                title = String.format(AppDelegate.context.getString(2131886689), brand);
            }
        } else if (searchQuery.getRegion() != null && !searchQuery.getRegion().isEmpty()) {
            title = String.format(AppDelegate.context.getString(2131886691), searchQuery.getRegion());
        }
        // A non-empty static last query is appended after a dash, e.g. title "Audi A4" and last
        // query "red" give "Audi A4 - red".
        String lastQuery = SearchQuery.lastQuery;
        if (lastQuery != null && !lastQuery.isEmpty()) {
            title = new StringBuilder(title).append(" - ").append(SearchQuery.lastQuery).toString();
        }
        // The host embeds the value of CountryUtil.getCountry(), the first path segment is the
        // language code, and the second is the slug mapped from that code, falling back to
        // cars_search when unmapped; e.g. language de gives the path /de/gebrauchtwagen.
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
        String pathSegment = (String) hashMap.get(Utils.getLanguageCode());
        if (pathSegment == null) {
            pathSegment = "cars_search";
        }
        appendPath.appendPath(pathSegment);
        // These checks test only for null, not emptiness: an empty model still adds s[model_name]
        // and then keeps the region parameter out.
        if (searchQuery.getBrand() != null) {
            appendPath.appendQueryParameter("s[brand]", searchQuery.getBrand());
        }
        if (searchQuery.getModel() != null) {
            appendPath.appendQueryParameter("s[model_name]", searchQuery.getModel());
        } else if (searchQuery.getRegion() != null) {
            appendPath.appendQueryParameter("s[Bregion]", searchQuery.getRegion());
        }
        String url = appendPath.build().toString();
        Bundle bundle = new Bundle();
        // Both checks throw NullPointerException on null before the action is built; the bundle
        // handed over is empty.
        Preconditions.checkNotNull(title);
        Preconditions.checkNotNull(url);
        this.secondary = new IndexAction("ViewAction", title, url, null, new ActionMetadata(), null, bundle);
    }

    /**
     * Kind 3 allocates two SparseIntArrays; every other kind leaves both fields null.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            default:
                return;
        }
    }

    /**
     * Tells Glide to persist the transformed resource rather than the source data.
     */
    @Override // encoding.FileEncoder
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Only kind 13 gets a custom form, printing primary and secondary as lower and upper Insets;
     * other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 12 holder for onSuccess, which needs the activity to reach the application context and
     * its clipboard.
     */
    public TaggedHolder(ReferrerHolder referrerHolder, Activity activity) {
        this.kind = 12;
        this.secondary = referrerHolder;
        this.primary = activity;
    }

    /**
     * Skips in-memory names in any letter case and blank paths, as neither names a file; otherwise
     * it deletes the database along with its journal files, logging any failure instead of
     * rethrowing it. A null path throws NullPointerException.
     */
    public static void deleteDatabase(String path) {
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
        // E.g. position 5 with spanCount 2: span runs 1,2→0,1,2→0,1 and group reaches 2; then 1 +
        // 1 is not above 2, so the result is 2.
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
        return span + 1 > spanCount ? group + 1 : group;
    }

    /**
     * Steps from start toward end, end excluded, in either direction, loading parent and child
     * bounds into the shared m2_2 each time. Returns the first child for which a() passes under
     * preferredFlags, otherwise the last child in walk order that passed under acceptableFlags, or
     * null; a zero flag set skips that test, and start equal to end returns null at once.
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
                // Same object as boundFlags, so the bounds set above still apply and only a is
                // replaced.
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

    /**
     * Wraps the drawable's bitmap in a BitmapResource tied to the pool in primary and lets the
     * BitmapEncoder in secondary write the file, returning its success flag.
     */
    @Override // encoding.FileEncoder
    public boolean encode(Resource<BitmapDrawable> obj, File file, Options options) {
        Resource<BitmapDrawable> resource = obj;
        BitmapResource bitmapHolder = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary);
        return ((BitmapEncoder) this.secondary).encode(bitmapHolder, file, options);
    }

    /**
     * Records the requested values as the shadow bounds, then sets the real padding to them plus
     * the content padding on each side; e.g. left 4 with content left 8 gives left padding 12.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.secondary;
        shadowBounds(cardView).set(left, top, right, bottom);
        Rect insets = contentPadding(cardView);
        superSetPadding(cardView, left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom);
    }

    // CardView's mShadowBounds and mContentPadding are package-private and its super.setPadding is
    // reached only through its synthetic accessor access$001 (setPadding itself is a no-op on
    // CardView); read and called by reflection.
    private static Rect shadowBounds(CardView cardView) {
        return (Rect) cardField(cardView, "mShadowBounds");
    }

    private static Rect contentPadding(CardView cardView) {
        return (Rect) cardField(cardView, "mContentPadding");
    }

    /**
     * A missing field or denied access is rethrown as an unchecked IllegalStateException, so
     * padding never proceeds with a half-read state.
     */
    private static Object cardField(CardView cardView, String name) {
        try {
            java.lang.reflect.Field field = CardView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(cardView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The accessor is static and takes the card as its first argument, so invoke gets a null
     * receiver; any reflection failure surfaces as IllegalStateException.
     */
    private static void superSetPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            java.lang.reflect.Method method = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empties only the primary SparseIntArray of a kind-3 holder; secondary keeps its entries.
     */
    public void clear2() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Loads the same bounds as findChildView for one view, but uses the fixed flag value 24579 and
     * returns the result of a() directly.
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
     * Completes the deferred in primary with Unit first, then closes the channel in secondary with
     * an ApolloNetworkException naming the code and reason, e.g. code='1000' reason='bye';
     * receivers get that exception once buffered items are drained.
     */
    public void onSocketClosed(WebSocket webSocket, int code, String reason) {
        Unit unit = Unit.INSTANCE;
        ((CompletableDeferred) this.primary).complete(unit);
        ApolloNetworkException error = new ApolloNetworkException("WebSocket Closed code='" + code + "' reason='" + reason + "'", null);
        ((SendChannel) this.secondary).close(error);
    }

}
