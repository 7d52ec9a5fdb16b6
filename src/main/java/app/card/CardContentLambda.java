/*
 * Composable card body that draws a column, padded by 16, of faded rectangular bars, all 20 tall.
 * The first row holds bars 100 and 80 wide with a spacer between them, and the second row holds a
 * 120-wide bar followed by a spacer. A divider and then a 150-wide bar follow the rows. The column
 * and each row go through the same sequence: compute a measure policy, read the compound key and
 * current locals, materialize the modifier, start a node, then set the policy, locals, key hash
 * and modifier before opening a content group.
 */
package app.card;

import core.Unit;

import function.TernaryFunction;

import graphics.ColorValues;
import graphics.GraphicsUtils;

import helpers.ComposeHelpers;

import internal.Equality;
import internal.LambdaBase;

import layout.Arrangements;
import layout.Boxes;
import layout.ColumnMeasure;
import layout.ColumnPolicies;
import layout.ContentScope;
import layout.HorizontalArrangement;
import layout.RowMeasure;
import layout.RowPolicies;
import layout.SpacedArrangement;

import link.SimpleShape;

import material.MaterialWidgets;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Modifiers;
import modifier.UiModifier;
import modifier.VerticalAlignment;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeUpdaters;
import node.UiNode;

import runtime.ComposeUtils;
import runtime.GroupComposer;
import runtime.LocalMap;

import util.Spacers;

public final class CardContentLambda extends LambdaBase implements TernaryFunction {
    /**
     * Stateless singleton that CardComposables wraps. Arity three matches the scope, composer and
     * changed-flags arguments.
     */
    public static final CardContentLambda Instance = new CardContentLambda(3);

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentScope scope = (ContentScope) scopeArg;
        GroupComposer composer = (GroupComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The Card receiver scope must be non-null. The body checks it but uses it for nothing
        // else.
        Equality.requireParam(scope, "$this$Card");
        // When the changed flags masked with 81 equal 16 and the composer allows skipping, the
        // whole body is skipped and the nodes emitted last time stay in place.
        if ((changed & 81) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            float padding = 16;
            UiModifier paddedModifier = androidx.compose.foundation.layout.b_2.f(emptyModifier, padding);
            HorizontalArrangement startArrangement = Arrangements.start;
            // Column children are spaced by the same 16 used for the padding and are
            // start-aligned.
            ColumnMeasure columnMeasure = ColumnPolicies.columnPolicy(new SpacedArrangement(padding), Alignments.start, composer, 6);
            int columnKey = composer.compoundKey;
            LocalMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = Modifiers.materialize(composer, paddedModifier);
            UiNode.companion.getClass();
            NodeFactory factory = NodeUpdaters.factory;
            composer.startNode();
            // A new node is created only while inserting content. On recomposition the existing
            // node is reused, and the setters below refresh it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
            ComposeUtils.updateNode(setMeasurePolicy, composer, columnMeasure);
            NodeSetter setLocals = NodeUpdaters.setLocals;
            ComposeUtils.updateNode(setLocals, composer, columnLocals);
            NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compound key, so an unchanged node skips this write.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKey)) {
                ComposeHelpers.updateKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            NodeSetter setModifier = NodeUpdaters.setModifier;
            ComposeUtils.updateNode(setModifier, composer, columnModifier);
            composer.startGroup(2017367815);
            HorizontalArrangement rowArrangement = Arrangements.start;
            VerticalAlignment topAlignment = Alignments.top;
            // The first row uses start arrangement and top alignment; the second row reuses the
            // same two values.
            RowMeasure firstRowMeasure = RowPolicies.rowPolicy(rowArrangement, topAlignment, composer, 0);
            int firstRowKey = composer.compoundKey;
            LocalMap firstRowLocals = composer.currentLocals();
            UiModifier firstRowModifier = Modifiers.materialize(composer, emptyModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(setMeasurePolicy, composer, firstRowMeasure);
            ComposeUtils.updateNode(setLocals, composer, firstRowLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), firstRowKey)) {
                ComposeHelpers.updateKeyHash(firstRowKey, composer, firstRowKey, setKeyHash);
            }
            ComposeUtils.updateNode(setModifier, composer, firstRowModifier);
            composer.startGroup(-2141389789);
            float barHeight = 20;
            UiModifier firstBarSize = androidx.compose.foundation.layout.c_2.d(100, barHeight);
            long baseColor = ColorValues.baseColor;
            // Every bar uses the base colour at 0.3 alpha on a rectangle shape, so the four bars
            // differ only in width.
            long fadedColor = ColorValues.withAlpha(0.3F, baseColor);
            SimpleShape shape = GraphicsUtils.rectangleShape;
            Boxes.box(androidx.compose.foundation.a.b(firstBarSize, fadedColor, shape), composer, 6);
            Spacers.spacer(composer, ComposeHelpers.spacerModifier());
            Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c_2.d(80, barHeight), ColorValues.withAlpha(0.3F, baseColor),
                    shape), composer, 6);
            // Closes the first row's content group and then its node, returning to the column's
            // group before the second row starts. Each start call needs its matching end in this
            // order.
            composer.endGroup(false);
            composer.endGroup(true);
            RowMeasure secondRowMeasure = RowPolicies.rowPolicy(rowArrangement, topAlignment, composer, 0);
            int secondRowKey = composer.compoundKey;
            LocalMap secondRowLocals = composer.currentLocals();
            UiModifier secondRowModifier = Modifiers.materialize(composer, emptyModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateNode(setMeasurePolicy, composer, secondRowMeasure);
            ComposeUtils.updateNode(setLocals, composer, secondRowLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), secondRowKey)) {
                ComposeHelpers.updateKeyHash(secondRowKey, composer, secondRowKey, setKeyHash);
            }
            ComposeUtils.updateNode(setModifier, composer, secondRowModifier);
            composer.startGroup(-285464820);
            Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c_2.d(120, barHeight), ColorValues.withAlpha(0.3F, baseColor),
                    shape), composer, 6);
            Spacers.spacer(composer, ComposeHelpers.spacerModifier());
            composer.endGroup(false);
            composer.endGroup(true);
            // The divider is placed inside the column, between the second row and the last bar.
            MaterialWidgets.divider(null, 0.0F, 0L, composer, 0);
            Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c_2.d(150, barHeight), ColorValues.withAlpha(0.3F, baseColor),
                    shape), composer, 6);
            // These calls close the content group opened at 2017367815 and then the column node
            // itself, which balances the column's startNode and startGroup.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }

    public CardContentLambda(int arity) {
        super(arity);
    }
}
