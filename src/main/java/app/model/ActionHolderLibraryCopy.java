/*
 * Holds several unrelated helpers in one class, chosen by type, a final tag each constructor sets.
 * The fields source, target, flag and extra take a different role for each type. The disk-cache
 * editors (types 3, 10 and 11) keep the entry in source, the owning cache in extra, per-slot
 * written marks in target and a finished mark in flag. A caller opens a file or stream before
 * committing or aborting. Type 9 relays a stream and switches once to a fallback. Types 1 and 2
 * read a value lazily into target, type 7 wraps a Spatializer and type 12 builds a browser intent.
 */
package app.model;

import app.applink.LinkCallback;
import app.applink.SuccessListener;
import app.browser.LocaleHelper;
import app.browser.OptionsHelper;
import app.browser.SessionCallback;
import app.browser.ShareIdentityHelper;
import app.browser.TabSession;
import app.callback.IndexedCallback;
import app.check.Equality;
import app.components.EventDispatcher;
import app.diskcache.CacheEntry;
import app.diskcache.DiskCache;
import app.diskcache.GuardedOutputStream;
import app.disposable.CancelHandle;
import app.disposable.HandleSlot;
import app.events.EventSubscriber;
import app.httpcache.GuardedSink;
import app.httpcache.HttpCacheEntry;
import app.httpcache.HttpDiskCache;
import app.imagecache.ImageCacheEntry;
import app.imagecache.ImageDiskCache;
import app.io.ByteSink;
import app.io.Deadline;
import app.io.DiscardingSink;
import app.io.StreamSink;
import app.link.PreferenceStore;
import app.node.ValueNode;
import app.platform.AppInstance;
import app.pool.ResourcePool;
import app.rx.StreamObserver;
import app.shared.ColorSchemeBuilder;
import app.shared.TaggedHolder;
import app.store.KeyValueStore;
import app.stream.StreamSource;
import evreto.EvreToService;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.Cx;
import com.google.android.gms.internal.ads.Kr;
import com.google.android.gms.internal.ads.Rf;
import com.google.android.gms.internal.ads.eJ;
import com.google.android.gms.internal.ads.fJ;
import com.google.android.gms.internal.ads.fx;
import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.jJ;
import com.google.android.gms.internal.ads.lJ;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.nJ;
import com.google.android.gms.internal.ads.qD;
import com.google.android.gms.internal.ads.qJ;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.common.api.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Library members of the merged ActionHolder (OkHttp/Glide disk-cache editors, Firebase Messaging
 * auto-init, ExoPlayer spatializer and track selection, Custom Tabs intent builder, Compose frame-
 * clock awaiters, measurement entries, Huawei App Linking holder, Criteo queue file, RxJava
 * fallback observer), moved here unchanged: nothing in the app calls them and their libraries are
 * not served or not public. Out of the build.
 */
public class ActionHolderLibraryCopy implements nJ, StreamObserver, SuccessListener {
    /**
     * Set once by each constructor. commit() branches on it: 3 and 10 go to their own cache
     * helpers, and every other value takes the HttpDiskCache path that type 11 editors need.
     */
    public final int type;

    /**
     * The main collaborator for each type: the cache entry for editors, the downstream observer
     * for type 9, the Spatializer for type 7, the Intent for type 12, the preference key for type
     * 1 and the link callback for type 14.
     */
    public final Object source;

    /**
     * Changing state for each type: written-slot marks for editors (null when the entry was
     * already readable), the cached value for types 1 and 2, the fallback source for type 9, the
     * Handler for type 7 and the activity for type 14.
     */
    public Object target;

    /**
     * For the type 11 editor, true once it has committed. For type 9, true until the first item or
     * the switch to the fallback. For types 1 and 2, true once the value has been read. For type
     * 12, the value written as the instant-apps extra.
     */
    public boolean flag;

    /**
     * The owning cache for editors, the HandleSlot for type 9, the listener for type 7 (null until
     * registered), the ActivityOptions for type 12 (null until API 34 needs them) and the service
     * for type 14.
     */
    public Object extra;

    /**
     * Type 6: g reads the selector from source, the parameters from target, the enabled value from
     * flag and the int array from extra, which it indexes by group.
     */
    public ActionHolderLibraryCopy(qJ selector, jJ parameters, boolean enabled, int[] supports) {
        this.type = 6;
        this.source = selector;
        this.target = parameters;
        this.flag = enabled;
        this.extra = supports;
    }

