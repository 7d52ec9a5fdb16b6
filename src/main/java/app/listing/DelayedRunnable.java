/*
 * Runs one deferred action chosen by kind against a target object, using index as that action's
 * number: remove a feed item, report a font failure reason, settle a side sheet to a state, or
 * smooth-scroll a list. Two reflective helpers reach the side sheet's view reference and settling
 * method. The target must be the type its kind expects, or the cast in run fails.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;

    /**
     * Note the argument order: the int stored as index comes first and the kind second.
     */
    public DelayedRunnable(int index, int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeFeedAdapter homeFeedAdapter = (HomeFeedAdapter) this.target;
                Intrinsics.checkNotNullParameter(homeFeedAdapter, "this$0");
                // index is an int, so this is positional List.remove; it must still be in range
                // when the runnable finally runs, or the list throws IndexOutOfBoundsException.
                homeFeedAdapter.getItems().remove(this.index);
                homeFeedAdapter.notifyItemRemoved(this.index);
                return;
            case 1:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.index);
                return;
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) p(sideSheetBehavior).get();
                // The view reference is weak and may be empty, in which case nothing settles.
                if (view != null) {
                    // index is passed as the target state and false as the releasing-view flag.
                    B(sideSheetBehavior, view, this.index, false);
                    return;
                }
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                recyclerView.smoothScrollToPosition(this.index);
                return;
        }
    }

    // The side sheet's view reference and its settling step are private in Material.
    private static WeakReference p(SideSheetBehavior behavior) {
        try {
            Field field = SideSheetBehavior.class.getDeclaredField("viewRef");
            field.setAccessible(true);
            return (WeakReference) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            // Wrapping means a missing or renamed member surfaces as IllegalStateException at run
            // time.
            throw new IllegalStateException(e);
        }
    }

    private static void B(SideSheetBehavior behavior, View view, int state, boolean isReleasingView) {
        try {
            Method method = SideSheetBehavior.class.getDeclaredMethod("startSettling", View.class, int.class, boolean.class);
            method.setAccessible(true);
            method.invoke(behavior, view, state, isReleasingView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
