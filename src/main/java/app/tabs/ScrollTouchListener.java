/*
 * Decides during each move whether a drag belongs to the image pager or to the vertical scroll
 * view. It compares the horizontal and vertical distances from where the touch started, and only
 * the winner's parent is barred from intercepting. Lifting the finger clears both settings.
 */
package app.tabs;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.jaldero.activity.CarDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollTouchListener implements View.OnTouchListener {
    public final CarDetailsActivity activity;
    public final ScrollView scrollView;
    /**
     * Raw screen coordinates of the last ACTION_DOWN. Move handling measures from them, so they
     * must be set before any move is judged.
     */
    private float startX;
    private float startY;

    public ScrollTouchListener(ScrollView scrollView2, CarDetailsActivity carDetailsActivity) {
        this.activity = carDetailsActivity;
        this.scrollView = scrollView2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
        CarDetailsActivity carDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(carDetailsActivity, "this$0");
        View scrollView2 = this.scrollView;
        Intrinsics.checkNotNullParameter(scrollView2, "$mScrollView");
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Movement is measured from where the touch started; 30 px is the
                    // threshold before either direction wins.
                    int abs = Math.abs((int) (motionEvent.getRawX() - this.startX));
                    int abs2 = Math.abs((int) (motionEvent.getRawY() - this.startY));
                    // Example: down at (100, 200) and move to (110, 250) gives 10 across and 50
                    // down, so vertical wins. The pager's parent may then intercept again, and the
                    // scroll view's parent may not. Equal distances, or both at or below 30 px,
                    // change nothing.
                    if (abs2 > abs && abs2 > 30) {
                        View viewPager = carDetailsActivity.viewPager;
                        Intrinsics.checkNotNull(viewPager);
                        viewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        scrollView2.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (abs > abs2 && abs > 30) {
                        View viewPager2 = carDetailsActivity.viewPager;
                        Intrinsics.checkNotNull(viewPager2);
                        viewPager2.getParent().requestDisallowInterceptTouchEvent(true);
                        scrollView2.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            } else {
                // ACTION_UP releases both parents, so the next gesture starts undecided.
                scrollView2.getParent().requestDisallowInterceptTouchEvent(false);
                View viewPager3 = carDetailsActivity.viewPager;
                Intrinsics.checkNotNull(viewPager3);
                viewPager3.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // The values read on ACTION_DOWN mark where the touch started.
            this.startX = motionEvent.getRawX();
            this.startY = motionEvent.getRawY();
        }
        // Returns false so the event still goes on to the view's own touch handling.
        return false;
    }
}