    /**
     * Clearing flag on the first item means a later completion is passed on rather than switching
     * to the fallback source.
     */
    @Override
    public void onNext(Object value) {
        if (flag) {
            flag = false;
        }

        ((StreamObserver) source).onNext(value);
    }

    /**
     * If the first source completed without emitting, subscribes to the fallback stream once;
     * otherwise completion is forwarded.
     */
    @Override
    public void onComplete() {
        // flag is cleared before subscribing, so if the fallback also completes without items it
        // reaches the else branch and completion is forwarded, instead of subscribing again
        // without end.
        if (flag) {
            flag = false;
            ((StreamSource) target).subscribe(this);
        } else {
            ((StreamObserver) source).onComplete();
        }

    }

    /**
     * Errors from the first source and from the fallback both go straight downstream. An error
     * never triggers the switch to the fallback.
     */
    @Override
    public void onError(Throwable throwable) {
        ((StreamObserver) source).onError(throwable);
    }

    /**
     * Replacing the handle lets the switch to the fallback cancel the earlier subscription.
     */
    @Override
    public void onSubscribe(CancelHandle disposable) {
        ((HandleSlot) extra).replace(disposable);
    }

    /**
     * Both cache helpers and commitEdit receive this editor and false here, while commitSuccess
     * passes true to commitEdit.
     */
    public void commit() throws IOException {

        switch (type) {
            case 3:
                DiskCache.finishEdit((DiskCache) this.extra, this, false);
                return;
            case 10:
                ImageDiskCache.completeEdit((ImageDiskCache) this.extra, this, false);
                return;
            default:
                // A second commit or abort on the same editor throws; flag marks the editor as
                // finished.
                HttpDiskCache cache = (HttpDiskCache) this.extra;
                // Holding the cache's monitor makes the finished check, the editor comparison and
                // the flag update one step with respect to other code synchronized on the same
                // cache.
                synchronized (cache) {
                    if (this.flag) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // Only the entry's current editor may commit; a stale editor is just marked
                    // done.
                    if (Equality.areEqual(((HttpCacheEntry) this.source).currentEditor, this)) {
                        cache.commitEdit(this, false);
                    }
                    this.flag = true;
                }
                return;
        }

    }

    /**
     * Same guard and marking as commit's default branch, but passes true to commitEdit. It casts
     * extra to HttpDiskCache, so it fits type 11 editors only.
     */
    public void commitSuccess() {
        synchronized ((HttpDiskCache) extra) {
            if (flag) {
                throw new IllegalStateException("Check failed.");
            } else {

                if (Equality.areEqual(((HttpCacheEntry) source).currentEditor, this)) {
                    ((HttpDiskCache) extra).commitEdit(this, true);
                }

                flag = true;
            }
        }
    }

    /**
     * When direct deletion is off, the entry is only flagged zombie instead of being committed as
     * failed.
     */
    public void abortEdit() {
        HttpCacheEntry entry = (HttpCacheEntry) this.source;
        // A stale editor changes nothing here. This method neither checks nor sets flag and takes
        // no lock itself.
        if (Equality.areEqual(entry.currentEditor, this)) {
            HttpDiskCache cache = (HttpDiskCache) this.extra;
            if (cache.directDelete) {
                cache.commitEdit(this, false);
            } else {
                entry.zombie = true;
            }
        }

    }

