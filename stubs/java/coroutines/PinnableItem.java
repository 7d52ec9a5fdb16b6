package coroutines;

/**
 * Stand-in for a non-public internal of Compose foundation (a lazy layout's pinnable item): its index, pin count, parent handle and container, pinned and released.
 */
public class PinnableItem {
    public androidx.compose.runtime.MutableIntState index;
    public androidx.compose.runtime.MutableIntState pinsCount;
    public androidx.compose.runtime.MutableState parentHandle;
    public androidx.compose.runtime.MutableState parentContainer;
    public final Object key;
    public final SectionClickListener pinnedItemList;
    
    public PinnableItem(Object key, SectionClickListener pinnedItemList) {
        this.key = key;
        this.pinnedItemList = pinnedItemList;
    }
    
    /**
     * Pin changes no count here; Compose foundation counts pins and records pinned items.
     */
    public Object pin() {
        return this;
    }
    
    public void release() {
    }
}
