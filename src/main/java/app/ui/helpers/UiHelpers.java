package app.ui.helpers;

import app.ui.actions.ActionLambda;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.lifecycle.b0_2;

import app.bottomsheet.HighlightsContentLambda;

import app.card.CallbackTrueLambda;
import app.card.PriceInformationLambda;
import app.card.PriceRowType;
import app.card.TextComposables;
import card.WebPageState;

import app.fendato.TextFormatter;

import checks.Equality;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import compat.ColorResources;

import coroutines.PinnableItem;
import coroutines.PinnableItemRestart;
import coroutines.SectionClickListener;

import entrypoint.ComponentLookup;

import features.FeatureFlags;
import features.SdkFeature;

import font.WeightStyle;

import foundation.Arrangements;
import foundation.Boxes;
import foundation.ColumnPolicy;
import foundation.Columns;
import foundation.VerticalArrangement;

import function.BinaryFunction;
import function.UnaryFunction;

import graphics.GraphicsDefaults;
import graphics.Palette;

import app.highlights.ui.DisplayUtils;

import host.ActivityHost;

import join.StringJoin;

import keys.ViewModelClassKey;
import keys.ViewModelKeys;

import lambda.ComposableContent;
import lambda.ComposableLambdas;

import link.LinkSetup;
import link.OutlineShape;

import loader.AppActivation;
import loader.FileDownloadTask;

import locale.LocaleHelper;

import app.main.AppComponent;
import app.main.ComponentImpl;
import app.main.CountryUtil;
import app.main.RootComponent;
import app.main.SubComponent;

import material.Tabs;
import material.Texts;

import measure.LayoutPolicy;
import measure.PinnableLocals;

import models.ModelConfig;
import models.ModelFiles;
import models.ResourceHelpers;
import models.ThresholdParser;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;

import ondevice.OnDeviceProcessing;

import runtime.ComposeContext;
import runtime.DeferredValue;
import runtime.Defaults;
import runtime.Effects;
import runtime.IntHolder;
import runtime.LocalMap;
import runtime.MutableDeferred;
import runtime.ProvidableLocal;
import runtime.RestartScope;
import runtime.Slots;
import runtime.StateHolder;

import safety.SafeGuard;

import sdk.SdkException;
import sdk.SdkRuntime;
import sdk.SdkTask;

import search.ui.SearchComposeLambda;

import shapes.RoundedShapes;

import snapshot.ModelFileHandler;
import snapshot.Snapshots;
import snapshot.StateSnapshot;

import tabs.TabContentLambda;

import tasks.StartupTask;

import text.TypeStyle;

import textutil.StringOps;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import ui.Alignments;
import ui.BoxAlignment;
import ui.HorizontalAlignment;
import ui.ModifierRoot;
import ui.Modifiers;
import ui.UiModifier;

import util.Helpers;

import app.viewmodel.DelegatingViewModelFactory;
import app.viewmodel.ViewModelModule;

import app.workdb.ResponseHandler;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static helpers for focus geometry, theme attributes, event persistence and Compose
 * screens, plus four abstract reflection hooks that subclasses supply.
 */
