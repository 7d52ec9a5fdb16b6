// Stand-in for ViewPager2's private page-aware accessibility provider: the pager it acts on.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerAccessibility {
    public final ViewPager2 pager;

    public PagerAccessibility(ViewPager2 pager) {
        this.pager = pager;
    }
}
