/*
 * Calls chartContent again with the arguments captured from an earlier call, serving as a restart
 * block for recomposition. The captured flags get bit 0 set and pass through updateChangedFlags,
 * so the restarted call runs instead of skipping. The incoming integer is read only for its cast
 * and otherwise ignored.
 */
package app.carsearch.highlights2;

import java.util.ArrayList;
import java.util.List;

import function.BinaryFunction;

import jvminternal.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import model.ValueRange;

import charts.HighlightsCharts;

import core.Unit;

public final class HighlightsListContent extends Lambda implements BinaryFunction {
    public final ArrayList $items;
    public final int $startIndex;
    public final boolean $showTimeline;
    public final List $depreciation;
    public final ValueRange $pricing;
    public final String $headerText;
    public final YearChangeHandler $yearChanges;
    public final int $$changed;

    public HighlightsListContent(ArrayList list, int i, boolean z, List list2, ValueRange valueRange, String str, YearChangeHandler yearChangeHandler, int i2) {
        this.$items = list;
        this.$startIndex = i;
        this.$showTimeline = z;
        this.$depreciation = list2;
        this.$pricing = valueRange;
        this.$headerText = str;
        this.$yearChanges = yearChangeHandler;
        this.$$changed = i2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, captured flags of 6 become 7 before updateChangedFlags adjusts them.
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$headerText;
        YearChangeHandler yearChangeHandler = this.$yearChanges;
        HighlightsCharts.chartContent(this.$items, this.$startIndex, this.$showTimeline, this.$depreciation, this.$pricing, str, yearChangeHandler, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
