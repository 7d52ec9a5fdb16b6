/*
 * Feeds a ViewPager with one image page per SearchSummary advert, with each picture loaded by the
 * advert's key. Optional header and footer pages add to the page count. instantiateItem creates
 * each page and adds it to the container, and destroyItem removes it again. The page view itself
 * serves as the key object.
 */
package app.solnovio.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.jaldero.activity.CarDetailsActivity;

import java.util.ArrayList;

import com.jaldero.lib.AUImageLoader;
import search.SearchSummary;

public final class CarDetailsPagerAdapter extends PagerAdapter {
    public CarDetailsActivity activity;
    public ArrayList adverts;
    public RelativeLayout footerView;
    public RelativeLayout headerView;

    /**
     * Returns the single shared headerView. When there is at least one advert, its image is first
     * filled with the first advert's picture, so the same view instance comes back on every call.
     */
    public final View createPlaceholderView() {
        ArrayList items = this.adverts;
        View header = this.headerView;
        if (items.size() > 0) {
            ImageView imageView = (ImageView) header.findViewById(2131296563);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SearchSummary car = (SearchSummary) items.get(0);
            AUImageLoader.getIntance(activity).displayImage(car.key, imageView);
        }
        return header;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        ArrayList items = this.adverts;
        // The count is the advert count plus one for each non-null header or footer. With 3
        // adverts and both set, the count is 5; with only one set, it is 4. The size-0 branches
        // give the same result as that sum.
        if (this.headerView == null && this.footerView == null) {
            return items.size();
        }
        if (this.headerView == null && this.footerView != null || this.headerView != null && this.footerView == null) {
            return items.size() != 0 ? 1 + items.size() : 1;
        }
        return items.size() != 0 ? 2 + items.size() : 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ArrayList items = this.adverts;
        View page;
        // Position equal to the advert count shows the footer, or the placeholder header when
        // there is no footer; positions past the count show the placeholder.
        if (items.size() != position) {
            // Continuing the 3-advert example with both header and footer: positions 0 to 2 are
            // adverts, 3 is the footer and 4 is the header placeholder.
            if (items.size() < position) {
                page = this.createPlaceholderView();
            } else {
                // Advert pages are built as new ImageViews every time; they are not recycled.
                ImageView imageView = new ImageView(this.activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                SearchSummary car = (SearchSummary) items.get(position);
                AUImageLoader.getIntance(activity).displayImage(car.key, imageView);
                page = imageView;
            }
        } else {
            page = this.footerView;
            if (page == null) {
                page = this.createPlaceholderView();
            }
        }
        container.addView(page, 0);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page is its own key, so an identity comparison is enough.
        return view == object;
    }
}
