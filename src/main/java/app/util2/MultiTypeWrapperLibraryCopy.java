/*
 * One object that plays many callback and factory roles. kind picks the role, and target holds the
 * single collaborator that role needs. Each method casts target to the type its role expects, so
 * calling a method outside its role fails with ClassCastException, or with NullPointerException
 * where target is null. The constructors set kind and target together: 25 for a ContentInfo, an
 * EanWriter for 9, a parser deque for 19, a LoaderCache for other ints, the kind 23 segment table
 * for arrays, and a ContextAction for a Context. The remaining roles need target assigned from
 * outside, such as the DisplayModule read by createProviders or the CascadingPopup used by the
 * hover callbacks.
 */
package app.util2;

import app.binding.BindingFactory;
import app.cacheutil.Helpers;
import app.di.CachingProvider;
import app.dialog.PopupView;
import app.dispatch.LocationButtonHolder;
import app.display.DisplayModule;
import app.display.ModuleProvider;
import app.encode.Encoder;
import app.events.EventCallback;
import app.fetch.AssetFileFetcher;
import app.fetch.Fetcher;
import app.fetch.UriFetcher;
import app.fiam.DismissCallback;
import app.fiam.MessageDisplay;
import app.fragment.FragmentCallback;
import app.fragment.FragmentRef;
import app.inapp.DismissListener;
import app.inapp.InAppLog;

import app.link.LinkRunnable;
import app.link.EventTask;

import app.load.DataEncoder;
import app.load.LoadOptions;
import app.matrix.BitGrid;
import app.mediation.ContextAction;
import app.menu.CascadingPopup;
import app.menu.MenuEntry;
import app.menu.MenuModel;
import app.menu.PopupLevel;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldero.activity.LocationActivity;
import com.google.android.gms.internal.ads.qp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Objects;

import app.modelload.AssetFetcherFactory;
import app.modelload.ContentUriLoader;
import app.modelload.Loader;
import app.modelload.LoaderCache;
import app.modelload.LoaderFactory;
import app.modelload.LoaderRegistry;
import app.modelload.LocalLoader;
import app.modelload.UriFetcherFactory;

import app.widget.HoverListener;
import app.widget.ProviderHolder;
import app.widget.StateCallback;
import app.widget.ViewCallback;

import app.scroll.LayoutParams;
import app.scroll.Adapter2;

import app.render.error.DismissType;
import app.render.error.SearchCriteria;

import app.navigation.ActionLambda;
import app.navigation.StringUtils;

import app.solnovio.ui.PostcodeLocator;

import app.pager.PageListener;
import app.profile.InstallCallback;
import app.provide.ValueSource;
import app.runtime.Checks;

import app.search.state.ArcSegment;
import app.search.state.Gradient;
import app.search.state.GradientValue;

import app.stream.PooledParser;
import app.upc.EanWriter;

/// Single class serving several callback and factory roles, selected by {@code kind}.
/**
 * Library roles of the merged MultiTypeWrapper (profile installer results, menu hover, Glide-style
 * model loaders, fetchers and stream encoder, a UPC-A writer, a DI provider set, recycler child
 * helpers, content info, pager and in-app message dialog callbacks, fragment refs, gradient
 * segments, a parser pool), moved here unchanged: nothing in the app builds them and their
 * internals are not public. Out of the build.
 */
public class MultiTypeWrapperLibraryCopy implements InstallCallback, HoverListener, LoaderFactory, AssetFetcherFactory, DataEncoder, UriFetcherFactory, Encoder, EventCallback, ViewCallback, Adapter2, StateCallback, DismissListener, FragmentCallback, Gradient, PageListener {

    /**
     * Only build and toString branch on kind. Every other method assumes target already has the
     * type its role needs.
     */
    public final int kind;

    /**
     * Not final, so roles without a matching constructor can have their collaborator set after
     * construction.
     */
    public Object target;

    /**
     * The first argument becomes kind. Target stays null until it is assigned from outside.
     */
    public MultiTypeWrapperLibraryCopy(int byteBufferSize, boolean fastDecode) {
        // Because the value lands in kind, passing 4 or 6 here selects the asset or resource
        // branch of build.
        this.kind = byteBufferSize;
    }

