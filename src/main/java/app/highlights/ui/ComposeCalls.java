/*
 * Gives package code direct handles on Compose layout pieces. The node constructor and four node
 * setters are read once from the ComposeUiNode companion into static fields. The remaining methods
 * forward to the Column, Row and Box measure-policy factories, to modifier materialization and to
 * two modifier element constructors. The Function0 field fits the factory parameter of the
 * call-shape helper l, and the Function2 fields fit the setter parameter of set and
 * setCompositeKeyHash, so a node is created with the first and then configured with the others.
 */
package app.highlights.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Compose layout internals that DisplayUtils's expanded Column, Row and Box use, which Kotlin
 * outside Compose cannot reach: the layout node, its measure policies and modifier elements are
 * internal there.
 */
final class ComposeCalls {
    static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    /**
     * composer and changed are passed through untouched, so changed must hold the caller's change
     * bits for arrangement and alignment in the packing the factory expects; rowPolicy follows the
     * same rule.
     */
    static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ColumnScope.align. */
    static Modifier align(Alignment.Horizontal alignment) {
        return new HorizontalAlignElement(alignment);
    }

    /** RowScope.weight with fill. */
    static Modifier weight(float weight) {
        // true is the fill flag, so the weighted child is measured to fill its share rather than
        // only being allowed up to it.
        return new LayoutWeightElement(weight, true);
    }
}
