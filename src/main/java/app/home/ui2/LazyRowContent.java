package app.home.ui2;

import Hd.l;
import Hd.m_2;

import android.content.Context;

import java.util.List;

import td.Unit;

import E.f_2;

import a0.a;

/**
 * Builds LazyRow content: one item per list entry, each drawn by LazyItemContent with the captured
 * settings.
 */
public final class LazyRowContent extends m_2 implements Gd.c_2 {

    public final List items;
    public final boolean useRelativeName;
    public final String prefix;
    public final Context context;
    public final m_2 itemContent;
    public final int flags;
    public final int variant;

    public LazyRowContent(List list, boolean z10, String gridVideosPrefix, Context context, Gd.c_2 composableLambda, int i10, int i11) {
        super(1);
        this.items = list;
        this.useRelativeName = z10;
        this.prefix = gridVideosPrefix;
        this.context = context;
        this.itemContent = (m_2) composableLambda;
        this.flags = i10;
        this.variant = i11;
    }

    @Override
    public final Object i(Object obj) {
        f_2 f_2Var = (f_2) obj;
        l.f(f_2Var, "$this$LazyRow");
        // Item count is read once per call, so list changes take effect only when this lambda runs
        // again.
        int size = this.items.size();
        ListItemGetter listItemGetter = new ListItemGetter(1, this.items);
        List items = this.items;
        boolean z11 = this.useRelativeName;
        String prefix = this.prefix;
        Context context = this.context;
        LazyItemContent drawManual = new LazyItemContent(items, z11, prefix, context, (Gd.c_2) this.itemContent, this.flags, this.variant);
        // Wraps the item content with a fixed key; the key getter only bounds-checks the index.
        f_2Var.a(size, listItemGetter, new a(-1091073711, drawManual, true));
        return Unit.a;
    }
}