    /**
     * Always hands out slot 0's file whatever valueCount is, and throws IllegalStateException once
     * this editor no longer owns the entry.
     */
    public File getCleanFile() {
        synchronized (((ImageDiskCache) extra)) {
            ImageCacheEntry entry = (ImageCacheEntry) this.source;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }

            // Records that slot 0 was written for an entry not yet readable, so the commit can
            // check every slot.
            if (!entry.readable) {
                ((boolean[]) target)[0] = true;
            }

            File file = entry.files[0];
            // Recreates the cache directory if it was removed, so the caller can create the
            // returned file without a missing parent.
            if (!((ImageDiskCache) extra).directory.exists()) {
                ((ImageDiskCache) extra).directory.mkdirs();
            }

            return file;
        }
    }

    /**
     * Reads the auto-init flag once; when none is stored, subscribes a listener so later changes
     * can be picked up.
     */
    public synchronized void ensureInitialized() {
        if (flag) {
            return;
        }
        // target may stay null when nothing is stored. flag still becomes true below, so
        // preferences and manifest are read at most once per instance.
        target = this.readAutoInitFlag();
        if (target == null) {
            ChangeListener listener = new ChangeListener(1);
            // source must be an EventDispatcher, or the cast throws ClassCastException. The
            // listener is subscribed on that dispatcher's own default executor.
            EventDispatcher dispatcher = (EventDispatcher) (EventSubscriber) source;
            dispatcher.subscribe(dispatcher.defaultExecutor, listener);
        }
        flag = true;
    }

    public synchronized boolean isAutoInitEnabled() {
        // Both methods lock this instance, so the lazy read and the value returned here see the
        // same target.
        this.ensureInitialized();
        Boolean enabled = (Boolean) this.target;
        // An explicit stored or manifest value wins; otherwise falls back to the app's
        // data-collection setting.
        return enabled != null ? enabled : ((FirebaseMessaging) extra).a.isDataCollectionEnabled();
    }

    @Override
    public void onSuccess(Object result) {
        String referrer = (String) result;
        LinkCallback listener = (LinkCallback) this.source;
        ((EvreToService) extra).getClass();
        // Clears the clipboard after reading the referrer so the same link is not processed again.
        EvreToService.fetchLinkData(flag, listener);
        Logger.d("EvreToSDK", "read referrer from clipboard : " + referrer);
        // target must hold the Activity given to the type 14 constructor. The clipboard is looked
        // up through its application context, and a null service skips the clear.
        ClipboardManager cm = (ClipboardManager) ((Activity) target).getApplicationContext().getSystemService("clipboard");
        if (cm != null) {
            ClipData clip = ClipData.newPlainText("", "");
            cm.setPrimaryClip(clip);
        }
    }

    public boolean isDone() {
        // Reads flag while holding source's monitor, so source must be non-null or this throws
        // NullPointerException.
        synchronized (source) {
            return flag;
        }
    }

    public OutputStream openOutputStream() {
        GuardedOutputStream editor;
        synchronized ((DiskCache) extra) {
            CacheEntry entry = (CacheEntry) this.source;
            // A stale editor throws IllegalStateException here, whereas newFile returns a
            // discarding sink in the same situation.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }

            if (!entry.readable) {
                ((boolean[]) target)[0] = true;
            }

            File dirtyFile = entry.dirtyFile(0);
            FileOutputStream outputStream;
            try {
                // Retries once after recreating the cache directory; if that also fails, writes go
                // to a sink that discards them.
                outputStream = new FileOutputStream(dirtyFile);
            } catch (FileNotFoundException firstAttempt) {
                ((DiskCache) extra).cacheDir.mkdirs();

                try {
                    outputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException secondAttempt) {
                    return DiskCache.NULL_OUTPUT;
                }
            }

            // The wrapper is created inside the lock, so the ownership check and the stream's
            // creation happen together. It is returned after the lock is released.
            editor = new GuardedOutputStream(this, outputStream);
        }

        return editor;
    }

    /**
     * Returns a discarding sink for a stale editor or when the file cannot be opened even after
     * creating its parent directory.
     */
    public ByteSink newFile(int index) {
        synchronized ((HttpDiskCache) this.extra) {
            // Once commit or commitSuccess has marked this editor finished, no more files can be
            // opened through it.
            if (this.flag) {
                throw new IllegalStateException("Check failed.");
            }

            if (!Equality.areEqual(((HttpCacheEntry) this.source).currentEditor, this)) {
                return new DiscardingSink();
            }

            // target has two slots for type 11, so for an entry not yet readable the index must be
            // 0 or 1 or the store throws ArrayIndexOutOfBoundsException.
            if (!((HttpCacheEntry) this.source).readable) {
                Object written = this.target;
                Equality.requireNonNull(written);
                ((boolean[]) written)[index] = true;
            }
            File file = (File) ((HttpCacheEntry) this.source).dirtyFiles.get(index);

            StreamSink sink;
            try {
                try {
                    // Opening with append false truncates the dirty file, so an earlier partial
                    // write for this slot is discarded.
                    sink = new StreamSink(new FileOutputStream(file, false), 1, new Deadline());
                } catch (FileNotFoundException firstAttempt) {
                    file.getParentFile().mkdirs();
                    sink = new StreamSink(new FileOutputStream(file, false), 1, new Deadline());
                }
            } catch (FileNotFoundException secondAttempt) {
                return new DiscardingSink();
            }

            // The file sink is wrapped with an IndexedCallback of kind 9 bound to the cache and
            // this editor.
            return new GuardedSink(sink, new IndexedCallback((HttpDiskCache) this.extra, 9, this));
        }
    }

    public Boolean readAutoInitFlag() {
        AppInstance app = ((FirebaseMessaging) this.extra).a;
        // The app instance is checked before its context is used to read preferences and package
        // data.
        app.ensureActive();
        Context context = app.context;
        // Mode 0 is Context.MODE_PRIVATE, the default for app-private preference files.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        // Precedence: stored preference, then manifest metadata, then null meaning "not set".
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 requests metadata, which holds the manifest auto-init key.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                // ApplicationInfo.metaData is null when the app declares no meta-data, so both
                // nulls are checked before the key lookup.
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                }
            }

            return null;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is treated the same as an unset flag, so isAutoInitEnabled
            // falls back to the data-collection setting.
            return null;
        }
    }

    /**
     * The three factories pass this instance, the key and the boxed value to O1_2. They differ
     * only in the trailing int: 1 for a long, 2 for a string, 0 for a boolean. Here the value
     * comes before the key, unlike the other two.
     */
    public O1_2 newLongEntry(long value, String key) {
        Long boxed = value;
        return new O1_2(this, key, boxed, 1);
    }

    public O1_2 newStringEntry(String key, String value) {
        return new O1_2(this, key, value, 2);
    }

    public O1_2 newBooleanEntry(String key, boolean value) {
        Boolean boxed = value;
        return new O1_2(this, key, boxed, 0);
    }

    /**
     * Reads the preference only on first call and caches it, including a null result.
     */
    public String getCachedString() {
        if (!flag) {
            flag = true;
            target = ((PreferenceStore) extra).getPreferences().getString((String) source, null);
        }
        return (String) target;
    }

    /**
     * Writes asynchronously through apply but updates the cache at once, so the next read returns
     * the new value.
     */
    public void setCachedString(String value) {
        // The key is read from source, so this instance must come from the type 1 constructor.
        SharedPreferences.Editor editor = ((PreferenceStore) extra).getPreferences().edit();
        editor.putString((String) this.source, value);
        editor.apply();
        this.target = value;
    }

    public void registerSpatializerListener(qJ listener, Looper looper) {
        // Registers at most once; a second call is ignored while a listener or handler exists.
        if ((lJ) extra != null || (Handler) target != null) return;


        // The listener is kept in extra and the handler in target. Together they make the guard
        // above reject a second registration.
        this.extra = new lJ(listener);
        // The handler runs on the caller's looper and is wrapped in a B3_2 with 2, which is passed
        // as the executor when the listener is added to the Spatializer.
        this.target = new Handler(looper);
        ((Spatializer) this.source).addOnSpatializerStateChangedListener(new B3_2((Handler) this.target, 2), (lJ) this.extra);

    }

    public boolean canSpatialize(t0_2 format, qD audioAttributes) {
        // Joint-object EAC3 with 16 channels is treated as 12 channels for the mask lookup.
        int channelCount = "audio/eac3-joc".equals(format.m) && format.A == 16 ? 12 : format.A;
        int channelConfig = Kr.n(channelCount);
        // A zero mask means the channel count has no layout, so spatialization is reported
        // impossible.
        if (channelConfig == 0) {
            return false;
        } else {
            AudioFormat.Builder builder = new AudioFormat.Builder()
                    .setEncoding(2)
                    .setChannelMask(channelConfig);
            // -1 means the sample rate is unknown, so the builder default is kept.
            if (format.B != -1) {
                builder.setSampleRate(format.B);
            }
            // The attributes come from audioAttributes.a().b, cast to the platform AudioAttributes
            // the Spatializer query needs.
            return ((Spatializer) this.source).canBeSpatialized((AudioAttributes) audioAttributes.a().b, builder.build());
        }
    }

    public ActionHolderLibraryCopy(EvreToService service, boolean flag, LinkCallback callback, ResourcePool pool, Activity activity) {
        this.type = 14;
        this.extra = service;
        this.flag = flag;
        this.source = callback;
        // Type 14: the activity in target is what onSuccess uses to reach the clipboard, and flag
        // is handed to fetchLinkData.
        this.target = activity;
    }

    public ActionHolderLibraryCopy(PreferenceStore store, String key) {
        this.type = 1;

        this.extra = store;
        // The key is passed to Preconditions.f before it is stored. flag stays false, so the first
        // getCachedString reads the preference.
        Preconditions.f(key);
        this.source = key;

    }

    public ActionHolderLibraryCopy(Spatializer spatializer) {
        this.type = 7;

        this.source = spatializer;
        // 0 is Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE, so flag is true when the device
        // reports any immersive level. It is sampled once here.
        this.flag = spatializer.getImmersiveAudioLevel() != 0;

    }

    public ActionHolderLibraryCopy(Uri uri, String name, String value, boolean enabled, boolean unused) {
        this.type = 8;
        this.target = uri;
        this.source = name;
        this.extra = value;
        this.flag = enabled;
    }

    public ActionHolderLibraryCopy(int type) {
        this.type = type;
        switch (type) {
            // Type 12 gets a VIEW intent with no session extra, so buildCustomTabIntent later adds
            // a null session. extra stays null, so options are created only from API 34.
            case 12:
                this.source = new Intent("android.intent.action.VIEW");
                this.target = new ColorSchemeBuilder();
                this.flag = true;
                return;
            default:
                // Any other type gets a fresh Object in source and two empty lists, with flag
                // true.
                this.source = new Object();
                this.target = new ArrayList<>();
                this.extra = new ArrayList<>();
                this.flag = true;
                return;
        }
    }

    public TaggedHolder buildCustomTabIntent() {
        // The intent in source is changed in place, so a second call adds the same extras to the
        // same intent again.
        Intent intent = (Intent) this.source;
        // Ensures a session extra exists, null when no session was supplied.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }

        // Both type 12 constructors set flag to true, so instant apps are enabled unless flag is
        // changed before this call.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag);
        ColorSchemeBuilder defaultColorSchemeBuilder = (ColorSchemeBuilder) target;
        defaultColorSchemeBuilder.getClass();
        Bundle colorScheme = new Bundle();

        intent.putExtras(colorScheme);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        // The locale header is added only when a locale list is available and the caller has not
        // set Accept-Language already.
        if (Build.VERSION.SDK_INT >= 24) {
            String localeStringList = LocaleHelper.getLocaleTags();
            if (!TextUtils.isEmpty(localeStringList)) {
                Bundle headers;
                // An existing headers bundle is reused, so headers set by the caller are kept and
                // only Accept-Language is added.
                if (intent.hasExtra("com.android.browser.headers")) {
                    headers = intent.getBundleExtra("com.android.browser.headers");
                } else {
                    headers = new Bundle();
                }

                if (!headers.containsKey("Accept-Language")) {
                    headers.putString("Accept-Language", localeStringList);
                    intent.putExtra("com.android.browser.headers", headers);
                }
            }
        }

        // From API 34 options are always created so identity sharing can be turned off.
        if (Build.VERSION.SDK_INT >= 34) {
            if (extra == null) {
                extra = OptionsHelper.createBasic();
            }

            ShareIdentityHelper.setEnabled((ActivityOptions) extra, false);
        }

        Bundle options;
        if ((ActivityOptions) this.extra != null) {
            options = ((ActivityOptions) this.extra).toBundle();
        } else {
            options = null;
        }

        // options is null below API 34 when no ActivityOptions were supplied, and the holder then
        // carries only the intent.
        return new TaggedHolder(intent, 7, options);
    }

    public ActionHolderLibraryCopy(TabSession session) {
        this.type = 12;
        Intent intent = new Intent("android.intent.action.VIEW");
        this.source = intent;
        this.target = new ColorSchemeBuilder();
        this.flag = true;
        // With a session, the intent targets the session's package and carries its callback as the
        // session binder, so buildCustomTabIntent's null-session fallback is skipped.
        if (session != null) {
            intent.setPackage(session.component.getPackageName());
            SessionCallback callback = session.callback;
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", callback);
            intent.putExtras(bundle);
        }

    }

    @Override
    public Cx g(int groupIndex, Rf trackGroup, int[] formatSupport) {
        qJ selector = (qJ) this.source;
        eJ comparator = new eJ(selector);
        int mappedTrackGroupIndex = ((int[]) this.extra)[groupIndex];
        gv.q(4, "initialCapacity");
        Object[] trackGroupArray = new Object[4];
        int trackIndex = 0;

        int trackGroupSizeCount;
        fJ trackInfo;
        // One fJ is built per track, for trackGroup.a tracks, so formatSupport must have at least
        // that many entries.
        for (trackGroupSizeCount = 0; trackIndex < trackGroup.a; ++trackIndex) {

            int trackSupport = formatSupport[trackIndex];
            trackInfo = new fJ(groupIndex, trackGroup, trackIndex, (jJ) target, trackSupport, flag, comparator);


            // Example: with 6 tracks, the fifth insert gives i = 5, which exceeds length 4, so the
            // array is copied once to the length fx.e returns.
            int i = trackGroupSizeCount + 1;
            // Grows the array when full; capacity starts at 4.
            if (trackGroupArray.length < i) {
                trackGroupArray = Arrays.copyOf(trackGroupArray, fx.e(trackGroupArray.length, i));
            }

            trackGroupArray[trackGroupSizeCount] = trackInfo;
            trackGroupSizeCount = i;
        }

        // Only the first trackGroupSizeCount slots are filled, and that count is passed with the
        // array to lx.q.
        return lx.q(trackGroupSizeCount, trackGroupArray);
    }

    public ActionHolderLibraryCopy(FirebaseMessaging messaging, EventSubscriber subscriber) {
        this.type = 2;
        // flag starts false, so the first ensureInitialized call reads the stored or manifest
        // flag.
        this.extra = messaging;

        this.source = subscriber;
    }

    public ActionHolderLibraryCopy(ImageDiskCache cache, ImageCacheEntry entry) {
        this.type = 10;
        this.extra = cache;

        this.source = entry;
        // Written-slot flags exist only for entries not yet readable; one flag per value.
        this.target = entry.readable ? null : new boolean[cache.valueCount];
    }

    public ActionHolderLibraryCopy(StreamObserver observer, StreamSource streamSource) {
        this.type = 9;
        this.source = observer;
        this.target = streamSource;

        // flag true means no item has arrived yet. The HandleSlot keeps the current subscription,
        // so switching to the fallback replaces it.
        this.flag = true;
        this.extra = new HandleSlot(1);
    }

    public ActionHolderLibraryCopy(com.criteo.publisher.e0.c_2 config, boolean largeBuffer) {
        this.type = 5;
        this.extra = config;
        this.target = new AtomicReference<>(null);
        this.flag = largeBuffer;
        // Buffer size is 8192 when large, else 1024.
        KeyValueStore store = new KeyValueStore(largeBuffer ? 8192 : 1024);
        // The store and a mark starting at false sit in one AtomicMarkableReference, so both can
        // be swapped together with compareAndSet.
        this.source = new AtomicMarkableReference<>(store, false);
    }

    public ActionHolderLibraryCopy(Context context, String string, TaggedHolder taggedHolder, boolean mayLaunch) {
        type = 13;
        this.target = context;
        this.source = string;
        this.extra = taggedHolder;
        // Type 13 stores the context in target, the string in source, the holder in extra and
        // mayLaunch in flag.
        this.flag = mayLaunch;
    }

    public ActionHolderLibraryCopy(HttpDiskCache cache, HttpCacheEntry entry) {
        this.type = 11;
        // Rejects a null cache before it is stored, so later synchronized blocks on extra cannot
        // fail on null.
        Equality.requireParameter(cache, "this$0");
        this.extra = cache;

        this.source = entry;
        // Two written-slot marks, whatever the cache's settings, so newFile can mark index 0 or 1
        // only.
        this.target = entry.readable ? null : new boolean[2];
    }

    public ActionHolderLibraryCopy(DiskCache cache, CacheEntry entry) {
        this.type = 3;
        this.extra = cache;

        this.source = entry;
        // Marks are sized by the cache's valueCount, but openOutputStream only ever marks slot 0.
        this.target = entry.readable ? null : new boolean[cache.valueCount];
    }

}