public abstract class UiHelpers {
    // Directions are View.FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130).
    public static int getCenterDistance(int direction, Rect rect, Rect rect2) {
        // Moving left or right compares vertical centres, and moving up or down compares
        // horizontal centres. For example, rect with top 0 and height 100 has centre 50, rect2
        // with top 80 and height 40 has centre 100, so the result is 50.
        if (direction == 17 || direction == 66) {
            return Math.abs(((rect.height() / 2) + rect.top) - ((rect2.height() / 2) + rect2.top));
        }
        if (direction != 33 && direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.abs(((rect.width() / 2) + rect.left) - ((rect2.width() / 2) + rect2.left));
    }

    public static final boolean requiresBody(String method) {
        Equality.checkParam(method, "method");
        // The match is case-sensitive, so only the exact upper-case "GET" and "HEAD" return false;
        // every other method string, including "get", returns true.
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    public static String getAnonymousDeviceGuid(Context context) {
        Equality.checkParam(context, "context");
        // Double-checked locking: the unlocked read skips the lock once an id exists, and the read
        // inside the lock stops two threads from each generating and storing a different id.
        if (AppEventsState.getAnonymousId() == null) {
            synchronized (AppEventsState.getLock()) {
                if (AppEventsState.getAnonymousId() == null) {
                    String stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("anonymousAppDeviceGUID", null);
                    // If the safeguard reports the state class as crashing, the assignment is
                    // skipped and the id stays null.
                    if (!SafeGuard.isCrashing(AppEventsState.class)) {
                        try {
                            AppEventsState.anonymousId = stored;
                        } catch (Throwable t) {
                            SafeGuard.handleThrowable(AppEventsState.class, t);
                        }
                    }
                    // A new id is generated only when nothing was persisted, so the same id
                    // survives restarts.
                    if (AppEventsState.getAnonymousId() == null) {
                        UUID uuid = UUID.randomUUID();
                        Equality.checkExpression(uuid, "randomUUID()");
                        String generated = Equality.join(uuid, "XZ");
                        if (!SafeGuard.isCrashing(AppEventsState.class)) {
                            try {
                                AppEventsState.anonymousId = generated;
                            } catch (Throwable t) {
                                SafeGuard.handleThrowable(AppEventsState.class, t);
                            }
                        }
                        SharedPreferences.Editor editor = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                        editor.putString("anonymousAppDeviceGUID", AppEventsState.getAnonymousId());
                        // apply() writes asynchronously; the in-memory id is already set, so
                        // callers in this process see it at once.
                        editor.apply();
                    }
                }
            }
        }
        String anonymousId = AppEventsState.getAnonymousId();
        // This is reached with null only when the safeguard skipped both assignments.
        if (anonymousId == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return anonymousId;
    }

    /**
     * Synchronized on the class with persistEvents, so the read-modify-write of the store is never
     * interleaved.
     */
    public static final synchronized void persistEvent(BrandModelSearchCriteria brandModelSearchCriteria, EmptyStateBinding emptyStateBinding) {
        if (SafeGuard.isCrashing(UiHelpers.class)) {
            return;
        }
        try {
            SearchCriteria store = HeaderLayoutBinding.readStore();
            store.addEvents(brandModelSearchCriteria, emptyStateBinding.getEvents());
            HeaderLayoutBinding.writeStore(store);
        } catch (Throwable t) {
            SafeGuard.handleThrowable(UiHelpers.class, t);
        }
    }

    /**
     * The store is read once and written once for the whole batch. A key with no events throws
     * inside the loop, the throwable is handed to the safeguard, and nothing from the batch is
     * written.
     */
    public static final synchronized void persistEvents(EventBatch eventsToPersist) {
        if (SafeGuard.isCrashing(UiHelpers.class)) {
            return;
        }
        try {
            Equality.checkParam(eventsToPersist, "eventsToPersist");
            SearchCriteria store = HeaderLayoutBinding.readStore();
            for (BrandModelSearchCriteria brandModelSearchCriteria : (Set<BrandModelSearchCriteria>) eventsToPersist.keys()) {
                EmptyStateBinding events = eventsToPersist.eventsFor(brandModelSearchCriteria);
                if (events == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                store.addEvents(brandModelSearchCriteria, events.getEvents());
            }
            HeaderLayoutBinding.writeStore(store);
        } catch (Throwable t) {
            SafeGuard.handleThrowable(UiHelpers.class, t);
        }
    }

    public abstract String[] getFieldNames(Class<?> cls);

    public abstract Constructor<?> findConstructor(Class<?> cls);

    public abstract boolean isInstantiable(Class<?> cls);

    public abstract Method findAccessorMethod(Class<?> cls, Field field);

    /**
     * Maps 1 to None, 2 to Auto and Integer.MIN_VALUE to Unspecified; any other value gives
     * "Invalid".
     */
    public static String hyphensToString(int hyphens) {
        return isSameValue(hyphens, 1) ? "Hyphens.None" : isSameValue(hyphens, 2) ? "Hyphens.Auto" : isSameValue(hyphens, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // This is always one decimal, so the scale is 10.
        int decimals = Math.max(1, 0);
        float scale = (float) Math.pow(10.0f, decimals);
        float scaled = value * scale;
        int truncated = (int) scaled;
        // Rounds half up on the scaled value. For example, 2.46f scales to 24.6, truncates to 24,
        // the remainder 0.6 rounds it to 25, and the result is 2.5.
        float rounded = (scaled - truncated >= 0.5f ? truncated + 1 : truncated) / scale;
        return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    public static void activateApp(Application application, String applicationId) {
        Equality.checkParam(application, "application");
        String tag = AppEventsState.tag;
        // Throws before any work when the SDK runtime is not initialized.
        if (!SdkRuntime.initialized.get()) {
            throw new SdkException("The Facebook sdk must be initialized before calling activateApp");
        }
        ReentrantReadWriteLock lock = AnalyticsStore.lock;
        // The store is loaded only once. An executor is created first if none exists, because the
        // startup task needs one.
        if (!AnalyticsStore.initialized) {
            if (AppEventsState.getExecutor() == null) {
                LinkSetup.initialize();
            }
            Executor executor = AppEventsState.getExecutor();
            if (executor == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            executor.execute(new StartupTask(1));
        }
        SessionTracker tracker = SessionTracker.INSTANCE;
        if (!SafeGuard.isCrashing(SessionTracker.class)) {
            try {
                // The session tracker starts only once, however many times activation runs.
                if (!SessionTracker.started.get()) {
                    SessionTracker.INSTANCE.start();
                }
            } catch (Throwable t) {
                SafeGuard.handleThrowable(SessionTracker.class, t);
            }
        }
        SdkRuntime sdkRuntime = SdkRuntime.INSTANCE;
        if (!SafeGuard.isCrashing(SdkRuntime.class)) {
            try {
                Context applicationContext = application.getApplicationContext();
                // With no application context, neither SDK task is scheduled, but activation below
                // still runs.
                if (applicationContext != null) {
                    SdkRuntime.getExecutor().execute(new SdkTask(0, applicationContext, applicationId));
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    // On-device processing is scheduled only when the feature flag is on,
                    // processing is available and its own safeguard is clear.
                    if (FeatureFlags.isEnabled(SdkFeature.OnDeviceEventProcessing) && OnDeviceProcessing.isAvailable() && !SafeGuard.isCrashing(OnDeviceProcessing.class)) {
                        try {
                            Context context = SdkRuntime.getApplicationContext();
                            SdkRuntime.getExecutor().execute(new SdkTask(1, context, applicationId));
                        } catch (Throwable t) {
                            SafeGuard.handleThrowable(OnDeviceProcessing.class, t);
                        }
                    }
                }
            } catch (Throwable t) {
                SafeGuard.handleThrowable(SdkRuntime.class, t);
            }
        }
        // Runs on every call, even when the safeguarded blocks above were skipped.
        AppActivation.onActivate(application, applicationId);
    }

    public static final boolean isSameValue(int value, int other) {
        return value == other;
    }

    public static ModelConfig parseRuleSet(JSONObject json) {
        // A null object, or a missing use_case, asset_uri, version_id or thresholds key, makes
        // this return null. Only rules_uri may be absent.
        if (json != null) {
            try {
                String useCase = json.getString("use_case");
                String assetUri = json.getString("asset_uri");
                String rulesUri = json.optString("rules_uri", null);
                int versionId = json.getInt("version_id");
                ThresholdParser parser = ThresholdParser.INSTANCE;
                JSONArray jsonArray = json.getJSONArray("thresholds");
                float[] thresholds = null;
                if (!SafeGuard.isCrashing(ThresholdParser.class)) {
                    try {
                        if (!SafeGuard.isCrashing(parser) && jsonArray != null) {
                            try {
                                // An empty array gives a zero-length array, not null.
                                float[] values = new float[jsonArray.length()];
                                int length = jsonArray.length();
                                if (length > 0) {
                                    int index = 0;
                                    while (true) {
                                        int next = index + 1;
                                        try {
                                            String entry = jsonArray.getString(index);
                                            Equality.checkExpression(entry, "jsonArray.getString(i)");
                                            // An entry that getString rejects keeps 0.0f. A
                                            // non-numeric entry throws out of the loop, so
                                            // thresholds stays null and the config is still built.
                                            // For example, ["0.5","0.8"] gives {0.5f, 0.8f}.
                                            values[index] = Float.parseFloat(entry);
                                        } catch (JSONException ignored) {
                                        }
                                        if (next >= length) {
                                            break;
                                        }
                                        index = next;
                                    }
                                }
                                thresholds = values;
                            } catch (Throwable t) {
                                SafeGuard.handleThrowable(parser, t);
                            }
                        }
                    } catch (Throwable t) {
                        SafeGuard.handleThrowable(ThresholdParser.class, t);
                    }
                }
                Equality.checkExpression(useCase, "useCase");
                Equality.checkExpression(assetUri, "assetUri");
                return new ModelConfig(useCase, assetUri, rulesUri, versionId, thresholds);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static boolean isBetterCandidate(int direction, Rect rect, Rect rect2, Rect rect3) {
        // Here rect is the source, and rect2 and rect3 are the two rivals. rect2 can win only when
        // it lies in the source's beam and rect3 does not.
        boolean firstIsCandidate = isCandidate(direction, rect, rect2);
        boolean secondIsCandidate = isCandidate(direction, rect, rect3);
        if (!secondIsCandidate && firstIsCandidate) {
            if (direction == 17) {
                // rect3 extends past the source's leading edge, so the in-beam rect2 wins
                // outright. The other directions below use their matching edges.
                if (rect.left < rect3.right) {
                    return true;
                }
            } else if (direction == 33) {
                if (rect.top < rect3.bottom) {
                    return true;
                }
            } else if (direction == 66) {
                if (rect.right > rect3.left) {
                    return true;
                }
            } else {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                if (rect.bottom > rect3.top) {
                    return true;
                }
            }
            if (direction != 17 && direction != 66) {
                int gap = getDistanceGap(direction, rect, rect2);
                int farEdge;
                int nearEdge;
                if (direction == 17) {
                    farEdge = rect.left;
                    nearEdge = rect3.left;
                } else if (direction == 33) {
                    farEdge = rect.top;
                    nearEdge = rect3.top;
                } else if (direction == 66) {
                    farEdge = rect3.right;
                    nearEdge = rect.right;
                } else {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    farEdge = rect3.bottom;
                    nearEdge = rect.bottom;
                }
                return gap < Math.max(1, farEdge - nearEdge);
            }
            return true;
        }
        return false;
    }

    public static boolean isCandidate(int direction, Rect rect, Rect rect2) {
        if (direction == 17 || direction == 66) {
            // Edges count as overlapping when they touch. For left or right the vertical ranges
            // must overlap, and for up or down the horizontal ranges must.
            return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
        }
        if (direction != 33 && direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return rect2.right >= rect.left && rect2.left <= rect.right;
    }

    /**
     * Gives the gap along the direction from the source edge to the candidate's near edge, clamped
     * at 0 when they overlap. For example, moving left with rect.left 100 and rect2.right 60 gives
     * 40.
     */
    public static int getDistanceGap(int direction, Rect rect, Rect rect2) {
        int edge;
        int otherEdge;
        if (direction == 17) {
            edge = rect.left;
            otherEdge = rect2.right;
        } else if (direction == 33) {
            edge = rect.top;
            otherEdge = rect2.bottom;
        } else if (direction == 66) {
            edge = rect2.left;
            otherEdge = rect.right;
        } else {
            if (direction != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            edge = rect2.top;
            otherEdge = rect.bottom;
        }
        return Math.max(0, edge - otherEdge);
    }

    /**
     * Returns true when rect2 lies in the given direction from rect. The second condition stops a
     * rect2 that merely contains rect from counting.
     */
    public static boolean isOnFarSide(int direction, Rect rect, Rect rect2) {
        if (direction == 17) {
            return (rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left;
        }
        if (direction == 33) {
            return (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top;
        }
        if (direction == 66) {
            return (rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right;
        }
        if (direction == 130) {
            return (rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requireNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * toIndex is exclusive, so toIndex == size is allowed. Range errors are checked before
     * ordering, so (-1, 0, 5) reports the range rather than the order.
     */
    public static void checkBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(Helpers.rangeMessage("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(Helpers.pairMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    // Keeps the item's pin on the parent container in sync while it is composed.
    public static void bindState(final Object key, int index, SectionClickListener sectionClickListener, ComposableContent content, ComposeContext composer, final int changed) {
        int flags;
        composer.startRestartGroup(-2079116560);
        // Each parameter owns three bits of changed, starting at bit 0. The slot is computed only
        // when the caller left it unset: 4 means changed and 2 means unchanged, and likewise
        // 32/16, 256/128 and 2048/1024 for the next three.
        if ((changed & 6) == 0) {
            flags = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changedInstance(sectionClickListener) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Skips only when all four parameters read as unchanged and the composer is skipping.
        if ((flags & 1171) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean invalid = composer.changed(key) | composer.changed(sectionClickListener);
            Object remembered = composer.rememberedValue();
            Defaults empty = Slots.EMPTY;
            // The item is recreated when key or listener changes, which drops its pin state. A
            // change in index alone keeps the item and just updates it below.
            if (invalid || remembered == empty) {
                remembered = new PinnableItem(key, sectionClickListener);
                composer.updateRememberedValue(remembered);
            }
            PinnableItem item = (PinnableItem) remembered;
            IntHolder indexState = item.index;
            MutableDeferred parentHandle = item.parentHandle;
            MutableDeferred parentContainer = item.parentContainer;
            indexState.setIntValue(index);
            ProvidableLocal local = PinnableLocals.localPinnableContainer;
            PinnableItem container = (PinnableItem) composer.consume(local);
            StateSnapshot snapshot = Snapshots.currentSnapshot();
            UnaryFunction readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            // The container swap runs with this snapshot made current and is always restored in
            // finally, even if pin or release throws.
            StateSnapshot previous = Snapshots.makeCurrent(snapshot);
            try {
                if (container != (PinnableItem) parentContainer.getValue()) {
                    parentContainer.setValue(container);
                    // Only a pinned item moves its pin: the old parent handle is released before
                    // the new container is pinned, so the item is never pinned in two parents.
                    if (item.pinsCount.getIntValue() > 0) {
                        PinnableItem handle = (PinnableItem) parentHandle.getValue();
                        if (handle != null) {
                            handle.release();
                        }
                        if (container != null) {
                            container.pin();
                        } else {
                            container = null;
                        }
                        parentHandle.setValue(container);
                    }
                }
            } finally {
                Snapshots.restoreCurrent(snapshot, previous, readObserver);
            }
            boolean itemChanged = composer.changed(item);
            Object disposeEffect = composer.rememberedValue();
            // The dispose effect is rebuilt whenever the item instance changes, so it always
            // refers to the live item.
            if (itemChanged || disposeEffect == empty) {
                disposeEffect = new ActionLambda(21, item);
                composer.updateRememberedValue(disposeEffect);
            }
            Effects.disposableEffect(item, (UnaryFunction) disposeEffect, composer);
            // Content is composed with this item as the local pinnable container. The shift moves
            // content's change bits (bits 9 to 11) into the second parameter slot.
            Effects.provideLocal(local.provides(item), content, composer, flags >> 6 & 0x70 | 8);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On invalidation the scope recomposes with the same arguments and the original
            // changed bits.
            scope.restartBlock = new PinnableItemRestart(key, index, sectionClickListener, content, changed);
        }
    }

    public static boolean isLargeFontScale(Context context) {
        // The bound is inclusive: a scale of exactly 1.3 counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray style, int index) {
        // A resource id is looked up first. An id of 0 or a failed lookup falls back to the
        // array's own value.
        if (style.hasValue(index)) {
            int resourceId = style.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return style.getColorStateList(index);
    }

    public static int getDimensionFromAttr(Context context, TypedArray style, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE. Such a value points at a theme attribute, so it is
        // resolved against the context theme instead of read directly.
        if (!style.getValue(index, typedValue) || typedValue.type != 2) {
            return style.getDimensionPixelSize(index, defaultValue);
        }
        TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, defaultValue);
        // Recycled before returning, since the array was obtained here and no one else releases
        // it.
        themeAttributes.recycle();
        return dimensionPixelSize;
    }

    public static ColorStateList getColorStateListFromHolder(Context context, com.criteo.publisher.p_2 holder, int index) {
        TypedArray typedArray = (TypedArray) holder.c;
        // Uses the same lookup order as getColorStateList, falling back to the holder.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return holder.A(index);
    }

    public static Drawable getDrawableOrResource(Context context, TypedArray style, int index) {
        if (style.hasValue(index)) {
            int resourceId = style.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = TextFormatter.getDrawableCompat(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return style.getDrawable(index);
    }

    /**
     * Only the directory listing is guarded for null; the model file below is always built from
     * the directory.
     */
    public static void refreshCachedRules(ModelConfig config, ArrayList list) {
        File directory = ModelFiles.getDirectory();
        int versionId = config.versionId;
        String useCase = config.useCase;
        if (directory != null) {
            File[] files = directory.listFiles();
            if (files != null && files.length != 0) {
                // For example, with useCase "x" and version 3, a cached "x_2" is deleted and "x_3"
                // is kept.
                String currentPrefix = useCase + "_" + versionId;
                // Removes cached files of older versions of this use case.
                for (File file : files) {
                    String name = file.getName();
                    Equality.checkExpression(name, "name");
                    if (StringOps.startsWith(name, useCase, false) && !StringOps.startsWith(name, currentPrefix, false)) {
                        file.delete();
                    }
                }
            }
        }
        String fileName = useCase + "_" + versionId;
        ModelFileHandler handler = new ModelFileHandler(1, list);
        String assetUri = config.assetUri;
        File modelFile = new File(ModelFiles.getDirectory(), fileName);
        // A cached file is handed straight to the handler, so no download happens for a version
        // already on disk.
        if (modelFile.exists()) {
            handler.onFile(modelFile);
        } else {
            new FileDownloadTask(assetUri, modelFile, handler).execute(new String[0]);
        }
    }

    public static final void priceInformationTabs(final CarSearchHighlightsViewModel viewModel, final UnaryFunction onAction, ComposeContext composer, final int changed) {
        Equality.checkParam(viewModel, "viewModel");
        composer.startRestartGroup(1680319860);
        // viewModel uses bits 0 to 2 and onAction bits 3 to 5. The skip below needs both
        // unchanged.
        int flags = (changed & 14) == 0 ? (composer.changed(viewModel) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            flags |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((flags & 91) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Log.d("Recomposition", "PriceInformationTabsView recomposed");
            StateHolder selectedTab = (StateHolder) HeaderLayoutBinding.rememberSaved(new Object[0], null, PriceInformationLambda.Instance, composer, 3080, 6);
            DeferredValue brandState = Effects.collectAsState(viewModel.selectedBrand, composer);
            DeferredValue modelState = Effects.collectAsState(viewModel.selectedModel, composer);
            PriceRowType currentTab = (PriceRowType) selectedTab.getValue();
            boolean callbackChanged = composer.changed(onAction);
            Object remembered = composer.rememberedValue();
            Defaults empty = Slots.EMPTY;
            // The effect lambda is rebuilt when onAction changes. launchedEffect, keyed on
            // currentTab, runs it again on each tab switch.
            if (callbackChanged || remembered == empty) {
                remembered = new CallbackTrueLambda(onAction, null);
                composer.updateRememberedValue(remembered);
            }
            Effects.launchedEffect((BinaryFunction) remembered, composer, currentTab);
            String baseUrl = StringJoin.concatFive("https://www.carprices.example/", CountryUtil.getCountry(), "/", LocaleHelper.getLanguage(), "/price-information");
            String brand = (String) brandState.getValue();
            // Spaces become %20, and a null brand or model becomes an empty path segment. For
            // example, brand "Land Rover" with no model ends in "/Land%20Rover/".
            String brandPath = brand != null ? StringOps.replace(brand, " ", "%20") : "";
            String model = (String) modelState.getValue();
            String url = baseUrl + "/" + brandPath + "/" + (model != null ? StringOps.replace(model, " ", "%20") : "");
            Object rememberedPage = composer.rememberedValue();
            // The page state is created from the first URL only; later brand or model changes do
            // not replace it.
            if (rememberedPage == empty) {
                rememberedPage = new WebPageState(url);
                composer.updateRememberedValue(rememberedPage);
            }
            WebPageState pageState = (WebPageState) rememberedPage;
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            UiModifier fillSize = androidx.compose.foundation.layout.c_2.b;
            long pageBackground = Palette.pageBackground;
            OutlineShape rectangle = GraphicsDefaults.rectangleShape;
            UiModifier rootModifier = androidx.compose.foundation.a.b(fillSize, pageBackground, rectangle);
            BoxAlignment topStart = Alignments.topStart;
            LayoutPolicy rootPolicy = Boxes.rememberBoxPolicy(topStart, false);
            int rootKey = composer.compoundKeyHash;
            LocalMap rootLocals = composer.currentLocalMap();
            UiModifier rootMaterialized = Modifiers.materialize(composer, rootModifier);
            UiNode.Companion.getClass();
            NodeFactory nodeFactory = NodeSetters.constructor;
            // Each layout node is reused on recomposition and created only while inserting.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Effects.setNodeValue(setMeasurePolicy, composer, rootPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            Effects.setNodeValue(setLocalMap, composer, rootLocals);
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key is written only on insert or when the stored hash differs, to
            // avoid redundant node updates.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rootKey)) {
                Helpers.setCompositeKey(rootKey, composer, rootKey, setCompositeKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            Effects.setNodeValue(setModifier, composer, rootMaterialized);
            composer.startReplaceGroup(239251194);
            float cornerRadius = 24;
            UiModifier cardModifier = androidx.compose.foundation.a.b(ResourceHelpers.clip(fillSize, RoundedShapes.ofCorners(cornerRadius, cornerRadius)), Palette.cardBackground, rectangle);
            VerticalArrangement top = Arrangements.top;
            ColumnPolicy cardPolicy = Columns.columnPolicy(top, Alignments.start, composer, 0);
            int cardKey = composer.compoundKeyHash;
            LocalMap cardLocals = composer.currentLocalMap();
            UiModifier cardMaterialized = Modifiers.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Effects.setNodeValue(setMeasurePolicy, composer, cardPolicy);
            Effects.setNodeValue(setLocalMap, composer, cardLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), cardKey)) {
                Helpers.setCompositeKey(cardKey, composer, cardKey, setCompositeKeyHash);
            }
            Effects.setNodeValue(setModifier, composer, cardMaterialized);
            composer.startReplaceGroup(1928354416);
            BoxAlignment center = Alignments.center;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a_2;
            float topPadding = 16;
            float bottomPadding = 12;
            UiModifier handleRowModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, 0.0f, topPadding, 0.0f, bottomPadding, 5);
            LayoutPolicy handleRowPolicy = Boxes.rememberBoxPolicy(center, false);
            int handleRowKey = composer.compoundKeyHash;
            LocalMap handleRowLocals = composer.currentLocalMap();
            UiModifier handleRowMaterialized = Modifiers.materialize(composer, handleRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Effects.setNodeValue(setMeasurePolicy, composer, handleRowPolicy);
            Effects.setNodeValue(setLocalMap, composer, handleRowLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), handleRowKey)) {
                Helpers.setCompositeKey(handleRowKey, composer, handleRowKey, setCompositeKeyHash);
            }
            Effects.setNodeValue(setModifier, composer, handleRowMaterialized);
            composer.startReplaceGroup(532304502);
            UiModifier handleWidth = androidx.compose.foundation.layout.c_2.f(modifierRoot, 100);
            float handleHeight = 5;
            // A 100 by 5 rounded bar centred above the title.
            Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c_2.b(handleWidth, handleHeight), GraphicsDefaults.color(4291876059L), RoundedShapes.of(handleHeight)), composer, 0);
            composer.end(false);
            composer.end(true);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            UiModifier titleModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, 0.0f, topPadding, 0.0f, bottomPadding, 5);
            ColumnPolicy titlePolicy = Columns.columnPolicy(top, centerHorizontally, composer, 48);
            int titleKey = composer.compoundKeyHash;
            LocalMap titleLocals = composer.currentLocalMap();
            UiModifier titleMaterialized = Modifiers.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Effects.setNodeValue(setMeasurePolicy, composer, titlePolicy);
            Effects.setNodeValue(setLocalMap, composer, titleLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), titleKey)) {
                Helpers.setCompositeKey(titleKey, composer, titleKey, setCompositeKeyHash);
            }
            Effects.setNodeValue(setModifier, composer, titleMaterialized);
            composer.startReplaceGroup(414996198);
            String title = ResourceHelpers.stringResource(2131886668, composer);
            TypeStyle titleStyle = TextStyles.titleLarge;
            long textColor = ThemeColors.surfaceElevated;
            WeightStyle weight = WeightStyle.titleWeight;
            Texts.text(title, null, textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498);
            Texts.text(StringJoin.concatThree((String) brandState.getValue(), " ", (String) modelState.getValue()), null, textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.captionMedium, composer, 196608, 0, 65498);
            composer.end(false);
            composer.end(true);
            Tabs.tabRow(((PriceRowType) selectedTab.getValue()).ordinal(), fillWidth, pageBackground, ThemeColors.accentGreen, ComposableLambdas.composableLambda(-542900728, new SearchComposeLambda(3, selectedTab), composer), TextComposables.textContent, ComposableLambdas.composableLambda(1006579720, new TabContentLambda(selectedTab, 2), composer), composer, 1794480);
            // This always passes; the weight is the constant 1.0, and the weight element requires
            // a value above zero.
            if (!(1.0f > 0.0f)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            UiModifier contentModifier = fillSize.then(new LayoutWeightElement(DisplayUtils.minFloat(1.0f, Float.MAX_VALUE), true));
            LayoutPolicy contentPolicy = Boxes.rememberBoxPolicy(topStart, false);
            int contentKey = composer.compoundKeyHash;
            LocalMap contentLocals = composer.currentLocalMap();
            UiModifier contentMaterialized = Modifiers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Effects.setNodeValue(setMeasurePolicy, composer, contentPolicy);
            Effects.setNodeValue(setLocalMap, composer, contentLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), contentKey)) {
                Helpers.setCompositeKey(contentKey, composer, contentKey, setCompositeKeyHash);
            }
            Effects.setNodeValue(setModifier, composer, contentMaterialized);
            composer.startReplaceGroup(-1052057299);
            int ordinal = ((PriceRowType) selectedTab.getValue()).ordinal();
            // Ordinal 0 shows the web page and 1 shows highlights. Any other ordinal opens an
            // empty group, so nothing is drawn.
            if (ordinal == 0) {
                composer.startReplaceGroup(-903673885);
                WebComposables.webPage(pageState, onAction, composer, flags & 112);
                composer.end(false);
            } else if (ordinal != 1) {
                composer.startReplaceGroup(-903673726);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-903673786);
                DisplayUtils.HighlightsContent(viewModel, onAction, composer, (flags & 14) | 8 | (flags & 112));
                composer.end(false);
            }
            // Groups close in reverse order of opening: each end(false) closes a replace group and
            // each end(true) closes a node, through the content box, the card column and the root
            // box.
            composer.end(false);
            composer.end(true);
            composer.end(false);
            composer.end(true);
            composer.end(false);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On invalidation the scope recomposes with the same view model, callback and changed
            // bits.
            scope.restartBlock = new HighlightsContentLambda(viewModel, onAction, changed, 4);
        }
    }

    public static DelegatingViewModelFactory createViewModel(ActivityHost host, b0_2 delegate) {
        SubComponent component = ((ComponentImpl) (ViewModelModule) ComponentLookup.unwrapComponent(ViewModelModule.class, host)).subComponent;
        component.getClass();
        int keyCount = ViewModelKeys.keyCount;
        // The factory is keyed on this class name, so it serves only that view model.
        ViewModelClassKey key = new ViewModelClassKey("com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel");
        AppComponent appComponent = component.appComponent;
        RootComponent rootComponent = component.rootComponent;
        ResponseHandler handler = new ResponseHandler(rootComponent, appComponent);
        delegate.getClass();
        return new DelegatingViewModelFactory(key, delegate, handler);
    }
}
