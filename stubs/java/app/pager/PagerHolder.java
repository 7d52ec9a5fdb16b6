// Stand-in for AndroidX ViewPager2's accessibility provider (not public API): the pager it serves.
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerHolder {
    public final ViewPager2 pager;

    public PagerHolder(ViewPager2 pager) {
        this.pager = pager;
    }
}
