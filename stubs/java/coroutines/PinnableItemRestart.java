package coroutines;

/**
 * Stand-in for a non-public internal of Compose foundation: the restart of a lazy layout item's pinning scope.
 */
public final class PinnableItemRestart implements kotlin.jvm.functions.Function2 {
    public final Object key;
    public final int index;
    public final SectionClickListener pinnedItemList;
    public final Object content;
    public final int changed;
    
    public PinnableItemRestart(Object key, int index, SectionClickListener pinnedItemList, Object content, int changed) {
        this.key = key;
        this.index = index;
        this.pinnedItemList = pinnedItemList;
        this.content = content;
        this.changed = changed;
    }
    
    @Override
    public Object invoke(Object composer, Object changed) {
        app.ui.helpers.UiHelpers.bindState(key, index, pinnedItemList, (kotlin.jvm.functions.Function2) content, (androidx.compose.runtime.Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
