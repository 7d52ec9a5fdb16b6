/*
 * Pager callback that, once page 1 is selected, finds the search container among the activity's
 * sections, restarts its search, and then removes itself from the pager. With replaceFragment
 * false, the container is reloaded and then navigated to the search results destination; with
 * true, it is only reloaded. Selections of any other page are ignored and leave the callback
 * registered.
 */
package app.tabs;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.search.SearchContainerFragment;

import java.util.ArrayList;

import search.TabEntry;
import app.search.fragment.BaseFragment;

public final class SearchStartCallback extends ViewPager2.OnPageChangeCallback {
    public final MainTabActivity activity;
    public final boolean replaceFragment;

    public SearchStartCallback(MainTabActivity mainTabActivity, boolean replaceFragment) {
        this.activity = mainTabActivity;
        this.replaceFragment = replaceFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        SearchContainerFragment searchContainerFragment = null;
        if (position == 1) {
            MainTabActivity mainTabActivity = this.activity;
            TabEntry[] sectionTabArr = mainTabActivity.sections;
            BaseFragment baseFragment = null;
            if (sectionTabArr != null) {
                int length = sectionTabArr.length;
                int index = 0;
                TabEntry found;
                // Linear scan for the first section whose fragment is a SearchContainerFragment; a
                // null sections array or no match leaves baseFragment null.
                while (true) {
                    if (index >= length) {
                        found = null;
                        break;
                    }
                    TabEntry sectionTab = sectionTabArr[index];
                    if (((BaseFragment) sectionTab.fragment) instanceof SearchContainerFragment) {
                        found = sectionTab;
                        break;
                    } else {
                        index++;
                    }
                }
                if (found != null) {
                    baseFragment = (BaseFragment) found.fragment;
                    if (!(baseFragment instanceof SearchContainerFragment)) {
                        baseFragment = null;
                    }
                }
            }
            if (baseFragment instanceof SearchContainerFragment) {
                searchContainerFragment = (SearchContainerFragment) baseFragment;
            }
            if (searchContainerFragment == null) {
                // A missing container is only logged; the callback is still unregistered below.
                Log.w("startNewSearch", "SearchContainerFragment not found in registered sections.");
            } else if (!this.replaceFragment) {
                searchContainerFragment.reload();
                // The reload runs before navigating to the results destination, which is given no
                // arguments.
                searchContainerFragment.getNavController().navigate(R.id.fragment_search_results, null);
            } else {
                searchContainerFragment.reload();
            }
            ViewPager2 viewPager2 = mainTabActivity.viewPager;
            if (viewPager2 != null) {
                // One-shot callback: unregister after handling the page change.
                // (posted: the pager forbids removing a callback while it dispatches to them)
                viewPager2.post(() -> viewPager2.unregisterOnPageChangeCallback(this));
            }
        }
    }
}
