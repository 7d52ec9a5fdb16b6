/*
 * Draws the body of a statistics card when called with the card scope, a composer and change
 * flags. An outer column spaced by 12 holds a row of two columns spaced by 32. The first column
 * shows average price with depreciation amount, then the depreciation percentage; the second shows
 * total count and average sales time, each as a statRow. A divider and the action section follow
 * below the row. Every node is built by the same steps against the shared composer and must be
 * closed in strict reverse order.
 */
package app.card;

import layouts.CardScope;
import layouts.ColumnPolicies;
import layouts.ColumnPolicy;
import layouts.RowPolicies;
import layouts.RowPolicy;
import layouts.SpacedBy;
import layouts.Spacing;
import layouts.Spacings;

import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;
import nodes.UiNode;

import material.Dividers;

import runtime.LocalsMap;
import runtime.RuntimeSupport;
import runtime.UiComposer;

import androidx.compose.foundation.layout.FillElement;

import app.listing.HighlightActionHandler;
import analysis.DepreciationAnalysis;
import cards.EntryPoints;
import composeutil.ComposeHelpers;
import core.EmptyResult;
import format.PriceFormatter;
import function.TernaryFunction;
import lang.Equality;
import lang.LambdaBase;
import res.TextResources;
import app.carsearch.CarSearchStatistics;
import text.Joiner;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.ModifierMaterializer;
import ui.UiModifier;
import util.DisplayUtils;

public final class StatisticsCardContent extends LambdaBase implements TernaryFunction {
    public final HighlightActionHandler actionHandler;
    public final int changed;
    public final CarSearchStatistics statistics;
    public final DepreciationAnalysis depreciation;

    public StatisticsCardContent(HighlightActionHandler highlightActionHandler, int i, CarSearchStatistics carSearchStatistics, DepreciationAnalysis depreciationAnalysis) {
        super(3);
        this.actionHandler = highlightActionHandler;
        this.changed = i;
        this.statistics = carSearchStatistics;
        this.depreciation = depreciationAnalysis;
    }

