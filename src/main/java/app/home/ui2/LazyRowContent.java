/*
 * Content block for a LazyRow. It registers one lazy item per entry of items, with no key and with
 * ListItemGetter as the content type function. The item body is a LazyItemContent wrapped in a
 * tracked composable lambda. Every field is passed unchanged to the LazyItemContent built on each
 * call.
 */
package app.home.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LazyRowContent extends Lambda implements Function1 {

    public final List items;
    public final boolean useRelativeName;
    public final String prefix;
    public final Context context;
    public final Lambda itemContent;
    public final int flags;
    public final int variant;

    public LazyRowContent(List list, boolean z10, String gridVideosPrefix, Context context, Function1 composableLambda, int i10, int i11) {
        super(1);
        this.items = list;
        this.useRelativeName = z10;
        this.prefix = gridVideosPrefix;
        this.context = context;
        // The argument must be a Lambda subclass or this cast throws ClassCastException; it is
        // cast back to Function1 when passed on.
        this.itemContent = (Lambda) composableLambda;
        this.flags = i10;
        this.variant = i11;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope f_2Var = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(f_2Var, "$this$LazyRow");
        // The count is read when the block runs; items must keep at least that many entries while
        // the row composes, since both getters index into the same list.
        int size = this.items.size();
        ListItemGetter listItemGetter = new ListItemGetter(1, this.items);
        List items = this.items;
        boolean z11 = this.useRelativeName;
        String prefix = this.prefix;
        Context context = this.context;
        LazyItemContent drawManual = new LazyItemContent(items, z11, prefix, context, (Function1) this.itemContent, this.flags, this.variant);
        f_2Var.items(size, null, listItemGetter, (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, drawManual));
        return Unit.INSTANCE;
    }
}
