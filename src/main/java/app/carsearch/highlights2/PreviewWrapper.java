/*
 * Calls one of three composable entry functions with its stored flags, chosen by a selector fixed
 * at construction. Selector 0 calls the chart preview, 1 the primary entry point, and any other
 * value the secondary entry point. Each case sets bit 0 of the flags before updateChangedFlags so
 * the call runs instead of skipping.
 */
package app.carsearch.highlights2;

import function.BinaryFunction;

import jvminternal.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import entry.EntryPoints;

import charts.HighlightsCharts;

import core.Unit;

public final class PreviewWrapper extends Lambda implements BinaryFunction {
    public final int switching_field;
    public final int $$changed;

    /**
     * The flags come first and the selector second, the reverse of the field order.
     */
    public PreviewWrapper(int i, int i2) {
        this.switching_field = i2;
        this.$$changed = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                HighlightsCharts.preview(iUpdateChangedFlags, composer);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                EntryPoints.primaryEntry(iUpdateChangedFlags2, composer);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                EntryPoints.secondaryEntry(iUpdateChangedFlags3, composer);
                return Unit.INSTANCE;
        }
    }
}
