/*
 * Restart lambda for a titled selection section: when Compose calls it with a composer, it runs
 * TextFormatter.renderTitledSection again with the arguments captured at construction.
 */
package app.home.ui2;

import app.fendato.TextFormatter;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionSectionContent extends Lambda implements Function2 {

    public final String title;
    public final List items;
    public final String subtitle;
    public final boolean enabled;
    public final int index;
    public final Lambda content;
    public final int changed;
    public final int flags;

    public SelectionSectionContent(String str, List list, String str2, boolean z10, int i10, Function1 composableLambda, int i11, int i12) {
        super(2);
        this.title = str;
        this.items = list;
        this.subtitle = str2;
        this.enabled = z10;
        this.index = i10;
        this.content = (Lambda) composableLambda;
        this.changed = i11;
        this.flags = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p_2Var = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets bit 0, the force flag, so the section is composed again rather than
        // skipped; updateChangedFlags adjusts the result, and flags is passed through as it was
        // stored.
        int R = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextFormatter.renderTitledSection(this.title, this.items, this.subtitle, this.enabled, this.index, (Function1) this.content, p_2Var, R, flags);
        return Unit.INSTANCE;
    }
}
