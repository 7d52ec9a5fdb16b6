/*
 * Static helpers on one class: a shared image loader built on first use, a Compose function that
 * lays out a valuation header row and a clickable action row, and small utilities for Hilt
 * component lookup, packed geometry, font weight and synthesis, row/column weights, spans, JSON
 * strings and the parent chain of a text view. The only state they share is the imageLoader field,
 * which getImageLoader fills and reuses. highlightsActionRow follows the Compose protocol: it
 * opens a restart group, emits nested nodes whose start and end calls must pair in order, and
 * re-registers itself so it can be recomposed alone.
 */
package carsearch.highlights;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.jaldero.lib.AUImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

/**
 * A merged class of static helpers. The app's: the car-valuation row (highlightsActionRow) and the
 * shared image loader; the rest are library helpers on their served APIs (Hilt's component
 * lookup, Compose text/layout/geometry helpers, Kotlin's map builder). Its other library helpers
 * and the highlights-card composables whose model is not in the sources are in
 * EntryPointsLibraryCopy.java, out of the build.
 */
public abstract class EntryPoints {

    /**
     * Null until the first getImageLoader call; after that every caller shares this instance, and
     * code that assigns it directly changes what getImageLoader returns.
     */
    public static ImageLoader imageLoader;

    /**
     * Built once from the first caller's application context; while imageLoader is set, later
     * calls return it and ignore their context. The configuration is AUImageLoader's (the merged
     * copy inlined its builder; that copy is in EntryPointsLibraryCopy).
     */
    public static ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = AUImageLoader.getIntance(context);
        }
        return imageLoader;
    }

    /**
     * Scans the table for the entry whose value minus one equals the ordinal, so ordinal 2 gives 3
     * and 0 to 5 give 1 to 6.
     */
    public static int fromOrdinal(int ordinal) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        // Negative ordinals and ordinals of 6 or more fall through to 1, the same result as
        // ordinal 0, so callers cannot tell them apart.
        return 1;
    }

    /**
     * Emits a column holding two full-width rows: an image and a semibold header text, then a blue
     * action text and an arrow icon that invokes onClick when the row is tapped. changed is the
     * Compose change bitmask for onClick plus a force bit.
     */
    public static final void highlightsActionRow(final Function0 onClick, Composer composer, final int changed) {
        composer = composer.startRestartGroup(-684073831);
        // When bits 1 to 3 hold no answer yet, changedInstance decides 4 (new instance) or 2
        // (same). Masking with 11 and comparing to 2 means onClick is unchanged and bit 0 (forced)
        // is clear, so for changed 0 and the same lambda the body is skipped while the composer is
        // skipping, but a new lambda gives 4 and recomposes.
        if ((((changed & 14) == 0 ? (composer.changedInstance(onClick) ? 4 : 2) | changed : changed) & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            Modifier modifier = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // While inserting, a new node is made from nodeFactory; otherwise d0()
            // reuses the existing one. The setters below then apply the measure policy, locals,
            // key hash and modifier in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeCalls.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeCalls.set(composer, columnLocals, setLocals);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on first insertion, or when the remembered value differs
            // from the current hash, so repeated recompositions with an unchanged hash do not
            // rewrite it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                ComposeCalls.set(composer, columnHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeCalls.set(composer, columnModifier, setModifier);
            // Each replace group wraps one node's children and must close before that node's
            // endNode: this one closes at the first of the last two calls, the header row's at the
            // group end just before its node ends, and the action row's likewise.
            composer.startReplaceGroup(-765026417);
            // fillWidth is shared by both rows; the action row wraps it with a click handler, so
            // the tappable area also spans the full width.
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The header row and the action row are both start-arranged and vertically centered,
            // yet each asks for its own policy because composer calls are positional and must be
            // repeated per row.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, rowPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeCalls.set(composer, rowHash, setCompositeKeyHash);
            }
            ComposeCalls.set(composer, rowModifier, setModifier);
            composer.startReplaceGroup(-156041485);
            // The image is sized 24 and comes first in the header row.
            ComposeCalls.image(PainterResources_androidKt.painterResource(2131231562, composer, 0), ComposeCalls.size(modifier, 24), composer, 0);
            String headerText = StringResources_androidKt.stringResource(2131886667, composer, 0);
            TextStyle bodyStyle = TextStyles.bodyMedium;
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            long textColor = ThemeColors.textPrimary;
            // Only the start side gets padding, 6, which separates the header text from the image;
            // the other three sides are 0.
            ComposeCalls.text(headerText, ComposeCalls.padding(modifier, 6, 0.0f, 0.0f, 0.0f, 14), textColor, fontWeight, bodyStyle, composer, 0);
            composer.endReplaceGroup();
            // Closing the header row here makes the action row a sibling of it inside the column
            // rather than a child.
            composer.endNode();
            Modifier clickableModifier = ComposeCalls.clickable(fillWidth, onClick);
            MeasurePolicy actionRowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
            int actionRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap actionRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionRowModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, actionRowPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, actionRowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), actionRowHash)) {
                ComposeCalls.set(composer, actionRowHash, setCompositeKeyHash);
            }
            ComposeCalls.set(composer, actionRowModifier, setModifier);
            composer.startReplaceGroup(-1693926166);
            String actionText = StringResources_androidKt.stringResource(2131886668, composer, 0);
            long accentColor = ThemeColors.primaryBlue;
            ComposeCalls.text(actionText, modifier, accentColor, fontWeight, TextStyles.bodyMedium, composer, 0);
            // The icon takes the same accent color as the action text, and "Arrow" is its content
            // description.
            ComposeCalls.icon(PainterResources_androidKt.painterResource(2131231563, composer, 0), "Arrow", accentColor, composer, 48);
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
            composer.endNode();
        }
        // endRestartGroup returns null when nothing in the body can invalidate it; otherwise the
        // lambda replays this call with the same onClick.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                // Setting bit 0 makes the mask test at the skip check fail, since 11 includes bit
                // 0, so a restarted call always runs its body.
                highlightsActionRow(onClick, restarted, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Example: offset x 10, y 20 and size 30 by 40 give left 10, top 20, right 40, bottom 60,
     * since width and height are added to the origin.
     */
    public static final Rect rectFromOffsetAndSize(long offset, long size) {
        // Offset and Size pack two floats: x (width) in the high 32 bits, y (height) in the low.
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) size) + top;
        return new Rect(left, top, right, bottom);
    }

    /**
     * Throws if the builder was already built. After sealing, an empty builder is replaced by the
     * shared empty map, so callers must use the returned value.
     */
    public static Map seal(MapBuilder builder) {
        // Kotlin's MapBuilder.build(): checks it is still mutable, marks it read-only, and returns
        // the shared empty map when nothing was put.
        return builder.build();
    }

    public static final boolean valuesEqual(int first, int second) {
        return first == second;
    }

    /**
     * Class.cast throws ClassCastException when the component is not of cls; a holder that is
     * neither a component nor a manager gets an IllegalStateException naming its class.
     */
    public static Object get(Class cls, Object holder) {
        if (holder instanceof GeneratedComponent) {
            return cls.cast(holder);
        }
        if (!(holder instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Given component holder " + String.valueOf(holder.getClass()) + " does not implement " + String.valueOf(GeneratedComponent.class) + " or " + String.valueOf(GeneratedComponentManager.class));
        }
        // A manager may hand back another manager, so the recursion keeps unwrapping until it
        // reaches a component.
        return get(cls, ((GeneratedComponentManager) holder).generatedComponent());
    }

    /**
     * Bit 1 is set for a weight at or above FontWeight.W600, and bit 2 when fontStyle is italic
     * (1); both together give 3 (Typeface.BOLD_ITALIC).
     */
    public static final int fontSynthesisFlags(FontWeight fontWeight, int fontStyle) {
        FontWeight threshold = FontWeight.Companion.getW600();
        boolean synthesizeWeight = false;
        // Weights compare as plain ints: SemiBold at 600 or Bold at 700 count, Medium at 500 does
        // not.
        if (Intrinsics.compare(fontWeight.getWeight(), threshold.getWeight()) >= 0) {
            synthesizeWeight = true;
        }
        boolean synthesizeStyle = fontStyle == 1;
        // Example: W700 with italic gives 3, W400 with italic gives 2, W700 upright gives 1, W400
        // upright gives 0.
        return (synthesizeStyle && synthesizeWeight) ? 3 : synthesizeWeight ? 1 : synthesizeStyle ? 2 : 0;
    }

    /**
     * Returns null when the child has no parent data or data of another type, which weightOf then
     * reads as weight 0.
     */
    public static final RowColumnParentData parentDataOf(Measurable measurable) {
        Object parentData = measurable.getParentData();
        if (parentData instanceof RowColumnParentData) {
            return (RowColumnParentData) parentData;
        }
        return null;
    }

    /**
     * A child without row/column parent data has weight 0.
     */
    public static final float weightOf(RowColumnParentData parentData) {
        return parentData != null ? parentData.getWeight() : 0.0f;
    }

    public static final boolean hasSpan(Spanned spanned, Class cls) {
        // nextSpanTransition returns the first offset after -1 where a span of cls starts or ends,
        // or the length when there is none; starting at -1 lets a span beginning at 0 count. For
        // ten chars with no span it returns 10, so the result is false.
        if (spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length()) {
            return true;
        }
        return false;
    }

    public static List singletonListOf(Object obj) {
        List<Object> list = Collections.singletonList(obj);
        // The check only asserts non-null for Kotlin; singletonList never returns null, though the
        // list it gives is immutable and may hold a null element.
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    public static Typeface adjustFontWeight(Configuration configuration, Typeface typeface) {
        // fontWeightAdjustment exists from API 31, so older devices always get null, and null
        // means keep the given typeface.
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int adjustment = configuration.fontWeightAdjustment;
        // Integer.MAX_VALUE is the framework's undefined adjustment and 0 means no change; both,
        // like a null typeface, return null.
        if (adjustment != Integer.MAX_VALUE && adjustment != 0 && typeface != null) {
            // The shifted weight is clamped to 1 to 1000: weight 400 with adjustment 300 gives
            // 700, and weight 900 with 300 gives 1000 rather than 1200; italics are kept.
            return Typeface.create(typeface, RangesKt.coerceIn(adjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
        }
        return null;
    }

    /**
     * Null gives null, and JSON types use their own text. A Collection or Map is wrapped as a JSON
     * array or object first, so a list of "a" and 1 becomes ["a",1]; anything else uses toString.
     * Any exception while wrapping or printing also yields null.
     */
    public static String toJsonString(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof JSONArray) {
            return ((JSONArray) obj).toString();
        }
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).toString();
        }
        try {
            if (obj instanceof Collection) {
                return new JSONArray((Collection) obj).toString();
            }
            if (obj instanceof Map) {
                return new JSONObject((Map) obj).toString();
            }
            return obj.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public static void inspectParentsForHint(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        // The walk runs only when a connection exists and the editor has no hint text.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = textView.getParent();
            while (true) {
                ViewParent viewParent = parent;
                // The loop climbs while each parent is a View and stops at the first non-View
                // parent; a null parent also stops it, since null is never an instance.
                if (!(viewParent instanceof View)) {
                    return;
                } else {
                    parent = viewParent.getParent();
                }
            }
        }
    }

}
