/*
 * Keeps the car image pager in charge of its own swipes, and updates the position/total image
 * counter whenever a page is selected.
 */
package app.tabs;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaldero.activity.CarDetailsActivity;

import app.solnovio.ui.CarDetailsPagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.DetailScreenBinding;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final CarDetailsActivity activity;
    public final DetailScreenBinding pagerBinding;

    public PageChangeListener(DetailScreenBinding detailScreenBinding, CarDetailsActivity carDetailsActivity) {
        this.pagerBinding = detailScreenBinding;
        this.activity = carDetailsActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ViewParent parent;
        // On every page scroll, the pager's parent is told not to intercept touches, so the
        // surrounding container cannot take over a horizontal swipe. Nothing happens while the
        // pager is absent.
        View view = this.activity.viewPager;
        if (!(view == null || (parent = view.getParent()) == null)) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        TextView pageNumberTextview = this.pagerBinding.imageCounterText;
        Intrinsics.checkNotNullExpressionValue(pageNumberTextview, "pageNumberTextview");
        CarDetailsPagerAdapter galleryAdapter = this.activity.galleryAdapter;
        Intrinsics.checkNotNull(galleryAdapter);
        // Positions are zero-based, so selecting position 2 in a 5-image gallery shows 3/5. The
        // gallery adapter must already be set, or this throws NullPointerException.
        pageNumberTextview.setText((position + 1) + "/" + galleryAdapter.getCount());
    }
}
