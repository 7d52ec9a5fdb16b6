/*
 * Renders a year picker: a clickable box holding a full-width row with the current year text and a
 * drop-down arrow, plus a drop-down menu of years inside the same box. Two shared states drive it:
 * the one stored as yearThreshold holds the Boolean that opens the menu, and yearFilter holds the
 * displayed year text. Clicking the box and dismissing the menu each run a remembered
 * ToggleShowDropdown over the Boolean state. The items come from DropdownMenuContent, which writes
 * both states and then calls the year handler.
 */
package app.carsearch.highlights2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

public final class DropdownField extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Holds the year text shown in the field; an item click stores the chosen year here as a
     * string.
     */
    public final MutableState $yearFilter$delegate;
    /**
     * Holds the Boolean read below as the menu's open flag; the ToggleShowDropdown actions and
     * DropdownItemClick write it.
     */
    public final MutableState $yearThreshold$delegate;
    public final YearChangeHandler $yearChanges;
    public final List $years;

    /**
     * Arguments come in a different order from the fields: the first state is the Boolean menu
     * flag and the second the year text.
     */
    public DropdownField(MutableState mutableState, MutableState mutableState2, YearChangeHandler yearChangeHandler, List list) {
        super(2);
        this.$yearThreshold$delegate = mutableState;
        this.$yearFilter$delegate = mutableState2;
        this.$years = list;
        this.$yearChanges = yearChangeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags masked with 11 equal to 2, with a skipping composer, mean nothing needs redrawing;
        // for example 2 passes while 3 fails because bit 0 is set.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier emptyModifier = Modifier.Companion;
            MutableState mutableState = this.$yearThreshold$delegate;
            boolean zChanged = composer.changed(mutableState);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click action is rebuilt only on first composition or when a different state
            // object is passed, so recompositions reuse the same lambda instance for the clickable
            // modifier.
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new ToggleShowDropdown(mutableState, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            Modifier modifierClickable = ComposeCalls.clickable(emptyModifier, (Function0) objRememberedValue);
            float f = 16;
            Modifier modifierPaddingHV = ComposeCalls.padding(modifierClickable, f, 12);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iCurrentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(composer, modifierPaddingHV);
            Function0 composeUiNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the box node, which the last endNode closes, so the row and the menu both
            // become its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeCalls.set(composer, boxMeasurePolicy, nodeSetter);
            Function2 nodeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeCalls.set(composer, compositionLocalMap, nodeSetter2);
            Function2 nodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the stored hash
            // differs, so a recomposition with an unchanged hash skips the set.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                ComposeCalls.set(composer, iCurrentCompositeKeyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeUiNode.Companion.getSetModifier();
            ComposeCalls.set(composer, modifierMaterialized, nodeSetter4);
            // This outer replace group closes after the menu; the inner one opened inside the row
            // closes before the row node ends.
            composer.startReplaceGroup(-1853960899);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 54);
            int iCurrentCompositeKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized2 = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            // The row uses the same node factory and setters as the box, since both are ordinary
            // layout nodes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, rowMeasurePolicy, nodeSetter);
            ComposeCalls.set(composer, compositionLocalMap2, nodeSetter2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash2))) {
                ComposeCalls.set(composer, iCurrentCompositeKeyHash2, nodeSetter3);
            }
            ComposeCalls.set(composer, modifierMaterialized2, nodeSetter4);
            composer.startReplaceGroup(-47815591);
            MutableState yearFilter = this.$yearFilter$delegate;
            ComposeCalls.text((String) yearFilter.getValue(), ThemeColors.textPrimary, TextStyles.captionMedium, composer, 0);
            // The arrow icon is material-icons' Filled.ArrowDropDown, which the library builds on
            // first use and caches for later compositions.
            ImageVector imageVectorFilledArrowDropDown = ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE);
            ComposeCalls.icon(imageVectorFilledArrowDropDown, composer, 0);
            composer.endReplaceGroup();
            composer.endNode();
            // Unboxing needs the state to hold a non-null Boolean; a null value throws
            // NullPointerException here.
            boolean zBooleanValue = (Boolean) mutableState.getValue();
            boolean zChanged2 = composer.changed(mutableState);
            Object objRememberedValue2 = composer.rememberedValue();
            // The dismiss action is remembered the same way as the click action but with selector
            // 4, in its own remembered slot.
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new ToggleShowDropdown(mutableState, 4);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 onDismiss = (Function0) objRememberedValue2;
            // Fully opaque white is given as a packed ARGB literal.
            long white = ColorKt.Color(0xFFFFFFFFL);
            float f2 = 8;
            Modifier menuModifier = ComposeCalls.padding(ComposeCalls.background(emptyModifier, white, f2), f, f2);
            List years = this.$years;
            YearChangeHandler yearChanges = this.$yearChanges;
            // The items are wrapped in a remembered composable lambda so their captures refresh on
            // each composition without a new lambda object; the menu's visibility follows the
            // Boolean read above.
            ComposeCalls.dropdownMenu(zBooleanValue, onDismiss, menuModifier, (Function3) ComposableLambdaKt.rememberComposableLambda(-64014102, true, new DropdownMenuContent(yearFilter, mutableState, yearChanges, years), composer, 54), composer, 0);
            // Closes the outer replace group and then the box node, which keeps the menu inside
            // the box.
            composer.endReplaceGroup();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
