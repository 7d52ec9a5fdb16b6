package app.carsearch.highlights2;

import core.Unit;

import function.BinaryFunction;

import jvminternal.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import display.DisplayUtils;

import ui.Modifier;

/**
 * Restart lambda that redraws one info row through infoRow, using the captured title, subtitle,
 * bold flag and modifier.
 */
public final class InfoContent extends Lambda implements BinaryFunction {
    public final String $title;
    public final String $subtitle;
    public final boolean $bold;
    public final Modifier $modifier;
    public final int $$changed;

    public InfoContent(String str, String str2, boolean z, Modifier modifier, int i) {
        this.$title = str;
        this.$subtitle = str2;
        this.$bold = z;
        this.$modifier = modifier;
        this.$$changed = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is added so the replayed call is not skipped as unchanged.
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        DisplayUtils.infoRow(this.$title, this.$subtitle, this.$bold, this.$modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
