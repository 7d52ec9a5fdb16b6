/*
 * Static helpers for the UI layer fall into five groups. Directional focus geometry on Rects
 * covers the candidate test, edge gap, center distance, far-side test and better-candidate choice.
 * Argument and index checks come next. Theme attribute lookups prefer a resource id over the
 * inline value. Thin wrappers cover the app events SDK for device id, activation, event
 * persistence, rule-set parsing and cached rules. The rest are two composables and a view model
 * factory taken from a Hilt component. The focus helpers share one direction convention and throw
 * IllegalArgumentException for any other direction. The two composables follow the Compose
 * restart-group protocol: compute change flags, skip when nothing changed, emit nodes, then
 * register a restart lambda.
 */
package app.ui.helpers;

import app.ui.actions.ActionLambda;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.PinnableContainerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bottomsheet.HighlightsContentLambda;

import app.card.CallbackTrueLambda;
import app.card.PriceInformationLambda;
import app.card.PriceRowType;
import app.card.TextComposables;
import app.card.WebPageViewModel;

import app.fendato.TextFormatter;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import coroutines.PinnableItem;
import coroutines.PinnableItemRestart;
import coroutines.SectionClickListener;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.highlights.ui.DisplayUtils;
import function.UnaryFunction;

import app.main.AppComponent;
import app.main.CountryUtil;
import app.main.RootComponent;
import app.main.SubComponent;

import kotlin.text.StringsKt;

import search.ui.SearchComposeLambda;

import tabs.TabContentLambda;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import app.viewmodel.DelegatingViewModelFactory;

import handlers.ResponseHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract only because of the four reflection lookups; every static helper works without a
 * subclass.
 */
