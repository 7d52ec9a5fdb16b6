/*
 * Content type function for the lazy row: for any flag it reads the item at the given index, which
 * throws for an index out of range, and returns null.
 */
package app.home.ui2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemGetter extends Lambda implements Function1 {

    public final int flag;
    public final List items ;

    public ListItemGetter(int flag, List items) {
        super(1);
        this.flag = flag;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (flag) {
            case 1:
                items.get(((Number) obj).intValue());
                return null;
        }
        int index = ((Number) obj).intValue();
        items.get(index);
        return null;
    }
}
