package app.carsearch.highlights2;

import runtime.MutableState;

import measure.BoxMeasurePolicy;

import layout.Arrangement;
import layout.BoxKt;
import layout.HorizontalArrangement;
import layout.RowKt;
import layout.RowMeasurePolicy;

import material.IconKt;
import material.TextKt;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.Defaults;
import runtime.EmptySlot;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

import graphics.Colors;
import graphics.SolidColor;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathNodeClose;
import vector.PathNodeMoveTo;
import vector.PathNodeRelativeLineTo;
import vector.VectorDefaults;

import core.Unit;

import function.BinaryFunction;
import function.ProducerFunction;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import helpers.ComposerHelpers;

import node.ComposeUiNodeFactory;
import node.NodeSetter;
import node.UiNodeOps;

import ui.Alignments;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.Modifier;
import ui.VerticalAlignment;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import icons.IconCache;

import composeutil.SizeUnits;

import composable.ComposableLambdaKt;

import callbacks.ToggleShowDropdown;

import shapes.RoundedCornerShapes;

/**
 * The year selector field: a clickable row showing the current year and an arrow, with the
 * dropdown menu attached under it.
 */
public final class DropdownField extends Lambda implements BinaryFunction {
    public final MutableState $yearFilter$delegate;
    public final MutableState $yearThreshold$delegate;
    public final YearChangeHandler $yearChanges;
    public final List $years;

    /**
     * Note the swap: the first argument becomes the threshold, used as the menu's open flag, and
     * the second becomes the filter, the displayed text.
     */
    public DropdownField(MutableState mutableState, MutableState mutableState2, YearChangeHandler yearChangeHandler, List list) {
        this.$yearThreshold$delegate = mutableState;
        this.$yearFilter$delegate = mutableState2;
        this.$years = list;
        this.$yearChanges = yearChangeHandler;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 2 with bit 8 clear means the parent passed no changes, so skipping is allowed.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            MutableState mutableState = this.$yearThreshold$delegate;
            boolean zChanged = composer.changed(mutableState);
            Object objRememberedValue = composer.rememberedValue();
            EmptySlot empty = Defaults.Empty;
            // The toggle lambda is recreated only when the open-state object changes, so the
            // modifier stays equal across recompositions.
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new ToggleShowDropdown(mutableState, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            Modifier modifierClickable = androidx.compose.foundation.a.d(emptyModifier, (ProducerFunction) objRememberedValue);
            float f = 16;
            // Padding of 16 horizontally and 12 vertically around the clickable area.
            Modifier modifierPaddingHV = PaddingKt.g(modifierClickable, f, 12);
            BoxMeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, false);
            int iCurrentCompositeKeyHash = composer.compoundKeyHash;
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifier.materialize(composer, modifierPaddingHV);
            ComposeUiNodeFactory composeUiNodeFactory = UiNodeOps.constructor;
            // The sequence is start node, then create or reuse, then set policy, locals, key hash
            // and modifier. It has to be mirrored by end(true), or the slot table goes out of
            // balance.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = UiNodeOps.setMeasurePolicy;
            ComposerKt.set(nodeSetter, composer, boxMeasurePolicy);
            NodeSetter nodeSetter2 = UiNodeOps.setCompositionLocalMap;
            ComposerKt.set(nodeSetter2, composer, compositionLocalMap);
            NodeSetter nodeSetter3 = UiNodeOps.setCompositeKeyHash;
            // The key hash is written only on insertion or when it has changed, which avoids an
            // extra node update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                ComposerHelpers.updateNodeIfNotEqual(iCurrentCompositeKeyHash, composer, iCurrentCompositeKeyHash, nodeSetter3);
            }
            NodeSetter nodeSetter4 = UiNodeOps.setModifier;
            ComposerKt.set(nodeSetter4, composer, modifierMaterialized);
            composer.startReplaceableGroup(-1853960899);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangement.start;
            FillElement fillMaxWidth = SizeKt.a_2;
            // 54 packs the changed flags for the arrangement and alignment arguments.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 54);
            int iCurrentCompositeKeyHash2 = composer.compoundKeyHash;
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized2 = ComposedModifier.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt.set(nodeSetter, composer, rowMeasurePolicy);
            ComposerKt.set(nodeSetter2, composer, compositionLocalMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                ComposerHelpers.updateNodeIfNotEqual(iCurrentCompositeKeyHash2, composer, iCurrentCompositeKeyHash2, nodeSetter3);
            }
            ComposerKt.set(nodeSetter4, composer, modifierMaterialized2);
            composer.startReplaceableGroup(-47815591);
            MutableState yearFilter = this.$yearFilter$delegate;
            TextKt.Text((String) yearFilter.getValue(), null, ThemeColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.captionMedium, composer, 384, 1572864, 65530);
            // The arrow icon is built on first use and cached for later compositions.
            ImageVector imageVectorFilledArrowDropDown = IconCache.arrowDropDown;
            // The cache is a plain static, so two first uses at the same time may each build an
            // icon. Both results describe the same triangle.
            if (imageVectorFilledArrowDropDown == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                long black = Colors.black;
                SolidColor solidColor = new SolidColor(black);
                ArrayList arrayList = new ArrayList(32);
                // Path for a 24x24 viewport: start at (7,10), go to (12,15), then to (17,10), then
                // close, which gives a downward triangle.
                arrayList.add(new PathNodeMoveTo(7.0f, 10.0f));
                arrayList.add(new PathNodeRelativeLineTo(5.0f, 5.0f));
                arrayList.add(new PathNodeRelativeLineTo(5.0f, -5.0f));
                arrayList.add(PathNodeClose.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, solidColor);
                imageVectorFilledArrowDropDown = imageVectorBuilder.build();
                IconCache.arrowDropDown = imageVectorFilledArrowDropDown;
            }
            IconKt.Icon(imageVectorFilledArrowDropDown, null, Colors.iconTint, composer, 4);
            // These calls close the row group and node, then the box group and node, in the
            // reverse of the order they were opened.
            composer.end(false);
            composer.end(true);
            boolean zBooleanValue = (Boolean) mutableState.getValue();
            boolean zChanged2 = composer.changed(mutableState);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                // Mode 4 builds the dismiss action, a different variant from the mode 3 click
                // toggle. Both use the same state.
                objRememberedValue2 = new ToggleShowDropdown(mutableState, 4);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ProducerFunction onDismiss = (ProducerFunction) objRememberedValue2;
            long white = Colors.white;
            float f2 = 8;
            // The menu has a white rounded background with corner radius 8, plus 16 horizontal and
            // 8 vertical padding inside it.
            Modifier menuModifier = PaddingKt.g(androidx.compose.foundation.a.b(emptyModifier, white, RoundedCornerShapes.create(f2)), f, f2);
            List years = this.$years;
            YearChangeHandler yearChanges = this.$yearChanges;
            // The constructor argument order is filter, threshold, handler, years, which is
            // different from this class's own constructor.
            SizeUnits.DropdownMenu(zBooleanValue, onDismiss, menuModifier, 0L, null, null, ComposableLambdaKt.composableLambda(-64014102, new DropdownMenuContent(yearFilter, mutableState, yearChanges, years), composer), composer, 1572864);
            composer.end(false);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
