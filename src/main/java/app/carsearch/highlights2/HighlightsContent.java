/*
 * Draws the body of the highlights screen from five observed states, choosing one view by
 * precedence. A loading text shows while loading is true, otherwise an error view when an error
 * string is present. Otherwise a scrolling column with header, price chart, details and summary
 * shows when a depreciation analysis exists, and otherwise nothing. Each branch runs in its own
 * replace group with its own key, so switching branches swaps the emitted content. Year changes
 * from the error view reload without logging, while those from the chart log an analytics event
 * first, through YearChangeHandler's two selectors.
 */
package app.carsearch.highlights2;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.carsearch.DepreciationAnalysis;
import app.highlights.ui.DisplayUtils;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.ClosedFloatingPointRange;

public final class HighlightsContent extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final State $error;
    public final State $loading;
    public final State $pricing;
    public final ScrollState $scrollState;
    public final State $selection;
    public final State $startIndex$delegate;
    public final CarSearchHighlightsViewModel $viewModel;

    /**
     * By position the five states are loading, error, analysis, start index and selected range.
     */
    public HighlightsContent(CarSearchHighlightsViewModel carSearchHighlightsViewModel, ScrollState scrollState, State mutableState, State mutableState2, State mutableState3, State state, State mutableState5) {
        super(2);
        this.$viewModel = carSearchHighlightsViewModel;
        this.$scrollState = scrollState;
        this.$loading = mutableState;
        this.$error = mutableState2;
        this.$pricing = mutableState3;
        this.$startIndex$delegate = state;
        this.$selection = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Loading is checked first, so an error or analysis present during a load stays hidden
            // until loading turns false; a null Boolean throws here on unboxing.
            boolean loading = (Boolean) this.$loading.getValue();
            Modifier emptyModifier = Modifier.Companion;
            if (loading) {
                composer.startReplaceGroup(1108264522);
                ComposeCalls.loadingText(StringResources_androidKt.stringResource(2131886362, composer, 0), composer, 0);
                composer.endReplaceGroup();
            } else {
                State error = this.$error;
                String errorValue = (String) error.getValue();
                CarSearchHighlightsViewModel viewModel = this.$viewModel;
                // A non-null error string takes the screen even when an analysis is also present.
                if (errorValue != null) {
                    composer.startReplaceGroup(1108264853);
                    // A fixed spacer of 100 pushes the error view down from the top.
                    ComposeCalls.spacer(100, composer, 6);
                    // Selector 0 reloads with the chosen year and logs nothing.
                    HighlightsCharts.errorContent((String) error.getValue(), viewModel, new YearChangeHandler(viewModel, 0), composer, 64);
                    composer.endReplaceGroup();
                } else {
                    State pricing = this.$pricing;
                    // The state is read again below, and checkNotNull throws if that second read
                    // returns null.
                    if ((DepreciationAnalysis) pricing.getValue() != null) {
                        composer.startReplaceGroup(1108265181);
                        DepreciationAnalysis depreciationAnalysis = (DepreciationAnalysis) pricing.getValue();
                        Intrinsics.checkNotNull(depreciationAnalysis);
                        // The column fills the available size and scrolls with the shared
                        // ScrollState, and then 16 of padding is added.
                        Modifier modifierVerticalScroll = ScrollKt.verticalScroll(SizeKt.fillMaxSize(emptyModifier, 1.0f), this.$scrollState, true, null, false);
                        float f = 16;
                        Modifier modifierPaddingAll = ComposeCalls.padding(modifierVerticalScroll, f);
                        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int iCurrentCompositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(composer, modifierPaddingAll);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Opens the column node, which endNode closes after the summary, so the
                        // four sections below become its children in order.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeCalls.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeCalls.set(composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                            ComposeCalls.set(composer, iCurrentCompositeKeyHash, setCompositeKeyHash);
                        }
                        ComposeCalls.set(composer, modifierMaterialized, ComposeUiNode.Companion.getSetModifier());
                        composer.startReplaceGroup(1717156322);
                        DisplayUtils.highlightsHeader(viewModel, composer, 8);
                        // The start index must hold a Number and the selection a
                        // ClosedFloatingPointRange; other values fail the casts.
                        int iIntValue = ((Number) this.$startIndex$delegate.getValue()).intValue();
                        ClosedFloatingPointRange valueRange = (ClosedFloatingPointRange) this.$selection.getValue();
                        // The currency is formatted once and passed to the chart as its unit
                        // label.
                        String strV = DisplayUtils.formatUnit(depreciationAnalysis.currency);
                        YearChangeHandler yearChangeHandler = new YearChangeHandler(viewModel, 1);
                        List years = depreciationAnalysis.selectableYears;
                        // The chart gets a new ArrayList copy of the monthly averages, so changes
                        // it makes to that list stay out of the analysis. True is passed as the
                        // showTimeline argument, and selector 1 logs an analytics event before
                        // reloading.
                        HighlightsCharts.chartContent(new ArrayList(depreciationAnalysis.avgPricesPerMonth), iIntValue, true, years, valueRange, strV, yearChangeHandler, composer, 37256);
                        // Spacers of 16 separate the chart, the details and the summary.
                        ComposeCalls.spacer(f, composer, 6);
                        DisplayUtils.depreciationDetails(depreciationAnalysis, composer, 8);
                        ComposeCalls.spacer(f, composer, 6);
                        DisplayUtils.depreciationSummary(depreciationAnalysis, composer, 8);
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // An empty group stands in for this branch when no analysis exists yet, so
                        // nothing is drawn and the group structure stays consistent.
                        composer.startReplaceGroup(1108266400);
                        composer.endReplaceGroup();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
