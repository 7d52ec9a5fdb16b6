/*
 * Forwards each scroll of the details scroll view to the activity. updateBottomBarVisibility then
 * decides whether the bottom bar is shown, using the new vertical offset and the bottom edge of
 * the root layout.
 */
package app.tabs;

import android.view.View;
import android.widget.ScrollView;

import com.jaldero.activity.CarDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.DetailScreenBinding;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final CarDetailsActivity activity;
    public final ScrollView scrollView;

    public ScrollChangeListener(ScrollView scrollView2, CarDetailsActivity carDetailsActivity) {
        this.activity = carDetailsActivity;
        this.scrollView = scrollView2;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
        CarDetailsActivity carDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(carDetailsActivity, "this$0");
        ScrollView scrollView2 = this.scrollView;
        Intrinsics.checkNotNullParameter(scrollView2, "$mScrollView");
        DetailScreenBinding detailScreenBinding = carDetailsActivity.mainBinding;
        // The screen binding must be set by the time scrolling starts, otherwise this throws
        // NullPointerException.
        Intrinsics.checkNotNull(detailScreenBinding);
        carDetailsActivity.updateBottomBarVisibility(scrollView2, scrollY, detailScreenBinding.rootLayout.getBottom());
    }
}