    public MultiTypeWrapperLibraryCopy(Context context) {
        this.kind = 0;
        // target is the ContextAction wrapping the context (kind 2 of that class), not the Context
        // itself.
        ContextAction imageDownloader = new ContextAction(context, 2);
        this.target = imageDownloader;
    }

    /**
     * Kind 25 is the value toString formats as ContentInfoCompat. A null clip fails here rather
     * than in a later getter.
     */
    public MultiTypeWrapperLibraryCopy(ContentInfo clip) {
        this.kind = 25;
        Objects.requireNonNull(clip);
        this.target = clip;
    }

    /**
     * Kind 9 backs encode and kind 19 holds the deque that release fills. Any other value gets a
     * LoaderCache sized 500.
     */
    public MultiTypeWrapperLibraryCopy(int cacheSize) {
        this.kind = cacheSize;
        // Only 9 and 19 get a dedicated target. Every other value, such as 4 or 22, gets the
        // LoaderCache, and kind keeps the value passed in.
        switch (cacheSize) {
            case 9 -> {
                this.target = new EanWriter(0);
            }
            case 19 -> {
                char[] chars = Helpers.charTable;
                this.target = new ArrayDeque(0);
            }
            default -> {
                // 500L is passed to LoaderCache as its size.
                this.target = new LoaderCache(500L);
            }
        }
    }

    /**
     * Builds kind 23 with one row per gap between consecutive scale values. So type needs
     * scale.length - 1 entries and num needs scale.length rows. Row p pairs points of num[p] with
     * num[p + 1]; four values give two segments.
     */
    public MultiTypeWrapperLibraryCopy(int[] type, float[] scale, float[][] num) {
        this.kind = 23;
        // One row per gap: three scale values give two rows. A one-element scale gives no rows,
        // and an empty scale throws NegativeArraySizeException.
        int maxArrayLength = scale.length - 1;
        ArcSegment[][] stops = new ArcSegment[maxArrayLength][];
        // Types 0, 4 and 5 set the shape without touching direction. An unknown type keeps the
        // previous row's shape.
        int lastIndex = 1;
        // direction used by type 3, which flips it on every occurrence
        int direction = 1;
        for (int p = 0; p < maxArrayLength; ++p) {
            // lastIndex carries over between rows, so a row whose type is not 0 to 5 reuses the
            // shape of the previous row, or 1 for the first row.
            switch (type[p]) {
                case 0 -> {
                    lastIndex = 3;
                }
                // Types 1 and 2 also reset direction, so a following type 3 yields 2 after a 1 and
                // 1 after a 2.
                case 1 -> {
                    direction = 1;
                    lastIndex = 1;
                }
                case 2 -> {
                    direction = 2;
                    lastIndex = 2;
                }
                case 3 -> {
                    if (direction == 1) {
                        direction = 2;
                    } else {
                        direction = 1;
                    }
                    // With the starting direction of 1, a first type 3 yields shape 2, a second
                    // yields 1, and so on.
                    lastIndex = direction;
                }
                case 4 -> {
                    lastIndex = 4;
                }
                case 5 -> {
                    lastIndex = 5;
                }
            }
            int n = num[p].length;
            // m is n / 2 rounded up, one segment per x,y pair. Each segment also reads the
            // matching pair in row p + 1, so the next row must be at least as long as this one.
            int m = n / 2 + n % 2;
            ArcSegment[] stop = new ArcSegment[m];
            int q;
            // q always equals end here, so the loop is a plain counter from 0 to m - 1.
            for (int end = 0; end < m; end = q + 1) {
                q = end;
                // For p = 0 and q = 1, this reads num[0][2] and num[0][3] as the start point and
                // num[1][2] and num[1][3] as the end point, spanning scale[0] to scale[1].
                stop[q] = new ArcSegment(lastIndex, scale[p], scale[p + 1], num[p][q * 2], num[p][q * 2 + 1], num[p + 1][q * 2], num[p + 1][q * 2 + 1]);
            }
            stops[p] = stop;
        }
        // target becomes the ArcSegment[][] table, indexed by row and then by segment.
        this.target = stops;
    }