    @Override // function.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardScope scope = (CardScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Equality.checkNotNull(scope, "$this$Card");
        // The mask 81 keeps bits 0, 4 and 6. The body is skipped only when bit 4 is the only one
        // of those set (as in 16 or 18, but not 17 or 80) and the composer allows skipping, which
        // leaves the previous output in place.
        if ((iIntValue & 81) == 16 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            // Outer column holding the statistics row, a divider and the action section
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier paddedModifier = androidx.compose.foundation.layout.b_2.f(modifier, 24);
            Spacing spacing = Spacings.DEFAULT;
            // The same 12 is the spacing for the outer column and for both inner columns.
            float f = 12;
            SpacedBy spacedBy = new SpacedBy(f);
            HorizontalAlignment alignment = Alignments.COLUMN_ALIGNMENT;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(spacedBy, alignment, composer, 6);
            // Key hash, locals and the materialized modifier are captured before startNode. The
            // same sequence of capture, start, create-or-reuse and set repeats for the row and for
            // both inner columns.
            int keyHash = composer.compoundKey;
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            UiNode.shared.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            // On first composition a new node is created from the factory; on recomposition the
            // node already at this position is reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setPolicy = NodeSetters.MEASURE_POLICY;
            RuntimeSupport.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.LOCALS;
            RuntimeSupport.set(setLocals, composer, locals);
            NodeSetter setKeyHash = NodeSetters.KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs from
            // the current one, so an unchanged hash on recomposition skips the update.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.MODIFIER;
            RuntimeSupport.set(setModifier, composer, materialized);
            // Each startGroup is closed by an endGroup(false), and each startNode by the
            // endGroup(true) that follows it. Reordering these calls breaks the nesting that the
            // composer tracks.
            composer.startGroup(1725470220);

            // Row with the two statistics columns
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a_2;
            // The row fills through the FillElement and spaces its two columns by 32.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedBy(32), Alignments.ROW_ALIGNMENT, composer, 6);
            int rowKeyHash = composer.compoundKey;
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, fillElement);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            RuntimeSupport.set(setPolicy, composer, rowPolicy);
            RuntimeSupport.set(setLocals, composer, rowLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            RuntimeSupport.set(setModifier, composer, rowModifier);
            composer.startGroup(1254276976);

            // First column: average price and depreciation
            UiModifier firstColumnModifier = ComposeHelpers.cellModifier();
            ColumnPolicy firstColumnPolicy = ColumnPolicies.columnPolicy(new SpacedBy(f), alignment, composer, 6);
            int firstKeyHash = composer.compoundKey;
            LocalsMap firstLocals = composer.currentLocals();
            UiModifier firstMaterialized = ModifierMaterializer.materialize(composer, firstColumnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            RuntimeSupport.set(setPolicy, composer, firstColumnPolicy);
            RuntimeSupport.set(setLocals, composer, firstLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(firstKeyHash))) {
                ComposeHelpers.updateKeyHash(firstKeyHash, composer, firstKeyHash, setKeyHash);
            }
            RuntimeSupport.set(setModifier, composer, firstMaterialized);
            composer.startGroup(-2110737434);
            CarSearchStatistics carSearchStatistics = this.statistics;
            Integer avgPrice = carSearchStatistics.avgPrice;
            // A missing avgPrice gives null for the price part, while a missing depreciation turns
            // the amount part into "-".
            String price = avgPrice != null ? PriceFormatter.format(avgPrice.intValue()) : null;
            DepreciationAnalysis depreciationAnalysis = this.depreciation;
            EntryPoints.statRow(2131231011, 2131886662, Joiner.join(price, " ", depreciationAnalysis != null ? DisplayUtils.formatAmount(depreciationAnalysis.amount) : "-"), composer, 0);
            // percent is either an Integer or the string "-", so the row reads, for example, "15%
            // " or "-% " followed by the label string.
            Object percent = depreciationAnalysis != null ? Integer.valueOf(depreciationAnalysis.percent) : "-";
            String percentLabel = TextResources.string(2131886661, composer);
            EntryPoints.statRow(2131231002, 2131886666, percent + "% " + percentLabel, composer, 0);
            // Closes the first column's group, then its node.
            composer.endGroup(false);
            composer.endGroup(true);

            // Second column: total count and average sales time
            UiModifier secondColumnModifier = ComposeHelpers.cellModifier();
            ColumnPolicy secondColumnPolicy = ColumnPolicies.columnPolicy(new SpacedBy(f), alignment, composer, 6);
            int secondKeyHash = composer.compoundKey;
            LocalsMap secondLocals = composer.currentLocals();
            UiModifier secondMaterialized = ModifierMaterializer.materialize(composer, secondColumnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.reuseNode();
            }
            RuntimeSupport.set(setPolicy, composer, secondColumnPolicy);
            RuntimeSupport.set(setLocals, composer, secondLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(secondKeyHash))) {
                ComposeHelpers.updateKeyHash(secondKeyHash, composer, secondKeyHash, setKeyHash);
            }
            RuntimeSupport.set(setModifier, composer, secondMaterialized);
            composer.startGroup(-2089807203);
            EntryPoints.statRow(2131231028, 2131886664, String.valueOf(carSearchStatistics.totalCount), composer, 0);
            String salesTimeLabel = TextResources.string(2131886665, composer);
            // Sales time and its label are joined with one space, so a value of 30 becomes "30 "
            // followed by the label.
            EntryPoints.statRow(2131230931, 2131886663, carSearchStatistics.avgSalesTime + " " + salesTimeLabel, composer, 0);
            composer.endGroup(false);
            composer.endGroup(true);
            // These two calls close the row's group and node, so the divider below sits in the
            // outer column, not in the row.
            composer.endGroup(false);
            composer.endGroup(true);
            Dividers.horizontal(androidx.compose.foundation.layout.b_2.h(modifier, 0.0f, 4, 1), 0.0f, 0L, composer, 6, 6);
            // Takes this card's own changed flags, not the invoke argument, shifts them right by 6
            // and keeps bits 1 to 3: changed 896 gives 14, and changed 64 gives 0.
            int actionFlags = (this.changed >> 6) & 14;
            EntryPoints.actionSection(this.actionHandler, composer, actionFlags);
            // Closes the outer column's group and node opened at the top.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        return EmptyResult.INSTANCE;
    }
}
