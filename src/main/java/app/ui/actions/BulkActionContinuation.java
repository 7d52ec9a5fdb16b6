/*
 * A one-argument function whose kind, fixed at construction, picks one of five behaviours over a
 * source object, an int offset and a target object. Kind 0 places a measured child shifted by the
 * scroll value, clamped to the offset. Kind 1 prunes entries from a tracked-value map that no
 * longer match the current token. Kind 2 fills a lazy row, kind 3 toggles a checkbox position and
 * may report its screen position, and the default kind smooth-scrolls a RecyclerView by a computed
 * distance. The two constructors take offset and target in opposite orders but fill the same
 * fields.
 */
package app.ui.actions;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Set;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import app.home.ui2.BorderedItemContent;
import app.home.ui2.FilterSelectionCallback;
import app.home.ui2.ListItemGetter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.ScrollEvent;
import runtime.ScrollEventImpl;
import runtime.ScrollHolder;
import runtime.ScrollItem;
import selection.ScrollHolderOwner;
import selection.SelectionHolder;

public final class BulkActionContinuation extends Lambda implements Function1 {
    public final int kind;
    public final Object source;
    /**
     * The meaning depends on kind: the maximum scroll for kind 0, the expected token for kind 1,
     * an index passed to the item content for kind 2, a position for kind 3, and a pixel
     * adjustment for the default kind.
     */
    public final int offset;
    public final Object target;

    public BulkActionContinuation(Object source, int offset, Object target, int kind) {
        super(1);
        this.kind = kind;
        this.source = source;
        this.offset = offset;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int consumed;
        switch (kind) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) o;
                ScrollableMeasureNode node = (ScrollableMeasureNode) this.source;
                // Kind 0 clamps the scroll value into [0, size]. Normal layout shifts by minus
                // that value and reverse layout by value minus size. With value 30 and size 100
                // the shift is -30, or -70 in reverse; a value of 150 is clamped to 100 and gives
                // -100, or 0 in reverse.
                int available = node.state.value.getIntValue();
                int size = offset;
                consumed = RangesKt.coerceIn(available, 0, size);
                if (node.reverseLayout) {
                    consumed -= size;
                } else {
                    consumed = -consumed;
                }
                // The shift goes on the scroll axis only; the cross axis stays at 0.
                int x = node.isVertical ? 0 : consumed;
                int y = !node.isVertical ? 0 : consumed;
                Placeable placeable = (Placeable) target;
                placementScope.place(placeable, x, y, 0.0f);
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollEvent event = (ScrollEvent) o;
                ScrollHolder holder = (ScrollHolder) this.source;
                int index = holder.currentToken;
                int size = offset;
                // Pruning happens only when the holder's current token equals offset, the target
                // map is the holder's own tracked values, and the event is a ScrollEventImpl.
                if (index == size) {
                    MutableObjectIntMap group = holder.trackedValues;
                    MutableObjectIntMap other = (MutableObjectIntMap) this.target;
                    if (Intrinsics.areEqual(other, group) && event instanceof ScrollEventImpl) {
                        // Walk the map's control bytes, eight slots per word, and visit the occupied ones
                        long[] keys = other.metadata;
                        // The last metadata word is excluded from the scan because last is length
                        // minus 2, so the loop ends at the word before it.
                        int last = keys.length - 2;
                        if (last >= 0) {
                            int i1 = 0;
                            while (true) {
                                long word = keys[i1];
                                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // For words before last, (i1 - last) is negative, so its
                                    // complement is non-negative and the shift gives 0, making run
                                    // 8. At i1 == last the complement of 0 is -1, the shift gives
                                    // 1, and run is 7, which ends the scan.
                                    int run = 8 - (~(i1 - last) >>> 31);
                                    for (int i3 = 0; i3 < run; i3++) {
                                        // A low byte below 128 marks an occupied slot; the word is
                                        // shifted right by 8 after each test to bring the next
                                        // slot's byte down.
                                        if ((word & 0xFFL) < 128L) {
                                            int slot = (i1 << 3) + i3;
                                            Object value = other.keys[slot];
                                            // An entry whose stored value differs from the current
                                            // token is stale. Its scope is removed from the
                                            // observations, and the entry itself is removed after
                                            // the item bookkeeping.
                                            boolean removed = other.values[slot] != size;
                                            if (removed) {
                                                ScrollEventImpl impl = (ScrollEventImpl) event;
                                                impl.observations.removeScope(value, holder);
                                                if (value instanceof ScrollItem) {
                                                    ScrollItem item = (ScrollItem) value;
                                                    // A ScrollItem that no longer has any observation is
                                                    // queued in pendingStates, and in every case it is
                                                    // dropped from the holder's dependencies.
                                                    if (!((MutableScatterSet) impl.observations.keys).contains(item)) {
                                                        impl.pendingStates.add(item);
                                                    }
                                                    MutableScatterSet listener = holder.dependencies;
                                                    if (listener != null) {
                                                        listener.remove(value);
                                                    }
                                                }
                                            }
                                            if (removed) {
                                                other.removeValueAt(slot);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    if (run != 8) {
                                        break;
                                    }
                                }
                                if (i1 == last) {
                                    break;
                                }
                                i1++;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyListScope scope = (LazyListScope) o;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
                // Kind 2 emits one lazy-row item per list element with a null key, which Compose
                // keys by position. The getter is passed as the content-type function and the
                // content gets the list, the selection callback and offset.
                List items = (List) source;
                int size = items.size();
                ListItemGetter getter = new ListItemGetter(0, items);
                BorderedItemContent content = new BorderedItemContent(items, (FilterSelectionCallback) target, offset);
                scope.items(size, null, getter, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, content));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean checked = ((Boolean) o).booleanValue();
                SelectionHolder holder = (SelectionHolder) source;
                Set selected = holder.selectedPositions;
                int size = offset;
                // Kind 3 uses offset, boxed as an Integer, as the position key; adding a key
                // already in the set or removing one that is absent changes nothing.
                Integer key = Integer.valueOf(size);
                Intrinsics.checkNotNullParameter(selected, "<this>");
                if (checked) {
                    selected.add(key);
                } else {
                    selected.remove(key);
                }
                if (checked) {
                    // Only a check reports a position: the item view's top on screen, location[1],
                    // goes to the scroll callback. The item at offset is marked changed in both
                    // cases.
                    int[] location = {0, 0};
                    ((RecyclerView.ViewHolder) target).itemView.getLocationOnScreen(location);
                    Integer top = location[1];
                    holder.scrollCallback.invoke(top);
                }
                holder.notifyChanged(size);
                return Unit.INSTANCE;
            }
            default: {
                // Default kind: after notifying the listener, it scrolls vertically by the value
                // minus the RecyclerView's screen top minus offset. A value of 900 with the top at
                // 200 and offset 100 scrolls by 600.
                int value = ((Number) o).intValue();
                ((ScrollHolderOwner) source).scrollListener.notifyScroll();
                int[] location = {0, 0};
                RecyclerView recycler = (RecyclerView) target;
                recycler.getLocationOnScreen(location);
                recycler.smoothScrollBy(0, value - location[1] - offset);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Alternate constructor with target before offset; it produces the same field values as the
     * first one.
     */
    public BulkActionContinuation(Object source, Object target, int offset, int kind) {
        super(1);
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.offset = offset;
    }
}