    /**
     * Target must be a DisplayModule; null fails with a message naming that class. The three
     * module providers come first because all four bindings share them and differ only in their
     * last argument.
     */
    public ProviderHolder createProviders() {
        // A cast of null succeeds, so the explicit check that follows is what turns a missing
        // module into the IllegalStateException.
        DisplayModule adEventEmitter = (DisplayModule) target;
        if (adEventEmitter == null) {
            throw new IllegalStateException(DisplayModule.class.getCanonicalName() + " must be set");
        }
        ProviderHolder holder = new ProviderHolder();
        final ModuleProvider firstModule = new ModuleProvider(adEventEmitter, 0);
        holder.primaryProvider = CachingProvider.wrap(firstModule);
        final ModuleProvider secondModule = new ModuleProvider(adEventEmitter, 2);
        holder.secondaryProvider = CachingProvider.wrap(secondModule);
        // module is kept unwrapped, unlike the two providers above, and is passed into each
        // binding as it is.
        holder.module = new ModuleProvider(adEventEmitter, 1);
        // The bindings read the providers back from the holder's fields, so these assignments must
        // come after those fields are set; otherwise null would be passed in.
        holder.firstBinding = CachingProvider.wrap(new BindingFactory((ValueSource) holder.primaryProvider, (ValueSource) holder.secondaryProvider, (ModuleProvider) holder.module, 2));
        holder.secondBinding = CachingProvider.wrap(new BindingFactory((ValueSource) holder.primaryProvider, (ValueSource) holder.secondaryProvider, (ModuleProvider) holder.module, 3));
        holder.thirdBinding = CachingProvider.wrap(new BindingFactory((ValueSource) holder.primaryProvider, (ValueSource) holder.secondaryProvider, (ModuleProvider) holder.module, 0));
        holder.fourthBinding = CachingProvider.wrap(new BindingFactory((ValueSource) holder.primaryProvider, (ValueSource) holder.secondaryProvider, (ModuleProvider) holder.module, 1));
        return holder;
    }

    @Override
    public void onHoverExit(MenuModel token, MenuEntry runnable) {
        // Both hover callbacks require target to be a CascadingPopup.
        CascadingPopup adonHandler = (CascadingPopup) target;
        // Cancels only work posted with this token, such as the delayed task onHoverEnter posts
        // for this menu.
        adonHandler.handler.removeCallbacksAndMessages(token);
    }

    @Override
    public void onHoverEnter(MenuModel token, MenuEntry runnable) {
        final CascadingPopup adonHandler = (CascadingPopup) target;
        Handler handler = adonHandler.handler;
        // Clears every pending task, so this method leaves at most one delayed hover action
        // queued.
        handler.removeCallbacksAndMessages(null);
        // levels is scanned in order, and the first level whose menu is the token wins.
        final ArrayList h = adonHandler.levels;
        final int d = h.size();
        int n = -1;
        int i = 0;
        while (true) {
            if (i >= d) {
                break;
            }
            // Menus are matched by identity. A token not in levels leaves nothing queued, since
            // everything was cancelled above.
            if (token == ((PopupLevel) h.get(i)).menu) {
                n = i;
                break;
            }
            i += 1;
        }
        if (n == -1) {
            return;
        }
        // the level after the hovered menu, if any, is handed to the delayed task
        final int minput = n + 1;
        // e2 stays null when the hovered menu is the last level. For example, with levels [A, B,
        // C], hovering B hands C to the task, and hovering C hands null.
        PopupLevel e2 = null;
        if (minput < h.size()) {
            e2 = (PopupLevel) h.get(minput);
        }
        // The task receives this wrapper, the next level, the hovered entry and the token; kind 11
        // selects its behaviour.
        final EventTask h0 = new EventTask(this, e2, runnable, token, 11);
        // Runs 200 ms after the hover. It is posted with the token so onHoverExit on the same menu
        // can cancel it.
        final long l = SystemClock.uptimeMillis() + 200L;
        adonHandler.handler.postAtTime(h0, token, l);
    }

    @Override
    public GradientValue get(int n) {
        // Returns the same target for every n; only the cast to GradientValue applies.
        return (GradientValue) target;
    }

    @Override
    public View getChildAt(int position) {
        return ((androidx.recyclerview.widget.a) target).F(position);
    }