public abstract class UiHelpers {
    // Directions are View.FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130).
    public static int getCenterDistance(int direction, Rect rect, Rect rect2) {
        if (direction == 17 || direction == 66) {
            // Compares vertical centers when moving sideways. Example: rect top 0 height 100 gives
            // center 50, rect2 top 80 height 40 gives center 100, so the result is 50; odd heights
            // lose their half through integer division.
            return Math.abs(((rect.height() / 2) + rect.top) - ((rect2.height() / 2) + rect2.top));
        }
        if (direction != 33 && direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Moving up or down compares horizontal centers the same way, using left and width.
        return Math.abs(((rect.width() / 2) + rect.left) - ((rect2.width() / 2) + rect2.left));
    }

    public static final boolean requiresBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // The comparison is case-sensitive, so only the exact strings GET and HEAD return false;
        // "get" or "POST" return true. A null method throws before the check.
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    public static String getAnonymousDeviceGuid(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The SDK keeps one anonymous id, persisted in its app event preferences and generated
        // only when none was stored, so the same id survives restarts.
        return AppEventsLogger.getAnonymousAppDeviceGUID(context);
    }

    public static final synchronized void persistEvent(AccessTokenAppIdPair brandModelSearchCriteria, SessionEventsState emptyStateBinding) {
        // Static synchronized, so it shares the UiHelpers class lock with persistEvents and the
        // two writes never interleave through these helpers.
        AppEventStore.persistEvents(brandModelSearchCriteria, emptyStateBinding);
    }

    /**
     * The store is read once and written once for the whole batch.
     */
    public static final synchronized void persistEvents(AppEventCollection eventsToPersist) {
        Intrinsics.checkNotNullParameter(eventsToPersist, "eventsToPersist");
        // A null collection throws before the store is touched.
        AppEventStore.persistEvents(eventsToPersist);
    }

    /**
     * The four abstract lookups have no behaviour here; each subclass decides how it reflects over
     * the given class.
     */
    public abstract String[] getFieldNames(Class<?> cls);

    public abstract Constructor<?> findConstructor(Class<?> cls);

    public abstract boolean isInstantiable(Class<?> cls);

    public abstract Method findAccessorMethod(Class<?> cls, Field field);

    public static String hyphensToString(int hyphens) {
        // Only 1, 2 and Integer.MIN_VALUE have names; any other value, such as 0 or 3, yields
        // "Invalid".
        return isSameValue(hyphens, 1) ? "Hyphens.None" : isSameValue(hyphens, 2) ? "Hyphens.Auto" : isSameValue(hyphens, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    public static final String formatFloat(float value) {
        // NaN and both infinities are handled first because the int cast below would turn them
        // into 0 or a saturated integer.
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        // decimals is 1 here, so scale is 10 and the result always keeps one decimal place.
        int decimals = Math.max(1, 0);
        float scale = (float) Math.pow(10.0f, decimals);
        float scaled = value * scale;
        // The cast truncates toward zero and saturates at the int range, so values whose scaled
        // form passes about 2.1e9 are clamped.
        int truncated = (int) scaled;
        // Half-up rounding on the first decimal. Example: 1.26 scales to 12.6 and truncates to 12;
        // the fraction 0.6 reaches 0.5, so the result is 13 / 10 = 1.3. For -1.26 the fraction is
        // -0.6, so it stays -12 and gives -1.2.
        float rounded = (scaled - truncated >= 0.5f ? truncated + 1 : truncated) / scale;
        // String.valueOf on a float switches to exponent notation for large or tiny magnitudes,
        // for example 1.0E7.
        return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    public static void activateApp(Application application, String applicationId) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Throws before any work when the SDK is not initialized; the session tracker starts only
        // once, however many times activation runs.
        AppEventsLogger.activateApp(application, applicationId);
    }

    public static final boolean isSameValue(int value, int other) {
        // Plain int equality; hyphensToString uses it for every comparison.
        return value == other;
    }

    public static ModelManager.TaskHandler parseRuleSet(JSONObject json) {
        // A null object skips parsing and returns null.
        if (json != null) {
            try {
                // use_case, asset_uri, version_id and thresholds are required: a missing key
                // throws JSONException and the catch at the bottom returns null. rules_uri alone
                // is optional and falls back to null.
                String useCase = json.getString("use_case");
                String assetUri = json.getString("asset_uri");
                String rulesUri = json.optString("rules_uri", null);
                int versionId = json.getInt("version_id");
                ModelManager parser = ModelManager.INSTANCE;
                JSONArray jsonArray = json.getJSONArray("thresholds");
                float[] thresholds = null;
                // Thresholds are parsed under the SDK crash shield. If the class or the instance
                // is flagged as crashing, thresholds stays null but the handler is still built.
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(parser) && jsonArray != null) {
                            try {
                                float[] values = new float[jsonArray.length()];
                                int length = jsonArray.length();
                                // An empty array skips the loop and yields an empty float array,
                                // not null.
                                if (length > 0) {
                                    int index = 0;
                                    while (true) {
                                        int next = index + 1;
                                        try {
                                            // getString also accepts numeric entries in their
                                            // string form, so both ["0.2", "0.8"] and [0.2, 0.8]
                                            // give {0.2f, 0.8f}.
                                            String entry = jsonArray.getString(index);
                                            Intrinsics.checkNotNullExpressionValue(entry, "jsonArray.getString(i)");
                                            // Only JSONException is caught per entry, leaving that
                                            // slot at 0.0f. A NumberFormatException from a text
                                            // like "x" escapes to the shield handler below, so
                                            // thresholds stays null for the whole array.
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
                                // Reports the throwable to the shield against the instance, which
                                // can flag it as crashing for later calls.
                                CrashShieldHandler.handleThrowable(t, parser);
                            }
                        }
                    } catch (Throwable t) {
                        CrashShieldHandler.handleThrowable(t, ModelManager.class);
                    }
                }
                // These checks throw NullPointerException on a null value, which the outer catch
                // turns into a null return.
                Intrinsics.checkNotNullExpressionValue(useCase, "useCase");
                Intrinsics.checkNotNullExpressionValue(assetUri, "assetUri");
                return new ModelManager.TaskHandler(useCase, assetUri, rulesUri, versionId, thresholds);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static boolean isBetterCandidate(int direction, Rect rect, Rect rect2, Rect rect3) {
        // rect is the source; rect2 and rect3 are two targets. rect2 can only win if it overlaps
        // the source on the perpendicular axis and rect3 does not.
        boolean firstIsCandidate = isCandidate(direction, rect, rect2);
        boolean secondIsCandidate = isCandidate(direction, rect, rect3);
        if (!secondIsCandidate && firstIsCandidate) {
            if (direction == 17) {
                // rect3 not lying wholly past the source in the movement direction settles it for
                // rect2. Example moving left: source left 100, rect3 right 120 means rect3 is not
                // fully to the left, so rect2 wins.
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
                // Moving down, rect3 wins this step only if its top is at or below the source's
                // bottom.
                if (rect.bottom > rect3.top) {
                    return true;
                }
            }
            // Sideways moves return true at once. Up and down moves compare rect2's gap with how
            // far rect3's far edge lies.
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
                // Example moving down: source bottom 100, rect2 top 120 gives gap 20. rect3 spans
                // 150 to 200, so the threshold is 200 - 100 = 100, and 20 < 100 returns true.
                // Math.max keeps the threshold at least 1, so a zero gap still wins when the edges
                // coincide.
                return gap < Math.max(1, farEdge - nearEdge);
            }
            return true;
        }
        return false;
    }

    public static boolean isCandidate(int direction, Rect rect, Rect rect2) {
        // Overlap test on the axis perpendicular to movement, with inclusive edges. Example moving
        // left: source top 0 bottom 50 and rect2 top 50 bottom 80 touch at 50, which counts as a
        // candidate.
        if (direction == 17 || direction == 66) {
            return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
        }
        if (direction != 33 && direction != 130) {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Moving up or down checks horizontal overlap the same way.
        return rect2.right >= rect.left && rect2.left <= rect.right;
    }

    /**
     * Returns the empty space between the source's leading edge and the facing edge of rect2,
     * clamped to 0 when they overlap. Example moving right: source right 100 and rect2 left 130
     * give 30; rect2 left 90 gives 0.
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
     * Tests whether rect2 lies in the given direction from rect. Example moving left: rect spans
     * 100 to 200 and rect2 spans 0 to 150; rect's right edge passes rect2's and its left edge is
     * further right, so the result is true. For rect2 spanning 50 to 250 it is false.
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

    /**
     * The message comes first and is built by the caller before the check, even when the condition
     * holds.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero passes; any negative value throws without a message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns nothing, so callers keep using their own reference after the check.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Behaves exactly like checkNotNull: NullPointerException carrying the message when value is
     * null.
     */
    public static void requireNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Checks the half-open range [fromIndex, toIndex) against [0, size]. fromIndex equal to
     * toIndex is allowed and means empty.
     */
    public static void checkBounds(int fromIndex, int toIndex, int size) {
        // The range check runs first. For from -1, to 5, size 3 the result is
        // IndexOutOfBoundsException, even though the order is also wrong.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        // Example: from 4, to 2, size 5 passes the range check and then fails here with
        // IllegalArgumentException.
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    // Keeps the item's pin on the parent container in sync while it is composed.
    public static void bindState(final Object key, int index, SectionClickListener sectionClickListener, Function2 content, Composer composer, final int changed) {
        int flags;
        composer.startRestartGroup(-2079116560);
        // Each parameter's change state is computed only when the caller did not already pass it
        // in changed; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            flags = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changedInstance(sectionClickListener) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // The body is skipped only when every parameter reported unchanged and the composer allows
        // skipping.
        if ((flags & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean invalid = composer.changed(key) | composer.changed(sectionClickListener);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new PinnableItem is built when key or listener changes, so a different key starts
            // with fresh pin state instead of inheriting the old one.
            if (invalid || remembered == empty) {
                remembered = new PinnableItem(key, sectionClickListener);
                composer.updateRememberedValue(remembered);
            }
            PinnableItem item = (PinnableItem) remembered;
            MutableIntState indexState = item.index;
            MutableState parentHandle = item.parentHandle;
            MutableState parentContainer = item.parentContainer;
            // The index is written on every composition, even when the item is reused.
            indexState.setIntValue(index);
            ProvidableCompositionLocal local = PinnableContainerKt.getLocalPinnableContainer();
            PinnableItem container = (PinnableItem) composer.consume(local);
            Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
            Function1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // The parent container is read and written without observation, so this scope does not
            // subscribe to its own writes. The finally block restores the snapshot even if pin or
            // release throws.
            Snapshot previous = Snapshot.Companion.makeCurrentNonObservable(snapshot);
            try {
                if (container != (PinnableItem) parentContainer.getValue()) {
                    parentContainer.setValue(container);
                    // Only an item that is currently pinned moves its pin. It releases the handle
                    // held on the old parent, pins the new parent and stores that as the handle;
                    // with no new parent the handle becomes null.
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
                Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
            }
            boolean itemChanged = composer.changed(item);
            Object disposeEffect = composer.rememberedValue();
            // The effect callback is rebuilt only when the item instance changes.
            if (itemChanged || disposeEffect == empty) {
                disposeEffect = new ActionLambda(21, item);
                composer.updateRememberedValue(disposeEffect);
            }
            // Keyed on item, so replacing the item disposes the old effect before the new one
            // starts.
            EffectsKt.DisposableEffect(item, (Function1) disposeEffect, composer, 0);
            // Makes this item the local pinnable container for content, so nested pin requests go
            // through it rather than the outer container.
            CompositionLocalKt.CompositionLocalProvider(local.provides(item), content, composer, flags >> 6 & 0x70 | 8);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda recomposes with the caller's original changed flags.
            scope.updateScope(new PinnableItemRestart(key, index, sectionClickListener, content, changed));
        }
    }

    public static boolean isLargeFontScale(Context context) {
        // Inclusive threshold: a font scale of exactly 1.3 returns true, while 1.29 returns false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray style, int index) {
        // A resource reference is loaded through AppCompatResources first. Inline colors, an id of
        // 0 or a null result fall back to the TypedArray's own lookup.
        if (style.hasValue(index)) {
            int resourceId = style.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return style.getColorStateList(index);
    }

    public static int getDimensionFromAttr(Context context, TypedArray style, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a reference to a theme attribute. Anything else,
        // including a missing value, is read directly with defaultValue as fallback.
        if (!style.getValue(index, typedValue) || typedValue.type != 2) {
            return style.getDimensionPixelSize(index, defaultValue);
        }
        TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, defaultValue);
        // The temporary array from the theme must be recycled after its single read.
        themeAttributes.recycle();
        return dimensionPixelSize;
    }

    public static ColorStateList getColorStateListFromHolder(Context context, TintTypedArray holder, int index) {
        // Only the resource id is read from the wrapped TypedArray; the fallback goes through the
        // holder's own getColorStateList.
        TypedArray typedArray = holder.getWrappedTypeArray();
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return holder.getColorStateList(index);
    }

    public static Drawable getDrawableOrResource(Context context, TypedArray style, int index) {
        // Tries the resource id through TextFormatter.getDrawableCompat first, then falls back to
        // the TypedArray when there is no id or no drawable.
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
     * Removes cached rule files of older versions of the use case, then runs the task with the
     * cached or freshly downloaded model file.
     */
    public static void refreshCachedRules(ModelManager.TaskHandler config, ArrayList list) {
        ModelManager.TaskHandler.Companion.execute(config, list);
    }

    /**
     * Builds the price information sheet: a full-size background box and a rounded-top white
     * column holding a drag handle, a title with a brand and model caption, a tab row bound to the
     * saved selection and a weighted content box.
     */
    public static final void priceInformationTabs(final CarSearchHighlightsViewModel viewModel, final Function1 onAction, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        composer.startRestartGroup(1680319860);
        // Change flags are computed for viewModel and onAction only when the caller left them
        // undetermined.
        int flags = (changed & 14) == 0 ? (composer.changed(viewModel) ? 4 : 2) | changed : changed;
        if ((changed & 112) == 0) {
            flags |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((flags & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Log.d("Recomposition", "PriceInformationTabsView recomposed");
            // rememberSaveable keeps the selected tab across recreation; its initial value comes
            // from PriceInformationLambda.Instance.
            MutableState selectedTab = (MutableState) RememberSaveableKt.<Object>rememberSaveable(new Object[0], (androidx.compose.runtime.saveable.Saver<Object, Object>) null, null, (Function0<Object>) (Function0) PriceInformationLambda.Instance, composer, 3080, 6);
            // Brand and model flows are collected as state, so any new emission recomposes this
            // function.
            State brandState = SnapshotStateKt.collectAsState(viewModel.brand, null, composer, 8, 1);
            State modelState = SnapshotStateKt.collectAsState(viewModel.model, null, composer, 8, 1);
            PriceRowType currentTab = (PriceRowType) selectedTab.getValue();
            boolean callbackChanged = composer.changed(onAction);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (callbackChanged || remembered == empty) {
                remembered = new CallbackTrueLambda(onAction, null);
                composer.updateRememberedValue(remembered);
            }
            // The effect is keyed on the current tab. A tab switch restarts it, while a new
            // callback only replaces the remembered block without restarting it.
            EffectsKt.LaunchedEffect(currentTab, (Function2) remembered, composer, 0);
            // The path is built from the country code and the default locale's language.
            String baseUrl = "https://www.carprices.example/" + CountryUtil.getCountry() + "/" + Locale.getDefault().getLanguage() + "/price-information";
            String brand = (String) brandState.getValue();
            String brandPath = brand != null ? StringsKt.replace(brand, " ", "%20", false) : "";
            String model = (String) modelState.getValue();
            // Only spaces are escaped. Example: brand "Some Brand" with a null model ends in
            // "/Some%20Brand/", and a null brand leaves an empty segment.
            String url = baseUrl + "/" + brandPath + "/" + (model != null ? StringsKt.replace(model, " ", "%20", false) : "");
            Object rememberedPage = composer.rememberedValue();
            // Remembered without keys, so the page state keeps the URL from the first composition;
            // later brand or model changes reach only the caption.
            if (rememberedPage == empty) {
                rememberedPage = new WebPageViewModel(url);
                composer.updateRememberedValue(rememberedPage);
            }
            WebPageViewModel pageState = (WebPageViewModel) rememberedPage;
            Modifier.Companion modifierRoot = Modifier.Companion;
            Modifier fillSize = SizeKt.fillMaxSize(modifierRoot, 1.0f);
            long pageBackground = ThemeColors.backgroundLight;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier rootModifier = ComposeCalls.background(fillSize, pageBackground, rectangle);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int rootKey = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Each layout node is created when inserting and reused otherwise. Policy, locals and
            // modifier are set every time, and the compound key only when inserting or changed.
            // Every startReusableNode must be matched by endNode in nesting order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeCalls.set(composer, rootPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeCalls.set(composer, rootLocals, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootKey)) {
                ComposeCalls.set(composer, rootKey, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeCalls.set(composer, rootMaterialized, setModifier);
            composer.startReplaceGroup(239251194);
            float cornerRadius = 24;
            // Clipping comes before the background, so the white fill takes the rounded top
            // corners of radius 24.
            Modifier cardModifier = ComposeCalls.background(ClipKt.clip(fillSize, ComposeCalls.roundedTopShape(cornerRadius, cornerRadius)), ColorKt.Color(0xFFFFFFFFL), rectangle);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            int cardKey = composer.getCompoundKeyHash();
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, cardPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, cardLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardKey)) {
                ComposeCalls.set(composer, cardKey, setCompositeKeyHash);
            }
            ComposeCalls.set(composer, cardMaterialized, setModifier);
            composer.startReplaceGroup(1928354416);
            Alignment center = Alignment.Companion.getCenter();
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierRoot, 1.0f);
            float topPadding = 16;
            float bottomPadding = 12;
            // Top padding 16 and bottom 12, with the horizontal padding left at zero.
            Modifier handleRowModifier = ComposeCalls.padding(fillWidth, 0.0f, topPadding, 0.0f, bottomPadding, 5);
            MeasurePolicy handleRowPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int handleRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap handleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier handleRowMaterialized = ComposedModifierKt.materializeModifier(composer, handleRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, handleRowPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, handleRowLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), handleRowKey)) {
                ComposeCalls.set(composer, handleRowKey, setCompositeKeyHash);
            }
            ComposeCalls.set(composer, handleRowMaterialized, setModifier);
            composer.startReplaceGroup(532304502);
            Modifier handleWidth = ComposeCalls.width(modifierRoot, 100);
            float handleHeight = 5;
            // Draws the handle 100 wide and 5 tall, with a corner radius equal to its height so
            // the ends are fully round.
            BoxKt.Box(ComposeCalls.background(ComposeCalls.height(handleWidth, handleHeight), ColorKt.Color(4291876059L), ComposeCalls.roundedCornerShape(handleHeight)), composer, 0);
            composer.endReplaceGroup();
            composer.endNode();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Modifier titleModifier = ComposeCalls.padding(fillWidth, 0.0f, topPadding, 0.0f, bottomPadding, 5);
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int titleKey = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ComposedModifierKt.materializeModifier(composer, titleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, titlePolicy, setMeasurePolicy);
            ComposeCalls.set(composer, titleLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleKey)) {
                ComposeCalls.set(composer, titleKey, setCompositeKeyHash);
            }
            ComposeCalls.set(composer, titleMaterialized, setModifier);
            composer.startReplaceGroup(414996198);
            String title = StringResources_androidKt.stringResource(2131886668, composer, 0);
            TextStyle titleStyle = TextStyles.titleLarge;
            long textColor = ThemeColors.surfaceElevated;
            FontWeight weight = FontWeight.Companion.getBold();
            ComposeCalls.text(title, textColor, weight, titleStyle, composer, 0);
            // Nulls become empty text around the single space, so a brand "X" with a null model
            // shows "X ".
            ComposeCalls.text((brand != null ? brand : "") + " " + (model != null ? model : ""), textColor, weight, TextStyles.captionMedium, composer, 0);
            composer.endReplaceGroup();
            composer.endNode();
            // The selected index is the enum ordinal. The tab lambdas capture selectedTab so that
            // a tab click writes the saved state.
            ComposeCalls.tabRow(((PriceRowType) selectedTab.getValue()).ordinal(), fillWidth, pageBackground, ThemeColors.accentGreen, (Function3) ComposableLambdaKt.rememberComposableLambda(-542900728, true, new SearchComposeLambda(3, selectedTab), composer, 54), (Function2) TextComposables.textContent, (Function2) ComposableLambdaKt.rememberComposableLambda(1006579720, true, new TabContentLambda(selectedTab, 2), composer, 54), composer, 1794480);
            if (!(1.0f > 0.0f)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weight 1 with fill lets the content box take all the height left after the handle,
            // the title and the tab row.
            Modifier contentModifier = fillSize.then(new LayoutWeightElement(DisplayUtils.minFloat(1.0f, Float.MAX_VALUE), true));
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int contentKey = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, contentPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, contentLocals, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKey)) {
                ComposeCalls.set(composer, contentKey, setCompositeKeyHash);
            }
            ComposeCalls.set(composer, contentMaterialized, setModifier);
            composer.startReplaceGroup(-1052057299);
            int ordinal = ((PriceRowType) selectedTab.getValue()).ordinal();
            // Ordinal 0 shows the web page and ordinal 1 shows the highlights. Any other value
            // opens and closes an empty group so the group structure stays stable.
            if (ordinal == 0) {
                composer.startReplaceGroup(-903673885);
                WebComposables.webPage(pageState, onAction, composer, flags & 112);
                composer.endReplaceGroup();
            } else if (ordinal != 1) {
                composer.startReplaceGroup(-903673726);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-903673786);
                // onAction is passed through when it is already a UnaryFunction and wrapped in a
                // method reference otherwise.
                DisplayUtils.HighlightsContent(viewModel, onAction instanceof UnaryFunction ? (UnaryFunction) onAction : onAction::invoke, composer, (flags & 14) | 8 | (flags & 112));
                composer.endReplaceGroup();
            }
            // Closes the content, column and root groups and nodes in reverse order of opening.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda re-invokes with the same viewModel, callback and flags.
            scope.updateScope((Function2) new HighlightsContentLambda(viewModel, onAction, changed, 4));
        }
    }

    public static DelegatingViewModelFactory createViewModel(Fragment host, ViewModelProvider.Factory delegate) {
        // The host must implement GeneratedComponentManager and yield a SubComponent; anything
        // else throws ClassCastException here.
        SubComponent component = (SubComponent) ((GeneratedComponentManager) host).generatedComponent();
        // getClass on a null component throws NullPointerException before any field is read.
        component.getClass();
        // The key set names exactly one view model class, the only one given to this factory.
        Set key = Collections.singleton("com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel");
        AppComponent appComponent = component.first;
        RootComponent rootComponent = appComponent.first;
        // The handler is built from the root component and the app component's second member.
        ResponseHandler handler = new ResponseHandler(rootComponent, appComponent.second);
        // A null delegate throws NullPointerException here, before the factory is created.
        delegate.getClass();
        return new DelegatingViewModelFactory(key, delegate, handler);
    }
}
