/*
 * Calls infoRow again with the title, subtitle, bold flag and modifier captured from an earlier
 * call, as a recomposition restart. The captured flags get bit 0 set before updateChangedFlags, so
 * a value of 0 becomes 1 and the row is recomposed rather than skipped. The second argument is
 * read only for its cast.
 */
package app.carsearch.highlights2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.highlights.ui.DisplayUtils;

import androidx.compose.ui.Modifier;

public final class InfoContent extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final String $title;
    public final String $subtitle;
    public final boolean $bold;
    public final Modifier $modifier;
    public final int $$changed;

    public InfoContent(String str, String str2, boolean z, Modifier modifier, int i) {
        super(2);
        this.$title = str;
        this.$subtitle = str2;
        this.$bold = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DisplayUtils.infoRow(this.$title, this.$subtitle, this.$bold, this.$modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