    /**
     * removeViewAt runs even when no child exists at index. The calls on child run only when one
     * exists.
     */
    public void removeChildAt(int index) {
        // target must be the RecyclerView itself for this method, unlike the neighbouring child
        // helpers.
        final RecyclerView mRecyclerView = (RecyclerView) target;
        final View child = mRecyclerView.getChildAt(index);
        if (child != null) {
            mRecyclerView.r(child);
            child.clearAnimation();
        }
        mRecyclerView.removeViewAt(index);
    }

    @Override
    public int getChildStart(View view) {
        // The child's layout params must be app.scroll.LayoutParams, or the cast throws
        // ClassCastException.
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ((androidx.recyclerview.widget.a) target).getClass();
        // Subtracting the left margin makes the start include the child's margin.
        return androidx.recyclerview.widget.a.L(view) - layoutParams.leftMargin;
    }

    @Override
    public int getChildEnd(View view) {
        // Same cast and null check as getChildStart.
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ((androidx.recyclerview.widget.a) target).getClass();
        // Adding the right margin makes the end include the child's margin.
        return androidx.recyclerview.widget.a.O(view) + layoutParams.rightMargin;
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.a) target).getPaddingLeft();
    }

    @Override
    public int getParentEnd() {
        final androidx.recyclerview.widget.a manager = (androidx.recyclerview.widget.a) target;
        // The right padding is subtracted, so the end mirrors getParentStart, which begins after
        // the left padding.
        return manager.N - manager.getPaddingRight();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Returns the wrapped ContentInfo object itself, as stored by the ContentInfo constructor.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;

    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public void onScrolled(int position, float offset) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onSelected(int position) {

    }

    @Override
    public void onDisabled() {
        final PopupView fIAMDialog = (PopupView) target;
        // The change is posted to host's queue instead of running inline. The flag is false here
        // and true in onEnabled.
        fIAMDialog.host.post(new LinkRunnable(5, fIAMDialog, false));
    }

    @Override
    public void onEnabled() {
        final PopupView fIAMDialog = (PopupView) target;
        // Posts the same kind 5 LinkRunnable as onDisabled, with true instead of false.
        fIAMDialog.host.post(new LinkRunnable(5, fIAMDialog, true));
    }

    @Override
    public void onDismiss() {
        var b = (DismissCallback) target;
        MessageDisplay display = b.display;
        // Callbacks hear AUTO only while a message is shown. The view and both fields are cleared
        // either way, so a repeated dismiss does not notify again.
        if (display.shownMessage != null) {
            SearchCriteria actionCallback = display.callbacks;
            if (actionCallback != null) {
                // The callbacks object must also be a LocationButtonHolder, or this cast throws
                // ClassCastException.
                LocationButtonHolder jsonCallbackHandler = (LocationButtonHolder) actionCallback;
                DismissType action = DismissType.AUTO;
                jsonCallbackHandler.dismiss(action);
            }
        }
        MessageDisplay fiamiiam = b.display;
        // Throws NullPointerException if the display is null, before anything is logged or
        // removed.
        fiamiiam.getClass();
        InAppLog.log("Dismissing fiam");
        // The host view held by the callback is removed from the display on every dismiss.
        fiamiiam.removeView(b.host);
        fiamiiam.shownMessage = null;
        fiamiiam.callbacks = null;


    }

    @Override
    public BitGrid encode(String contents, int format, EnumMap hints) {
        // Only format 15 is accepted. Contents get a leading 0 and go through the EanWriter as
        // format 8, so "12345678901" becomes "012345678901".
        if (format == 15) {
            StringBuilder codecrowd = new StringBuilder("0");
            codecrowd.append(contents);

            // hints pass through unchanged, and the result of format 8 is cast to BitGrid.
            Object obj = ((EanWriter) target).encode(codecrowd.toString(), 8, hints);
            return (BitGrid) obj;
        }
        // Any other format throws here, and its value, described through StringUtils.describe, is
        // named in the message.
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(StringUtils.describe(format)));
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // Kind 4 uses the AssetManager with this as fetcher factory. Kind 6 wraps the registry's
        // Uri to ParcelFileDescriptor loader, and any other kind uses ContentUriLoader with this.
        return switch (kind) {
            case 4 -> {
                // Kind 4 needs target to be an AssetManager.
                yield new LocalLoader((AssetManager) target, 0, this);
            }
            case 6 -> {
                // Kind 6 needs target to be Resources. The registry is asked for its Uri to
                // ParcelFileDescriptor loader each time build runs.
                yield new LocalLoader((Resources) target, registry.build(Uri.class, ParcelFileDescriptor.class));
            }
            default -> {
                yield new ContentUriLoader(this);
            }
        };
    }

    @Override
    public Fetcher buildFetcher(AssetManager manager, String path) {
        // Does not read target; the manager and path come from the caller.
        return new AssetFileFetcher(manager, path, 1);
    }

    @Override
    public Fetcher buildFetcher(Uri model) {
        // Target must be a ContentResolver for this role.
        return new UriFetcher(1, model, (ContentResolver) target);
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int cause, Serializable t) {
        String valueid;
        // Cause 9 and any undefined value fall through to the empty message.
        switch (cause) {
            case 1 -> {
                valueid = "RESULT_INSTALL_SUCCESS";
            }
            case 2 -> {
                valueid = "RESULT_ALREADY_INSTALLED";
            }
            case 3 -> {
                valueid = "RESULT_UNSUPPORTED_ART_VERSION";
            }
            case 4 -> {
                valueid = "RESULT_NOT_WRITABLE";
            }
            case 5 -> {
                valueid = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            }
            case 6 -> {
                valueid = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            }
            case 7 -> {
                valueid = "RESULT_IO_EXCEPTION";
            }
            case 8 -> {
                valueid = "RESULT_PARSE_EXCEPTION";
            }
            case 10 -> {
                valueid = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            }
            case 11 -> {
                valueid = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            }
            default -> {
                valueid = "";
            }
        }
        // Causes 6 to 8 log as errors and cast t to Throwable, so t must be a Throwable or null
        // there. Unknown causes log an empty message.
        if (cause != 6 && cause != 7 && cause != 8) {
            Log.d("ProfileInstaller", valueid);
        } else {
            Log.e("ProfileInstaller", valueid, (Throwable) t);
        }
        ((ProfileInstallReceiver) target).setResultCode(cause);
    }

    @Override
    public boolean encodeToFile(Object o, File file, LoadOptions options) {
        InputStream data = (InputStream) o;
        // The input must be an InputStream, and target must be the pool the buffer is borrowed
        // from and returned to.
        final qp _byteArrayPool = (qp) target;
        // Bytes is passed to h on every exit, including the rethrow of non-IO failures.
        final byte[] bytes = (byte[]) _byteArrayPool.d(65536, byte[].class);
        boolean cause = false;
        OutputStream fos = null;
        int b;

        // An IOException yields false instead of propagating. Only fos is closed here; data stays
        // open.
        try {
            fos = new FileOutputStream(file);
            // Each pass writes exactly the b bytes that read returned. For example, a 100000-byte
            // stream may be copied as 65536 bytes and then 34464.
            while ((b = data.read(bytes)) != -1) {
                fos.write(bytes, 0, b);
            }
            fos.close();
            // cause becomes true only after close succeeds, so a failure while flushing on close
            // returns false.
            cause = true;
        } catch (IOException io) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", (Throwable) io);
            }
        } catch (Throwable e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException io2) {
                }
            }
            _byteArrayPool.h(bytes);
            // The original Throwable is rethrown unchanged after the stream is quietly closed and
            // the buffer is handed back.
            throw e;
        }
        // Closing again after the successful close does no harm for FileOutputStream. This close
        // matters on the IOException path, where fos may still be open.
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException io3) {
            }
        }
        _byteArrayPool.h(bytes);
        return cause;
    }

    public String toString() {
        return switch (kind) {
            // Kind 22 expects target to be a FragmentRef, and its own toString supplies the text.
            case 22 -> super.toString() + "{fragment=" + (FragmentRef) target + "}";
            case 25 -> "ContentInfoCompat{" + (ContentInfo) target + "}";
            default -> super.toString();
        };
    }

    /**
     * Synchronized because the deque is shared. Input and result are cleared so a pooled parser
     * keeps no earlier data reachable.
     */
    public synchronized void release(PooledParser data) {
        data.input = null;
        data.result = null;
        ((ArrayDeque) target).offer(data);
    }
}
