/*
 * A one-shot layout hook. It runs on every global layout until the activity has both a page
 * indicator and a view pager. The first pass that finds both unregisters itself from the
 * indicator's tree observer and moves the indicator to the pager's current page.
 */
package app.ui.embedding;

import android.view.ViewTreeObserver;

import com.jaldero.activity.CarDetailsActivity;
import com.viewpagerindicator.LinePageIndicator;

/**
 * Global layout listener of the car details screen; kind 1 waits for the gallery's page indicator
 * to be laid out, then marks the gallery's current page on it and stops listening.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final CarDetailsActivity activity;

    public LayoutListener(CarDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        LinePageIndicator indicator = this.activity.pageIndicator;
        // If either view is still null, the listener stays registered and tries again on the next
        // layout pass.
        if (indicator == null || this.activity.viewPager == null) {
            return;
        }
        // Removing the listener before updating the indicator ensures that later layouts never
        // repeat the sync.
        indicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        indicator.setCurrentItem(this.activity.viewPager.getCurrentItem());
    }
}
