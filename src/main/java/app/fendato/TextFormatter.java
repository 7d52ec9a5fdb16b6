/*
 * Holds unrelated static helpers around one abstract base whose classId decides how hashCode and
 * toString behave. The Compose part builds the car filter screen: renderCarFilters emits a column
 * with a header image, a title, a button and three option rows, and passes the rows to
 * renderTitledSection and renderChipSection; each of the three registers itself to be recomposed
 * with the same arguments. The JSON part turns search responses into FendaTo objects: parseCars
 * and parseListings call parseCar once per object, and parseCar fills as many fields as it can
 * before any failure. Other helpers copy arrays with one or two slots inserted or removed, check
 * RSA signatures against keys read by parsePublicKey, wrap Callables in Tasks, pick a cache
 * directory and load a Glide module by class name. logFeatureAnalysis is the only reader of
 * debugEnabled and featureMappings; it links stack frames to Facebook SDK features and records
 * them.
 */
package app.fendato;

import kotlin.jvm.functions.Function0;
import app.ui.actions.ActionContinuation;
import app.ui.actions.BulkActionContinuation;
import app.ui.actions.ActionLambda;

import androidx.compose.ui.layout.MeasurePolicy;
import app.home.ui2.ChipSectionContent;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.compose.ui.text.TextStyle;

import dealer.DealerInfo;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonDefaults;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import app.filter.BrandModelFilter;
import app.filter.SingleChoiceFilter;
import app.filter.MultiSelectCriteria;

import com.facebook.UserSettingsManager;
import com.facebook.FacebookSdk;

import androidx.compose.ui.unit.Dp;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import com.bumptech.glide.module.GlideModule;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentData;

import app.consent.AdjustConsentHandler;
import location.LocationInfo;
import app.util3.AppHelpers;
import app.util4.AppUtils2;
import androidx.compose.foundation.CanvasKt;
import app.animation.TaskDispatcher;
import app.home.ui2.ButtonStyleHolder;
import app.home.ui2.CanvasRectLambda;
import app.home.ui2.FilterSelectionCallback;
import app.home.ui2.WrapLayoutLambda;
import app.home.ui2.LazyRowContent;
import app.home.ui2.SelectionSectionContent;
import androidx.compose.foundation.ImageKt;
import ui.theme.ThemeColors;
import ui.theme.TextStyles;
import com.nostra13.universalimageloader.utils.L;
import search.FendaTo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.widget.ResourceManagerInternal;

import com.jaldero.lib.factories.AppsFactory;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;

import com.jaldero.R;

import kotlin.collections.CollectionsKt;

public abstract class TextFormatter {
    /**
     * Gate for logFeatureAnalysis, which returns at once while this is false; no method in this
     * class assigns it.
     */
    public static boolean debugEnabled;

    // Package prefixes of the SDK features, filled on first use by logFeatureAnalysis.
    public static final HashMap featureMappings = new HashMap();

    // Selects the behaviour of hashCode and toString for the concrete subclass.
    public final int classId;

