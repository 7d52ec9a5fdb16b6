/*
 * Calls sectionHeader again with the captured header text, spacing flag and default mask. The
 * changed flags get bit 0 set through updateChangedFlags, while the default mask passes through
 * unchanged, so arguments left at their defaults stay defaulted.
 */
package app.carsearch.highlights2;

import core.Unit;

import runtime.Composer;
import runtime.ComposerKt;

import function.BinaryFunction;

import jvminternal.Lambda;

import charts.HighlightsCharts;

public final class SectionHeaderContent extends Lambda implements BinaryFunction {
    public final String $header;
    public final boolean $spaceAbove;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments are ordered flags, default mask, header, then spacing flag.
     */
    public SectionHeaderContent(int i, int i2, String str, boolean z) {
        this.$header = str;
        this.$spaceAbove = z;
        this.$$changed = i;
        this.$$default = i2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        boolean z = this.$spaceAbove;
        int i = this.$$default;
        HighlightsCharts.sectionHeader(this.$header, z, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
