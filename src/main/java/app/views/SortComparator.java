/*
 * One Comparator class whose kind, fixed at construction, selects among 22 orderings of unrelated
 * element types: view heights and z values, indices, ranks and layers, keyed models, longs, files
 * by modification time, consent and TCF entries, numeric strings and prefetch tasks. Each compare
 * call casts both arguments to the type its kind expects, so mixing types in one sort throws
 * ClassCastException. Kinds 0 to 20 have their own cases, and any other kind falls through to the
 * prefetch-task ordering.
 */
package app.views;

import display.IndexedEntry;

import consentmodel.SortableModel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

import drawing.LayeredEntry;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

import labels.LabeledEntry;

import prefetch.PrefetchTask;

import records.KeyedRecord;

import sorting.RankedEntry;

import app.util4.Comparisons;

import app.view.traversal.ViewRegistry;
import app.view.traversal.SearchAdapter;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Taller content first
                ViewHeightMeasurer viewHeightMeasurer = (ViewHeightMeasurer) first;
                ViewHeightMeasurer viewHeightMeasurer2 = (ViewHeightMeasurer) second;
                // Example: heights 200 and 100 give -1, which puts the 200 first; equal heights
                // give 0.
                if (viewHeightMeasurer.getContentHeight() <= viewHeightMeasurer2.getContentHeight()) {
                    if (viewHeightMeasurer.getContentHeight() >= viewHeightMeasurer2.getContentHeight()) {
                        return 0;
                    }
                    return 1;
                }
                return -1;
            case 1:
                // Ascending by index through subtraction; a negative result puts the first
                // argument earlier.
                return ((IndexedEntry) first).index - ((IndexedEntry) second).index;
            case 2:
                // Kinds 2, 3, 5 and 9 all use this same ordering by sortKey.
                return Comparisons.compareValues(((SortableModel) first).sortKey, ((SortableModel) second).sortKey);
            case 3:
                return Comparisons.compareValues(((SortableModel) first).sortKey, ((SortableModel) second).sortKey);
            case 4:
                // Only the first element of each array is compared, and the rest are ignored.
                return ((int[]) first)[0] - ((int[]) second)[0];
            case 5:
                return Comparisons.compareValues(((SortableModel) first).sortKey, ((SortableModel) second).sortKey);
            case 6:
                // Natural ascending order of the boxed values; a null element throws
                // NullPointerException on unboxing.
                return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
            case 7:
                return Comparisons.compareValues(((ConsentsBufferEntry) first).a, ((ConsentsBufferEntry) second).a);
            case 8:
                return Comparisons.compareValues(((LabeledEntry) first).label, ((LabeledEntry) second).label);
            case 9:
                return Comparisons.compareValues(((SortableModel) first).sortKey, ((SortableModel) second).sortKey);
            case 10:
                // Natural order, so both elements must be mutually Comparable.
                return ((Comparable) first).compareTo((Comparable) second);
            case 11:
                return ((LayeredEntry) first).layer - ((LayeredEntry) second).layer;
            case 12:
                // Views higher on screen, with a smaller top, come first.
                return ((View) first).getTop() - ((View) second).getTop();
            case 13:
                return Comparisons.compareValues(((KeyedRecord) first).key, ((KeyedRecord) second).key);
            case 14:
                File file = (File) first;
                File file2 = (File) second;
                // Compares modification times in milliseconds; lastModified returns 0 for a
                // missing file, so such a file compares as if modified at the epoch.
                return Comparisons.compareValues(file.lastModified(), file2.lastModified());
            case 15:
                // Higher z first
                View view1 = (View) first;
                View view2 = (View) second;
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                // Example: z 4 against z 2 gives -1, so the view with z 4 comes first; equal z
                // values, or a NaN on either side, give 0.
                float firstZ = SearchAdapter.getZ(view1);
                float secondZ = SearchAdapter.getZ(view2);
                if (!(firstZ > secondZ)) {
                    if (firstZ < secondZ) {
                        return 1;
                    }
                    return 0;
                }
                return -1;
            case 16:
                RankedEntry firstEntry = (RankedEntry) first;
                RankedEntry secondEntry = (RankedEntry) second;
                return firstEntry.rank - secondEntry.rank;
            case 17:
                return Comparisons.compareValues(((TCFPurpose) first).c, ((TCFPurpose) second).c);
            case 18:
                return Comparisons.compareValues(((TCFSpecialFeature) first).c, ((TCFSpecialFeature) second).c);
            case 19:
                return Comparisons.compareValues(((TCFStack) first).b, ((TCFStack) second).b);
            case 20:
                String idA = (String) first;
                String idB = (String) second;
                // Parsed as integers, so "9" and "10" compare as 9 and 10 rather than as text; a
                // non-numeric string throws NumberFormatException.
                int parseInt = Integer.parseInt(idA);
                int parseInt2 = Integer.parseInt(idB);
                return Comparisons.compareValues(parseInt, parseInt2);
            default:
                // Tasks with a view first, then immediate ones, then by velocity descending, then by distance
                PrefetchTask task = (PrefetchTask) first;
                PrefetchTask otherTask = (PrefetchTask) second;
                RecyclerView recyclerView = task.recyclerView;
                // A task whose recyclerView is null sorts after one that has a view; if both are
                // null or both are set, the comparison moves on to the next rule.
                if ((recyclerView == null) != (otherTask.recyclerView == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean immediate = task.immediate;
                if (immediate != otherTask.immediate) {
                    return immediate ? -1 : 1;
                }
                // The reversed operands give descending velocity. Example: velocities 5 and 8
                // yield 3, so the faster second task comes first.
                int velocityDiff = otherTask.velocity - task.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                // Last tie-break: the task with the smaller distance comes first.
                return task.distance - otherTask.distance;
        }
    }
}
