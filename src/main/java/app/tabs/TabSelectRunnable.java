/*
 * Updates one tab holder to reflect whether the pager currently shows tabPosition. Both branches
 * first clear the holder's d field and call d on its request f, if there is one. A positive
 * tabIndexValue then passes one of two resource IDs to b, choosing the selected ID when the
 * pager's current item equals tabPosition. Zero or a negative value instead passes c a title from
 * selectedTitles or unselectedTitles, indexed by tabPosition.
 */
package app.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldero.activity.MainTabActivity;

import u7.g_2;
import u7.j_2;

public final class TabSelectRunnable implements Runnable {
    public final MainTabActivity activity;
    public final g_2 tabHolder;
    public final int tabIndexValue;
    public final int tabPosition;

    public TabSelectRunnable(int tabIndexValue, g_2 tabHolder, MainTabActivity activity, int tabPosition) {
        this.tabIndexValue = tabIndexValue;
        this.tabHolder = tabHolder;
        this.activity = activity;
        this.tabPosition = tabPosition;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainTabActivity mainTabActivity = this.activity;
        int i = this.tabIndexValue;
        g_2 tabHolder = this.tabHolder;
        int position = this.tabPosition;
        if (i > 0) {
            if (tabHolder != null) {
                tabHolder.d = null;
                j_2 tabRequest = tabHolder.f;
                if (tabRequest != null) {
                    tabRequest.d();
                }
            }
            ViewPager2 viewPager2 = mainTabActivity.viewPager;
            // A null pager counts as not selected, so the holder gets the unselected form.
            if (viewPager2 != null && viewPager2.getCurrentItem() == position) {
                if (tabHolder != null) {
                    tabHolder.b(2131493113);
                }
            } else if (tabHolder != null) {
                tabHolder.b(2131493114);
            }
        } else {
            if (tabHolder != null) {
                tabHolder.d = null;
                j_2 tabRequest = tabHolder.f;
                if (tabRequest != null) {
                    tabRequest.d();
                }
            }
            ViewPager2 viewPager2 = mainTabActivity.viewPager;
            if (viewPager2 != null && viewPager2.getCurrentItem() == position) {
                if (tabHolder != null) {
                    // tabPosition must be a valid index into both title arrays.
                    tabHolder.c(MainTabActivity.selectedTitles()[position]);
                }
            } else if (tabHolder != null) {
                tabHolder.c(MainTabActivity.unselectedTitles()[position]);
            }
        }
    }
}
