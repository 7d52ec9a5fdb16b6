package app.home.ui2;

import app.home.sections.TextFormatter;

import Hd.m_2;

import S.d_2;
import S.p_2;

import java.util.List;

import td.Unit;

/**
 * Restart lambda that recomposes SelectionSection with the captured arguments when its scope is
 * invalidated.
 */
public final class SelectionSectionContent extends m_2 implements Gd.e_2 {

    public final String title;
    public final List items;
    public final String subtitle;
    public final boolean enabled;
    public final int index;
    public final m_2 content;
    public final int changed;
    public final int flags;

    public SelectionSectionContent(String str, List list, String str2, boolean z10, int i10, Gd.c_2 composableLambda, int i11, int i12) {
        super(2);
        this.title = str;
        this.items = list;
        this.subtitle = str2;
        this.enabled = z10;
        this.index = i10;
        this.content = (m_2) composableLambda;
        this.changed = i11;
        this.flags = i12;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        p_2 p_2Var = (p_2) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored change flags; the default-argument flags are passed
        // through unchanged.
        int R = d_2.R(this.changed | 1);
        TextFormatter.SelectionSection(this.title, this.items, this.subtitle, this.enabled, this.index, (Gd.c_2) this.content, p_2Var, R, flags);
        return Unit.a;
    }
}
