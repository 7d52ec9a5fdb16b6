/*
 * Reports a view's content height: zero when the view is gone, the first child's height plus
 * vertical padding for a ScrollView, and the measured height for any other view.
 */
package app.views;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public boolean enabled;
    public int priority;
    public View view;

    public final int getContentHeight() {
        if (this.view.getVisibility() == View.GONE) {
            return 0;
        }
        View view = this.view;
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // Example: a child measured at 300 with top padding 10 and bottom padding 20 gives
            // 330; the ScrollView must have a child, or getChildAt(0) returns null and this
            // throws.
            return scrollView.getChildAt(0).getMeasuredHeight() + scrollView.getPaddingBottom() + scrollView.getPaddingTop();
        }
        return view.getMeasuredHeight();
    }
}
