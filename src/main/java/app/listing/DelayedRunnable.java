package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred work keyed by kind: remove a feed item, act on an index, settle a side sheet, or scroll
 * a list.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;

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
                // The item is removed before the removal is announced, so the adapter and its data
                // stay in step.
                homeFeedAdapter.getItems2().remove(this.index);
                homeFeedAdapter.a_2.e(this.index);
                return;
            case 1:
                ((p1.b_2) this.target).i(this.index);
                return;
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.p.get();
                // The sheet view is held weakly and may be gone; then nothing happens.
                if (view != null) {
                    sideSheetBehavior.B(view, this.index, false);
                    return;
                }
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                recyclerView.g0(this.index);
                return;
        }
    }
}
