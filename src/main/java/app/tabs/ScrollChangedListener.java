/*
 * Does the same job as ScrollChangeListener, but for the view tree's scroll callback. On any
 * scroll change in the tree, it passes the scroll view's current offset and the root layout's
 * bottom to updateBottomBarVisibility.
 */
package app.tabs;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.jaldero.activity.CarDetailsActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.DetailScreenBinding;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final CarDetailsActivity activity;
    public final ScrollView scrollView;

    public ScrollChangedListener(ScrollView scrollView2, CarDetailsActivity carDetailsActivity) {
        this.scrollView = scrollView2;
        this.activity = carDetailsActivity;
    }

    @Override
    public final void onScrollChanged() {
        int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
        ScrollView scrollView2 = this.scrollView;
        Intrinsics.checkNotNullParameter(scrollView2, "$mScrollView");
        CarDetailsActivity carDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(carDetailsActivity, "this$0");
        // This callback carries no coordinates, so the offset is read from the scroll view itself.
        Reference weakReference = new WeakReference<>(scrollView2);
        View view = (ScrollView) weakReference.get();
        Intrinsics.checkNotNull(view);
        int scrollY = view.getScrollY();
        ScrollView currentScrollView = (ScrollView) weakReference.get();
        DetailScreenBinding detailScreenBinding = carDetailsActivity.mainBinding;
        // The scroll view and the screen binding must both be non-null here.
        Intrinsics.checkNotNull(detailScreenBinding);
        carDetailsActivity.updateBottomBarVisibility(currentScrollView, scrollY, detailScreenBinding.rootLayout.getBottom());
    }
}