    /**
     * Composes the whole filter screen into one column under the system bar insets. Each layout
     * node here follows the same steps: read the compound key hash and composition locals,
     * materialize the modifier, start a reusable node, create or reuse it, then set its measure
     * policy, locals, key hash and modifier before emitting children. Groups close in reverse
     * order of opening, so the restart group opened first is closed last.
     */
    public static final void renderCarFilters(BrandModelFilter brandModelFilter, MultiSelectCriteria bodyCriteria, MultiSelectCriteria fuelCriteria, SingleChoiceFilter singleChoiceFilter, Function0 actionCallback, ActionLambda actionLambda, Composer locationButtonHolder, int changed) {
        locationButtonHolder.startRestartGroup(-1834102025);
        Modifier.Companion companion = Modifier.Companion;
        Modifier rootModifier = ComposeCalls.padding(WindowInsetsPaddingKt.windowInsetsPadding(companion, WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, locationButtonHolder, 0)), 0.0f, 0.0f, 0.0f, 48);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), locationButtonHolder, 0);
        int hashCode = locationButtonHolder.getCompoundKeyHash();
        CompositionLocalMap localMap = locationButtonHolder.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(locationButtonHolder, rootModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        locationButtonHolder.startReusableNode();
        // getInserting is true while this part of the tree is composed for the first time, so a
        // fresh layout node is built; on later passes the node already in the slot table is
        // reused.
        if (locationButtonHolder.getInserting()) {
            locationButtonHolder.createNode(nodeFactory);
        } else {
            locationButtonHolder.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ComposeCalls.set(locationButtonHolder, columnPolicy, setMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ComposeCalls.set(locationButtonHolder, localMap, setLocalMap);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when the stored value differs, so an
        // unchanged hash causes no node update.
        if (locationButtonHolder.getInserting() || !Intrinsics.areEqual(locationButtonHolder.rememberedValue(), hashCode)) {
            ComposeCalls.set(locationButtonHolder, hashCode, setCompositeKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ComposeCalls.set(locationButtonHolder, materializedModifier, setModifier);
        // Replace group for the column's children; it closes just before the column node ends.
        locationButtonHolder.startReplaceGroup(-1561210259);
        // fillElement is the shared base for the image height, the header strip and the title
        // modifier, so all three span the full width.
        Modifier fillElement = SizeKt.fillMaxWidth(companion, 1.0f);
        Modifier boxModifier = SizeKt.fillMaxWidth(fillElement, 1.0f);
        // Box for the header image, aligned top-start, with propagateMinConstraints false so the
        // image is not forced to the box's minimum size.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxHashCode = locationButtonHolder.getCompoundKeyHash();
        CompositionLocalMap boxLocalMap = locationButtonHolder.getCurrentCompositionLocalMap();
        Modifier boxMaterializedModifier = ComposedModifierKt.materializeModifier(locationButtonHolder, boxModifier);
        locationButtonHolder.startReusableNode();
        if (locationButtonHolder.getInserting()) {
            locationButtonHolder.createNode(nodeFactory);
        } else {
            locationButtonHolder.useNode();
        }
        ComposeCalls.set(locationButtonHolder, boxPolicy, setMeasurePolicy);
        ComposeCalls.set(locationButtonHolder, boxLocalMap, setLocalMap);
        if (locationButtonHolder.getInserting() || !Intrinsics.areEqual(locationButtonHolder.rememberedValue(), boxHashCode)) {
            ComposeCalls.set(locationButtonHolder, boxHashCode, setCompositeKeyHash);
        }
        ComposeCalls.set(locationButtonHolder, boxMaterializedModifier, setModifier);
        locationButtonHolder.startReplaceGroup(281476723);
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.car, locationButtonHolder, 0);
        // Screen width in dp from the current Configuration, scaled to an image height. A
        // 400dp-wide screen gives about 136.4dp; a 250dp screen gives about 85.2dp, which the
        // check below raises to the 100dp minimum.
        float f = ((Configuration) locationButtonHolder.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp * 0.3409669f;
        Dp scaledHeight = ComposeCalls.dp(f);
        Dp minHeight = ComposeCalls.dp(100);
        // The image is as tall as a share of the screen width, but never below the minimum height.
        ImageKt.Image(painter, null, ComposeCalls.height(fillElement, (ComposeCalls.compareTo(scaledHeight, minHeight) < 0 ? minHeight : scaledHeight).getValue()), null, ContentScale.Companion.getCrop(), 0.0f, null, locationButtonHolder, 24632, 104);
        locationButtonHolder.endReplaceGroup();
        locationButtonHolder.endNode();
        // Strip 42 high, centred and moved 28 up so it overlaps the bottom of the image;
        // CanvasRectLambda does its drawing.
        Modifier headerModifier = ComposeCalls.offset(ComposeCalls.height(fillElement, 42).then(new HorizontalAlignElement(Alignment.Companion.getCenterHorizontally())), 0, -28);
        CanvasKt.Canvas(headerModifier, CanvasRectLambda.INSTANCE, locationButtonHolder, 48);
        String title = StringResources_androidKt.stringResource(R.string.car_filter_title_filter_search, locationButtonHolder, 0);
        // FontWeight 1000 is the top of the range Compose accepts, so the title uses the heaviest
        // weight.
        TextStyle textStyle = ComposeCalls.copy(TextStyles.titleLarge, ThemeColors.textPrimary, new FontWeight(1000));
        // The title is moved 16 up, toward the header strip, and spans the full width through
        // fillElement.
        Modifier titleModifier = ComposeCalls.offset(ComposeCalls.padding(companion, 0.0f, 0), 0, -16).then(fillElement);
        ComposeCalls.text(title, titleModifier, ComposeCalls.textAlign(3), textStyle, locationButtonHolder, 48);
        // A missing filter and a filter with no selected value both put "-" into the subtitle.
        String selectedValue = singleChoiceFilter != null ? singleChoiceFilter.getSelectedValue() : null;
        // The selected value is formatted into a string resource, and the line is centred and
        // moved 12 up; textAlign(3) is the same value the title uses.
        ComposeCalls.text(StringResources_androidKt.stringResource(2131886579, new Object[]{selectedValue == null ? "-" : selectedValue}, locationButtonHolder, 0), ComposeCalls.offset(ComposeCalls.padding(companion, 0.0f, 0.0f, 0.0f, 16), 0, -12).then(new HorizontalAlignElement(Alignment.Companion.getCenterHorizontally())), ComposeCalls.textAlign(3), ComposeCalls.copy(TextStyles.captionMedium, ThemeColors.textSecondary), locationButtonHolder, 0);
        PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
        ButtonColors buttonColors = ComposeCalls.buttonColors(ThemeColors.primaryBlue, locationButtonHolder, 0);
        RoundedCornerShape defaultShape = RoundedCornerShapeKt.getCircleShape();
        CornerSize cornerSize = ComposeCalls.cornerSize(24);
        // All four corners share one 24 CornerSize, so the button is rounded evenly.
        RoundedCornerShape shape = new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
        Modifier modifier = ComposeCalls.offset(ComposeCalls.padding(new HorizontalAlignElement(Alignment.Companion.getCenterHorizontally()), 16, 0), 0, -10);
        // The click handler is rebuilt only when callbackChanged is true or the stored value is
        // Composer.Companion.getEmpty(); otherwise the stored value is reused.
        boolean callbackChanged = locationButtonHolder.changed(actionCallback);
        Object value = locationButtonHolder.rememberedValue();
        if (callbackChanged || value == Composer.Companion.getEmpty()) {
            // A TaskDispatcher built from 15 and actionCallback becomes the remembered click
            // handler.
            value = new TaskDispatcher(15, actionCallback);
            locationButtonHolder.updateRememberedValue(value);
        }
        // The button's inner content is the shared ButtonStyleHolder.buttonContent, and its click
        // goes to the remembered handler.
        ButtonKt.Button((Function0) value, modifier, false, shape, buttonColors, null, null, null, null, ButtonStyleHolder.buttonContent, locationButtonHolder, 805306368, 484);
        SpacerKt.Spacer(ComposeCalls.height(companion, 16), locationButtonHolder, 0);
        // Brands come from a fixed list of twelve names, with icon prefix ic_brand_ and 1 as rows.
        // The defaults value 8 sets the bit that makes renderTitledSection force showLabel to
        // false, which matches the false passed here. Selections go through an ActionContinuation
        // that carries brandModelFilter and actionLambda.
        renderTitledSection(StringResources_androidKt.stringResource(R.string.car_filter_subtitle_brands, locationButtonHolder, 0), ArraysKt.asList(new String[]{"VW", "Mercedes", "BMW", "Skoda", "Audi", "Seat", "Opel", "Ford", "Hyundai", "Toyota", "Dacia", "Kia"}), "ic_brand_", false, 1, new ActionContinuation(brandModelFilter, 26, actionLambda), locationButtonHolder, 25008, 8);
        SpacerKt.Spacer(ComposeCalls.height(companion, 16), locationButtonHolder, 0);
        String bodyTitle = bodyCriteria != null ? bodyCriteria.getName() : null;
        // Body types come from bodyCriteria when it is present, minus its first option, so options
        // [A, B, C] give [B, C]. Without criteria a fixed list of nine and the title "Body Types"
        // are used. This section shows labels and passes 2 as rows.
        renderTitledSection(bodyTitle == null ? "Body Types" : bodyTitle, bodyCriteria != null ? CollectionsKt.drop(bodyCriteria.getOptionNames("values"), 1) : ArraysKt.asList(new String[]{"Hatchback", "Saloon", "Estate", "MPV", "SUV", "Convertible", "Coupe", "Pickup", "Van"}), "ic_body_", true, 2, new FilterSelectionCallback(bodyCriteria, actionLambda, 0), locationButtonHolder, 28096, 0);
        SpacerKt.Spacer(ComposeCalls.height(companion, 16), locationButtonHolder, 0);
        String fuelTitle = fuelCriteria != null ? fuelCriteria.getName() : null;
        // Fuel types follow the same rule, with a fallback list of eight and the title "Fuel
        // Types", but they render as a chip row; this FilterSelectionCallback is built with 1
        // where the body one uses 0.
        renderChipSection(fuelTitle == null ? "Fuel Types" : fuelTitle, fuelCriteria != null ? CollectionsKt.drop(fuelCriteria.getOptionNames("values"), 1) : ArraysKt.asList(new String[]{"Petrol", "Diesel", "Electric", "Hybrid", "Natural gas", "LPG", "Ethanol", "Hydrogen"}), new FilterSelectionCallback(fuelCriteria, actionLambda, 1), locationButtonHolder, 64);
        // A 100-high spacer leaves room below the last row.
        SpacerKt.Spacer(ComposeCalls.height(companion, 100), locationButtonHolder, 0);
        locationButtonHolder.endReplaceGroup();
        locationButtonHolder.endNode();
        // endRestartGroup gives null when nothing read in this group can trigger recomposition;
        // otherwise WrapLayoutLambda reruns this method with the same arguments and changed flags.
        ScopeUpdateScope scope = locationButtonHolder.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WrapLayoutLambda(brandModelFilter, bodyCriteria, fuelCriteria, singleChoiceFilter, actionCallback, actionLambda, changed));
        }
    }

    /**
     * Emits a column padded 16 and 8 that holds the section title and a lazy chip row. The list,
     * the changed flags and the callback go to a BulkActionContinuation that builds the row
     * content, and the closing restart scope replays this call through ChipSectionContent.
     */
    public static final void renderChipSection(String title, List list, FilterSelectionCallback filterSelectionCallback, Composer locationButtonHolder, int changed) {
        locationButtonHolder.startRestartGroup(1671890197);
        Modifier.Companion companion = Modifier.Companion;
        Modifier paddedModifier = ComposeCalls.padding(companion, 16, 8);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), locationButtonHolder, 0);
        int hashCode = locationButtonHolder.getCompoundKeyHash();
        CompositionLocalMap localMap = locationButtonHolder.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(locationButtonHolder, paddedModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        locationButtonHolder.startReusableNode();
        if (locationButtonHolder.getInserting()) {
            locationButtonHolder.createNode(nodeFactory);
        } else {
            locationButtonHolder.useNode();
        }
        ComposeCalls.set(locationButtonHolder, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeCalls.set(locationButtonHolder, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (locationButtonHolder.getInserting() || !Intrinsics.areEqual(locationButtonHolder.rememberedValue(), hashCode)) {
            ComposeCalls.set(locationButtonHolder, hashCode, setCompositeKeyHash);
        }
        ComposeCalls.set(locationButtonHolder, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        locationButtonHolder.startReplaceGroup(-1605945633);
        // changed & 14 passes on only the flag bits for the first parameter, the title, so the
        // text gets the caller's knowledge of whether the title changed.
        ComposeCalls.text(title, ComposeCalls.padding(companion, 0.0f, 0.0f, 0.0f, 8), null, ComposeCalls.copy(TextStyles.bodyMedium, ThemeColors.textPrimary), locationButtonHolder, (changed & 14) | 48);
        Arrangement.HorizontalOrVertical spacing = ComposeCalls.spacedBy(4);
        PaddingValues requiredSize = ComposeCalls.paddingValues(0, 16);
        LazyDslKt.LazyRow(null, null, requiredSize, false, spacing, null, null, false, new BulkActionContinuation(list, changed, filterSelectionCallback, 2), locationButtonHolder, 24960, 235);
        locationButtonHolder.endReplaceGroup();
        locationButtonHolder.endNode();
        ScopeUpdateScope scope = locationButtonHolder.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipSectionContent(title, list, filterSelectionCallback, changed));
        }
    }

    /**
     * Emits a padded column with the title and a lazy row of selectable options; renderCarFilters
     * uses it for brands and body types. The list, iconPrefix, showLabel, rows, onSelect and the
     * Android Context all go to LazyRowContent, which builds the items. defaults is a bit mask of
     * the parameters the caller left at their default.
     */
    public static final void renderTitledSection(String title, List list, String iconPrefix, boolean showLabel, int rows, Function1 onSelect, Composer locationButtonHolder, int changed, int defaults) {
        // A null title fails this check before any group is opened, so the composer's groups stay
        // balanced.
        Intrinsics.checkNotNullParameter(title, "title");
        locationButtonHolder.startRestartGroup(524513103);
        // Bit 8 of defaults means showLabel was left at its default, so false replaces whatever
        // was passed.
        if ((defaults & 8) != 0) {
            showLabel = false;
        }
        // The current Android Context is read once from the composition locals and handed to the
        // items through LazyRowContent.
        Context context = (Context) locationButtonHolder.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier.Companion companion = Modifier.Companion;
        Modifier paddedModifier = ComposeCalls.padding(companion, 16, 0);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), locationButtonHolder, 0);
        int hashCode = locationButtonHolder.getCompoundKeyHash();
        CompositionLocalMap localMap = locationButtonHolder.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(locationButtonHolder, paddedModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        locationButtonHolder.startReusableNode();
        if (locationButtonHolder.getInserting()) {
            locationButtonHolder.createNode(nodeFactory);
        } else {
            locationButtonHolder.useNode();
        }
        ComposeCalls.set(locationButtonHolder, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeCalls.set(locationButtonHolder, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (locationButtonHolder.getInserting() || !Intrinsics.areEqual(locationButtonHolder.rememberedValue(), hashCode)) {
            ComposeCalls.set(locationButtonHolder, hashCode, setCompositeKeyHash);
        }
        ComposeCalls.set(locationButtonHolder, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        locationButtonHolder.startReplaceGroup(146629401);
        ComposeCalls.text(title, ComposeCalls.padding(companion, 0.0f, 0.0f, 0.0f, 8), null, ComposeCalls.copy(TextStyles.bodyMedium, ThemeColors.textPrimary), locationButtonHolder, (changed & 14) | 48);
        Arrangement.HorizontalOrVertical spacing = ComposeCalls.spacedBy(4);
        PaddingValues requiredSize = ComposeCalls.paddingValues(0, 16);
        LazyDslKt.LazyRow(null, null, requiredSize, false, spacing, null, null, false, new LazyRowContent(list, showLabel, iconPrefix, context, onSelect, changed, rows), locationButtonHolder, 24960, 235);
        locationButtonHolder.endReplaceGroup();
        locationButtonHolder.endNode();
        ScopeUpdateScope scope = locationButtonHolder.endRestartGroup();
        if (scope != null) {
            // defaults is passed on, so a recomposition applies the same showLabel default as this
            // call did.
            scope.updateScope(new SelectionSectionContent(title, list, iconPrefix, showLabel, rows, onSelect, changed, defaults));
        }
    }

    /**
     * Logs the failure through the logger of the consent handler subclass; on an instance of any
     * other subclass the cast throws ClassCastException.
     */
    public void reportConsentFailure(Exception exception) {
        ((AdjustConsentHandler) this).logger.error("Failed to apply consent to Adjust", exception);
    }

    /**
     * Returns a new array two longer, with first and second at index and the later elements moved
     * up two. Example: [a, b, c] with index 1, x and y gives [a, x, y, b, c]. index equal to the
     * length appends; an index outside 0..length makes the copy throw.
     */
    public static final Object[] insertTwoElements(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Returns a new array two shorter, without the slots at index and index + 1. Example: [a, b,
     * c, d] with index 1 gives [a, d]. The array needs at least two elements and index at most
     * length - 2, or the allocation or the copy throws.
     */
    public static final Object[] removeTwoElements(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * classId is set once here; hashCode and toString read it on every call.
     */
    public TextFormatter(int classId) {
        this.classId = classId;
    }

    /**
     * Loads the named class, calls its declared no-argument constructor and returns the instance
     * as a GlideModule. A missing class becomes IllegalArgumentException, and each reflection
     * failure during construction becomes RuntimeException through throwGlideModuleError.
     */
    public static GlideModule instantiateGlideModule(String str) {
        Class cls;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException exception) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", exception);
        }
        Object newInstance;
        try {
            newInstance = cls.getDeclaredConstructor(null).newInstance(null);
        } catch (InstantiationException exception) {
            throwGlideModuleError(cls, exception);
            // Never reached, because throwGlideModuleError always throws; the statement tells the
            // compiler that the branch ends, so newInstance is definitely assigned after the try.
            throw null;
        } catch (IllegalAccessException exception) {
            throwGlideModuleError(cls, exception);
            throw null;
        } catch (NoSuchMethodException exception) {
            throwGlideModuleError(cls, exception);
            throw null;
        } catch (InvocationTargetException exception) {
            throwGlideModuleError(cls, exception);
            throw null;
        }
        // An instance of any other type is reported as a type mismatch.
        if (newInstance instanceof GlideModule) {
            return (GlideModule) newInstance;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + newInstance);
    }

    /**
     * Returns a new array one shorter, without the slot at index. Example: [a, b, c] with index 1
     * gives [a, c]. An empty array or an index outside 0..length - 1 throws.
     */
    public static final Object[] removeElement(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Always throws, wrapping the reflection failure with the class in the message; callers depend
     * on it never returning.
     */
    public static void throwGlideModuleError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * Builds one FendaTo from a listing object. The defaults are set before the try so they
     * survive any failure. The keys are then read in a fixed order, and the first missing or
     * mistyped required key logs its message and ends parsing, so the car is returned with only
     * the fields read so far. isNull is true for both an absent key and JSON null, so the keys
     * checked with it fall back to a default instead of failing.
     */
    public static FendaTo parseCar(JSONObject json) {
        FendaTo fendaTo = new FendaTo();
        Boolean bool = Boolean.FALSE;
        fendaTo.selected = bool;
        fendaTo.numberFormat = NumberFormat.getInstance();
        fendaTo.hasFeaturedSource = bool;
        fendaTo.locationInfo = new LocationInfo();
        try {
            fendaTo.brand = json.getString("brand");
            // If "color" is missing, every field after it is left unset.
            fendaTo.colorName = json.getString("color");
            if (json.isNull("engine_size")) {
                fendaTo.engineSize = "";
            } else {
                fendaTo.engineSize = json.getString("engine_size");
            }
            fendaTo.fuel = json.getString("fuel");
            fendaTo.gearType = json.getString("gear_type");
            fendaTo.headline = json.getString("headline");
            fendaTo.modelName = json.getString("model_name");
            fendaTo.sellerKind = json.getString("seller_kind");
            fendaTo.fuelEconomy = json.getString("localized_fuel_economy");
            fendaTo.energyConsumption = json.getString("energy_consumption");
            fendaTo.electricDriveRange = json.getString("localized_electric_drive_range");
            // These values are read without being stored, yet the key must still be present or
            // parsing stops here.
            json.getString("localized_electric_drive_range_real");
            json.getString("electric_drive_range_rating");
            fendaTo.distance = json.getString("distance");
            fendaTo.location = json.getString("location");
            json.getString("airbags");
            fendaTo.rating = json.getString("au_rating");
            fendaTo.hp = json.getString("hp");
            fendaTo.kw = json.getString("kw");
            fendaTo.id = json.getString("id");
            fendaTo.km = json.getString("localized_km");
            fendaTo.laytime = json.getString("laytime");
            fendaTo.price = json.getString("price");
            fendaTo.predictedPrice = json.getString("predicted_price");
            fendaTo.year = json.getString("year");
            fendaTo.priceChange = json.getString("price_change");
            fendaTo.daysSinceLastPriceChange = json.getInt("days_since_last_price_change");
            json.getString("price_history_mobile_url");
            fendaTo.listingUrl = json.getString("jaldero_url");
            fendaTo.emissionsDescription = json.getString("emissions_description");
            json.getBoolean("is_rare");
            fendaTo.isElectric = json.getBoolean("is_electric");
            fendaTo.belongsToUser = json.getBoolean("belongs_to_user");
            json.getBoolean("is_auction_car");
            fendaTo.country = json.getString("country");
            // get throws when the key is absent, but JSON null or any other non-object value gives
            // a DealerInfo whose title and text are both null.
            Object explanationValue = json.get("missing_valuation_explanation");
            JSONObject explanationJson = explanationValue instanceof JSONObject ? (JSONObject) explanationValue : null;
            String explanationTitle = explanationJson != null ? explanationJson.getString("rating_result_title") : null;
            String explanationText = explanationJson != null ? explanationJson.getString("rating_result_explanation") : null;
            fendaTo.valuationExplanation = new DealerInfo(explanationTitle, explanationText, false);
            fendaTo.latitude = json.getString("latitude");
            fendaTo.longitude = json.getString("longitude");
            fendaTo.variant = json.getString("variant");
            fendaTo.regMonth = json.getString("reg_month");
            // body is read only when it is not null, and its value is not kept.
            if (!json.isNull("body")) {
                json.getString("body");
            }
            fendaTo.hasFeaturedSource = json.getBoolean("has_featured_source");
            // The co2 fields use "-" as the null placeholder, and dashToNull turns it back into
            // null.
            if (json.isNull("co2_emission")) {
                fendaTo.co2Emission = "-";
            } else {
                fendaTo.co2Emission = json.getString("co2_emission");
            }
            if (json.isNull("co2_efficiency_class")) {
                fendaTo.co2EfficiencyClass = "-";
            } else {
                fendaTo.co2EfficiencyClass = json.getString("co2_efficiency_class");
            }
            if (json.isNull("co2_class")) {
                fendaTo.co2Class = "";
            } else {
                fendaTo.co2Class = json.getString("co2_class");
            }
            // An absent or JSON null flag reads as false, the same Boolean the defaults use.
            if (json.isNull("available_for_online_sales")) {
                fendaTo.availableForOnlineSales = bool;
            } else {
                fendaTo.availableForOnlineSales = Boolean.valueOf(json.getBoolean("available_for_online_sales"));
            }
            if (json.isNull("available_for_online_sales_text")) {
                fendaTo.availableForOnlineSalesText = "";
            } else {
                fendaTo.availableForOnlineSalesText = json.getString("available_for_online_sales_text");
            }
            if (json.isNull("paid_click")) {
                fendaTo.paidClick = bool;
            } else {
                fendaTo.paidClick = Boolean.valueOf(json.getBoolean("paid_click"));
            }
            // Adverts are parsed inside their own try: a JSONException keeps the adverts parsed so
            // far and lets the rest of the car continue.
            ArrayList adverts = new ArrayList();
            try {
                JSONArray advertsJson = json.getJSONArray("adverts");
                for (int index = 0; index < advertsJson.length(); index++) {
                    adverts.add(AppHelpers.parseSourceInfo(advertsJson.getJSONObject(index)));
                }
            } catch (JSONException ignored) {
            }
            fendaTo.adverts = adverts;
            // Unlike adverts, highlighted_advert has no guard; if it is missing, parsing ends
            // before images, apps, prices and attributes are set.
            fendaTo.highlightedAdvert = AppHelpers.parseSourceInfo(json.getJSONObject("highlighted_advert"));
            List images = AppUtils2.parseImages(json);
            // Images are stored on the LocationInfo created at the start rather than on the car
            // itself.
            LocationInfo locationInfo = fendaTo.locationInfo;
            locationInfo.images = images;
            // Active apps use the same guard as adverts, so a failing entry drops only that entry
            // and the ones after it.
            ArrayList activeApps = new ArrayList();
            try {
                JSONArray appsJson = json.getJSONArray("active_apps");
                for (int index = 0; index < appsJson.length(); index++) {
                    JSONObject appJson = appsJson.getJSONObject(index);
                    Intrinsics.checkNotNullExpressionValue(appJson, "jsonApps.getJSONObject(i)");
                    activeApps.add(AppsFactory.appFromJSONObject(appJson));
                }
            } catch (JSONException ignored) {
            }
            fendaTo.activeApps = activeApps;
            fendaTo.historicPrices = AppHelpers.parseHistoricPrices(json);
            ArrayList featuredAttributes = new ArrayList();
            // featured_attributes has no inner guard; a missing array ends parsing with only
            // featuredAttributes left unset.
            JSONArray attributesJson = json.getJSONArray("featured_attributes");
            for (int index = 0; index < attributesJson.length(); index++) {
                featuredAttributes.add(attributesJson.getString(index));
            }
            fendaTo.featuredAttributes = featuredAttributes;
        } catch (JSONException exception) {
            // The message is logged at debug level with an empty tag, and the partly filled car is
            // still returned.
            Log.d("", exception.getLocalizedMessage());
        }
        return fendaTo;
    }

    /**
     * Parses the cars array in order. Any exception stops the loop and returns the cars parsed so
     * far, and a missing cars key gives an empty list.
     */
    public static ArrayList parseCars(JSONObject json) {
        ArrayList cars = new ArrayList();
        try {
            JSONArray carsJson = json.getJSONArray("cars");
            for (int index = 0; index < carsJson.length(); index++) {
                cars.add(parseCar(carsJson.getJSONObject(index)));
            }
        } catch (Exception ignored) {
        }
        return cars;
    }

    /**
     * Checks only the first count slots and names the first null index in the message; a count
     * above the array length throws ArrayIndexOutOfBoundsException.
     */
    public static void checkNotNullElements(int count, Object[] array) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The message is formatted only when the check fails, so a passing check does no string
     * formatting.
     */
    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(template, args));
        }
    }

    /**
     * Checks an RSA signature over the SHA-256 digest of data's UTF-8 bytes. Any failure,
     * including an unusable key or a signature that does not decode, gives false instead of an
     * exception, so false covers both a wrong signature and an error. parsePublicKey produces the
     * kind of key this expects.
     */
    public static final boolean verifySignature(PublicKey publicKey, String data, String signature) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(signature, "signature");
        try {
            Signature instance = Signature.getInstance("SHA256withRSA");
            instance.initVerify(publicKey);
            byte[] bytes = data.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            instance.update(bytes);
            // Flag 8 is Base64.URL_SAFE, so the signature text uses '-' and '_' in place of '+'
            // and '/'.
            byte[] decode = Base64.decode(signature, 8);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(signature, Base64.URL_SAFE)");
            return instance.verify(decode);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Runs callable on executor and completes the returned Task with its result, or with the
     * exception it throws. The Task is returned without waiting, so callers attach listeners to
     * it.
     */
    public static Task executeAsync(Executor executor, Callable callable) {
        TaskCompletionSource taskSource = new TaskCompletionSource();
        try {
            executor.execute(() -> {
                try {
                    taskSource.setResult(callable.call());
                } catch (Exception exception) {
                    taskSource.setException(exception);
                }
            });
        } catch (Exception exception) {
            // If execute itself throws, for example when the executor rejects the job, the Task
            // fails at once with that exception.
            taskSource.setException(exception);
        }
        return taskSource.getTask();
    }

    /**
     * Delegates to the shared ResourceManagerInternal instance, which resolves the drawable for
     * the given context.
     */
    public static Drawable getDrawableCompat(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    // Returns the five bits of value that start at the given shift.
    public static final int extractBits(int value, int shift) {
        // Example: value 864 with shift 5 gives 864 >> 5 = 27, and 27 & 31 = 27; with shift 6 it
        // gives 13.
        return (value >> shift) & 31;
    }

    /**
     * Decides from response.a, read as statusCode, whether a flush attempt is finished. Codes
     * below 400 log a retry message and return false. 413 with batch.h above 1 shrinks the batch
     * and returns false. Every other code returns true, including 413 when batch.h is already 1.
     */
    public static final boolean handleFlushResponse(ia.i response, ea.b_2 batch) {
        int statusCode = response.a;
        if (statusCode < 400) {
            batch.l_2.a("Flushing failed with " + statusCode + ", let's try again soon.");
            return false;
        }
        if (statusCode == 413 && batch.h > 1) {
            // Both limits are halved, rounding down, and kept at least 1.
            int flushSize = batch.h;
            int halfFlushSize = flushSize / 2;
            // Example: h = 5 and f = 3 become 2 and 1; h = 2 and f = 1 become 1 and 1. The XOR
            // test is true only for a negative value, so for these positive counts the branch is
            // plain halving.
            batch.h = Math.max((flushSize ^ 2) < 0 && halfFlushSize * 2 != flushSize ? halfFlushSize - 1 : halfFlushSize, 1);
            int uploadSize = batch.f;
            int halfUploadSize = uploadSize / 2;
            batch.f = Math.max((uploadSize ^ 2) < 0 && halfUploadSize * 2 != uploadSize ? halfUploadSize - 1 : halfUploadSize, 1);
            batch.l_2.a("Flushing failed with " + statusCode + ", let's try again with a smaller batch.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Turns the "-" placeholder, such as the one parseCar stores for a null co2_emission, back
     * into null and returns any other string unchanged; a null argument throws
     * NullPointerException.
     */
    public static final String dashToNull(String str) {
        if (str.equals("-")) {
            return null;
        }
        return str;
    }

    public static final boolean isSameInt(int first, int second) {
        return first == second;
    }

    /**
     * Parses listings in order. Example: [car, [car, car], []] gives [FendaTo, [FendaTo,
     * FendaTo]], because an empty group is dropped. As in parseCars, any exception stops the loop
     * and keeps what was parsed so far.
     */
    public static ArrayList parseListings(JSONObject json) {
        ArrayList listings = new ArrayList();
        try {
            JSONArray listingsJson = json.getJSONArray("listings");
            for (int index = 0; index < listingsJson.length(); index++) {
                // Nested arrays become one inner list per group and plain objects are added
                // directly, so the result mixes FendaTo objects and lists of them.
                if (listingsJson.get(index) instanceof JSONArray) {
                    ArrayList group = new ArrayList();
                    JSONArray groupJson = listingsJson.getJSONArray(index);
                    for (int groupIndex = 0; groupIndex < groupJson.length(); groupIndex++) {
                        group.add(parseCar(groupJson.getJSONObject(groupIndex)));
                    }
                    if (group.size() > 0) {
                        listings.add(group);
                    }
                } else {
                    listings.add(parseCar(listingsJson.getJSONObject(index)));
                }
            }
        } catch (Exception ignored) {
        }
        return listings;
    }

    /**
     * Maps a zero-length string and the four-letter text "null" to null and returns any other
     * string unchanged; a null argument fails the Kotlin null check.
     */
    public static final String emptyToNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() == 0 || str.equals("null")) {
            return null;
        }
        return str;
    }

    /**
     * Accepts PEM text or bare Base64: newlines and the BEGIN and END PUBLIC KEY lines are
     * removed, and the rest is Base64-decoded and read as an X.509 RSA public key. Malformed
     * Base64 makes the decoder throw IllegalArgumentException, and bytes that are not an RSA key
     * throw InvalidKeySpecException.
     */
    public static final PublicKey parsePublicKey(String str) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String keyBody = StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "\n", "", false), "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false);
        byte[] decode = Base64.decode(keyBody, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(pubKeyString, Base64.DEFAULT)");
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decode);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey generatePublic = keyFactory.generatePublic(x509EncodedKeySpec);
        Intrinsics.checkNotNullExpressionValue(generatePublic, "kf.generatePublic(x509publicKey)");
        return generatePublic;
    }

    /**
     * Starts an OpenIdKeyFetcher for kid on the Facebook SDK executor, targeting the OpenID keys
     * path on the www host of the SDK's domain, then blocks the calling thread for up to five
     * seconds. Whatever keyHolder holds after the wait is returned, so if nothing was stored by
     * then the result is null rather than an exception.
     */
    public static final String fetchOpenIdKey(String kid) throws InterruptedException, MalformedURLException {
        Intrinsics.checkNotNullParameter(kid, "kid");
        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
        URL url = new URL("https", "www." + FacebookSdk.getFacebookDomain(), "/.well-known/oauth/openid/keys/");
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition condition = reentrantLock.newCondition();
        Ref.ObjectRef keyHolder = new Ref.ObjectRef();
        // The fetcher gets the holder, the lock and its condition, the same objects this thread
        // waits on and reads.
        FacebookSdk.getExecutor().execute(new OpenIdKeyFetcher(url, keyHolder, kid, reentrantLock, condition));
        // The lock is taken before waiting because Condition.await requires it; await releases the
        // lock while waiting and takes it back before returning.
        reentrantLock.lock();
        try {
            // A signal and the five-second timeout both lead to the same return, because the
            // result of await is not used.
            condition.await(5000L, TimeUnit.MILLISECONDS);
            reentrantLock.unlock();
            return (String) keyHolder.element;
        } catch (Throwable throwable) {
            reentrantLock.unlock();
            throw throwable;
        }
    }

    public static String booleanToString(boolean value) {
        return value ? "1" : "0";
    }

    /**
     * For each stack frame of throwable, finds the SDK feature whose package prefix starts the
     * frame's class name, records that feature in the SDK's feature-manager preferences and
     * collects its name. After the walk, the collected names are saved as analysis data if
     * automatic event logging is on. Nothing happens when debugEnabled is false or throwable is
     * null.
     */
    public static final void logFeatureAnalysis(Throwable throwable) {
        if (debugEnabled && throwable != null) {
            HashSet hashSet = new HashSet();
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "e.stackTrace");
            for (StackTraceElement stackTraceElement : stackTrace) {
                String className = stackTraceElement.getClassName();
                HashMap featureMapping;
                // The shared map is filled only once, under its own lock, the first time it is
                // found empty.
                synchronized (featureMappings) {
                    featureMapping = featureMappings;
                    if (featureMapping.isEmpty()) {
                        featureMapping.put(FeatureManager.Feature.AAM, new String[]{"com.facebook.appevents.aam."});
                        featureMapping.put(FeatureManager.Feature.CodelessEvents, new String[]{"com.facebook.appevents.codeless."});
                        featureMapping.put(FeatureManager.Feature.CloudBridge, new String[]{"com.facebook.appevents.cloudbridge."});
                        featureMapping.put(FeatureManager.Feature.ErrorReport, new String[]{"com.facebook.internal.instrument.errorreport."});
                        featureMapping.put(FeatureManager.Feature.AnrReport, new String[]{"com.facebook.internal.instrument.anrreport."});
                        featureMapping.put(FeatureManager.Feature.PrivacyProtection, new String[]{"com.facebook.appevents.ml."});
                        featureMapping.put(FeatureManager.Feature.SuggestedEvents, new String[]{"com.facebook.appevents.suggestedevents."});
                        featureMapping.put(FeatureManager.Feature.RestrictiveDataFiltering, new String[]{"com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"});
                        featureMapping.put(FeatureManager.Feature.IntelligentIntegrity, new String[]{"com.facebook.appevents.integrity.IntegrityManager"});
                        featureMapping.put(FeatureManager.Feature.ProtectedMode, new String[]{"com.facebook.appevents.integrity.ProtectedModeManager"});
                        featureMapping.put(FeatureManager.Feature.MACARuleMatching, new String[]{"com.facebook.appevents.integrity.MACARuleMatchingManager"});
                        featureMapping.put(FeatureManager.Feature.EventDeactivation, new String[]{"com.facebook.appevents.eventdeactivation."});
                        featureMapping.put(FeatureManager.Feature.OnDeviceEventProcessing, new String[]{"com.facebook.appevents.ondeviceprocessing."});
                        featureMapping.put(FeatureManager.Feature.IapLogging, new String[]{"com.facebook.appevents.iap."});
                        featureMapping.put(FeatureManager.Feature.Monitoring, new String[]{"com.facebook.internal.logging.monitor"});
                    }
                }
                // The feature is the first one with a package prefix that matches the class name.
                FeatureManager.Feature feature = FeatureManager.Feature.Unknown;
                // HashMap iteration order is not fixed, but none of the listed prefixes begins
                // another, so a class name matches at most one feature and the order does not
                // change the result.
                Iterator iterator = featureMapping.entrySet().iterator();
                search:
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String[] prefixes = (String[]) entry.getValue();
                    for (String prefix : prefixes) {
                        if (StringsKt.startsWith(className, prefix, false)) {
                            feature = (FeatureManager.Feature) entry.getKey();
                            break search;
                        }
                    }
                }
                // A matched frame writes the key FBSDKFeature plus the feature name with the fixed
                // version string, applied asynchronously; frames of the same feature rewrite the
                // same key.
                if (feature != FeatureManager.Feature.Unknown) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature" + feature, "16.3.0").apply();
                    // The set keeps each feature name once, even when many frames match that
                    // feature.
                    hashSet.add(feature.toString());
                }
            }
            FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
            // A report is written only when app events are logged automatically and at least one known
            // feature was found.
            if (UserSettingsManager.getAutoLogAppEventsEnabled() && !hashSet.isEmpty()) {
                // The array is built from the set, so the names follow the HashSet's iteration
                // order.
                JSONArray jsonArray = new JSONArray(hashSet);
                // The report is stamped in whole seconds and saved as "analysis_log_<seconds>.json".
                InstrumentData analysisData = InstrumentData.Builder.build(jsonArray);
                analysisData.save();
            }
        }
    }

    /**
     * Tries the app's folder under external storage when asked to and when possible, then the
     * internal cache directory, then a path built from the package name. External storage is used
     * only if its state is "mounted" and WRITE_EXTERNAL_STORAGE is granted; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File file;
        String externalStorageState;
        try {
            // A failing state lookup is treated like unmounted storage, so the method falls
            // through to the internal cache.
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException ignored) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError ignored) {
            externalStorageState = "";
        }
        if (preferExternal && "mounted".equals(externalStorageState) && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File androidDir = new File(Environment.getExternalStorageDirectory(), "Android");
            File appDir = new File(new File(androidDir, "data"), context.getPackageName());
            file = new File(appDir, "cache");
            // The directory is created on first use with an empty .nomedia file. Failing to create
            // that file is only logged, but failing to create the directory falls back to internal
            // storage.
            if (!file.exists()) {
                if (file.mkdirs()) {
                    try {
                        new File(file, ".nomedia").createNewFile();
                    } catch (IOException ignored) {
                        L.i("Can't create \".nomedia\" file in application external cache directory");
                    }
                } else {
                    L.w("Unable to create external cache directory");
                    file = null;
                }
            }
        } else {
            file = null;
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        // Last resort when getCacheDir returns null: a path built from the package name, logged as
        // a warning. The method does not create this directory.
        if (file == null) {
            String cachePath = "/data/data/" + context.getPackageName() + "/cache/";
            L.w("Can't define system cache directory! '%s' will be used.", cachePath);
            file = new File(cachePath);
        }
        return file;
    }

    /**
     * Looks the column up by its plain name first and, if that fails, by the name wrapped in
     * backticks. If neither exists, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndexSafe(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow("`" + str + "`");
    }

    @Override
    public int hashCode() {
        // For classId 11 the hash is that of the simple class name, so all instances of one
        // subclass share a hash, which is consistent with toString; other ids keep identity
        // hashing.
        return classId != 11 ? super.hashCode() : toString().hashCode();
    }

    @Override
    public String toString() {
        // For classId 11 the text is the Kotlin simple class name with no instance data; other ids
        // use the default text of class name and hash.
        if (classId != 11) {
            return super.toString();
        }
        String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        Intrinsics.checkNotNull(name);
        return name;
    }
}
