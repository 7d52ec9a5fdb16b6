package app.carsearch.highlights2;

import app.ui.actions.ScrollState;

import material.TextKt;
import app.ui.typography.Typography;
import material.TypographyKt;

import runtime.MutableState;
import runtime.State;
import runtime.CompositionLocalMap;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import java.util.List;

import core.Unit;

import spacing.Spacers;

import function.BinaryFunction;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import model.DepreciationAnalysis;
import model.ValueRange;

import common.UiHelpers;

import display.DisplayUtils;

import charts.HighlightsCharts;

import node.ComposeUiNodeFactory;
import node.NodeSetter;
import node.UiNodeOps;

import helpers.ComposerHelpers;

import ui.Alignments;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.Modifier;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import composeutil.SizeUnits;

import text.TextAlign;

/**
 * Screen body. Exactly one branch is shown: loading text, error content, the depreciation
 * analysis, or nothing.
 */
public final class HighlightsContent extends Lambda implements BinaryFunction {
    public final MutableState $error;
    public final MutableState $loading;
    public final MutableState $pricing;
    public final ScrollState $scrollState;
    public final MutableState $selection;
    public final State $startIndex$delegate;
    public final CarSearchHighlightsViewModel $viewModel;

    public HighlightsContent(CarSearchHighlightsViewModel carSearchHighlightsViewModel, ScrollState scrollState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, State state, MutableState mutableState5) {
        this.$viewModel = carSearchHighlightsViewModel;
        this.$scrollState = scrollState;
        this.$loading = mutableState;
        this.$error = mutableState2;
        this.$pricing = mutableState3;
        this.$startIndex$delegate = state;
        this.$selection = mutableState5;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole body when the parent reports no changes and the composer can skip.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean loading = (Boolean) this.$loading.getValue();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Loading is checked first, so an error or data present while loading stays hidden
            // until loading ends.
            if (loading) {
                composer.startReplaceableGroup(1108264522);
                // The text is centered (TextAlign 3) and set 16 from the top, using the theme's h6
                // style.
                TextKt.Text(UiHelpers.stringResource(2131886362, composer), PaddingKt.i(SizeKt.b, 0.0f, 16, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.LocalTypography)).h6, composer, 48, 0, 65020);
                composer.end(false);
            } else {
                State error = this.$error;
                String errorValue = (String) error.getValue();
                CarSearchHighlightsViewModel viewModel = this.$viewModel;
                if (errorValue != null) {
                    composer.startReplaceableGroup(1108264853);
                    // A 100 spacer pushes the error content down, and retrying goes through the
                    // mode 0 year handler, which sends no analytics.
                    Spacers.spacer(composer, SizeKt.b(emptyModifier, 100));
                    UiHelpers.errorContent((String) error.getValue(), viewModel, new YearChangeHandler(viewModel, 0), composer, 64);
                    composer.end(false);
                } else {
                    State pricing = this.$pricing;
                    // Each branch opens its own replaceable group with a distinct key, so
                    // switching states never reuses the wrong slots.
                    if ((DepreciationAnalysis) pricing.getValue() != null) {
                        composer.startReplaceableGroup(1108265181);
                        DepreciationAnalysis depreciationAnalysis = (DepreciationAnalysis) pricing.getValue();
                        // The value was just checked as non-null, but it is read again from state,
                        // so this guards against a change between the two reads.
                        Intrinsics.checkNotNull(depreciationAnalysis);
                        Modifier modifierVerticalScroll = SizeUnits.verticalScroll(SizeKt.a_2, this.$scrollState);
                        float f = 16;
                        Modifier modifierPaddingAll = PaddingKt.f(modifierVerticalScroll, f);
                        ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0);
                        int iCurrentCompositeKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialized = ComposedModifier.materialize(composer, modifierPaddingAll);
                        ComposeUiNodeFactory constructor = UiNodeOps.constructor;
                        // The column node is opened here and has to be closed by end(true) below,
                        // after the group opened at 997 is ended.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.set(UiNodeOps.setMeasurePolicy, composer, columnMeasurePolicy);
                        ComposerKt.set(UiNodeOps.setCompositionLocalMap, composer, compositionLocalMap);
                        NodeSetter setCompositeKeyHash = UiNodeOps.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                            ComposerHelpers.updateNodeIfNotEqual(iCurrentCompositeKeyHash, composer, iCurrentCompositeKeyHash, setCompositeKeyHash);
                        }
                        ComposerKt.set(UiNodeOps.setModifier, composer, modifierMaterialized);
                        composer.startReplaceableGroup(1717156322);
                        DisplayUtils.highlightsHeader(viewModel, composer, 8);
                        int iIntValue = ((Number) this.$startIndex$delegate.getValue()).intValue();
                        ValueRange valueRange = (ValueRange) this.$selection.getValue();
                        String strV = DisplayUtils.formatUnit(depreciationAnalysis.unit);
                        // Mode 1 handler, so year changes from the chart are logged to analytics.
                        YearChangeHandler yearChangeHandler = new YearChangeHandler(viewModel, 1);
                        List years = depreciationAnalysis.years;
                        // The timeline is always on here. The unit label is formatted once and
                        // passed to the chart.
                        HighlightsCharts.chartContent(depreciationAnalysis.entries, iIntValue, true, years, valueRange, strV, yearChangeHandler, composer, 37256);
                        Spacers.spacer(composer, SizeKt.b(emptyModifier, f));
                        DisplayUtils.depreciationDetails(depreciationAnalysis, composer, 8);
                        Spacers.spacer(composer, SizeKt.b(emptyModifier, f));
                        DisplayUtils.depreciationSummary(depreciationAnalysis, composer, 8);
                        // These close the inner group, the column node, and the branch group, in
                        // the reverse of the order they were opened.
                        composer.end(false);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // An empty group keeps the slot structure balanced when there is no data
                        // yet.
                        composer.startReplaceableGroup(1108266400);
                        composer.end(false);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
