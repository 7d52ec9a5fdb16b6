/*
 * Registered on the main pager, it reacts to page selections and looks up the search container
 * among the tabs at that moment instead of holding it.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldero.R;
import com.jaldero.fragments.search.SearchContainerFragment;

import search.TabEntry;

/**
 * Page-change callback held for one move of the tab pager (kind 2, a deep link's search): when the
 * search tab (page 1) is selected, its container reloads and shows the results.
 */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final TabEntry[] tabs;

    public PageCallback(int kind, TabEntry[] tabs) {
        this.kind = kind;
        this.tabs = tabs;
    }

    @Override
    public final void onPageSelected(int position) {
        // Any other page, page 0 included, is ignored; selecting page 1 again repeats the reload
        // and the navigation.
        if (position != 1) {
            return;
        }
        // The first tab holding the search container takes the search.
        for (TabEntry tab : this.tabs) {
            // Tabs whose fragment has another type are skipped, and with no container among them
            // nothing happens.
            if (tab.fragment instanceof SearchContainerFragment) {
                SearchContainerFragment container = (SearchContainerFragment) tab.fragment;
                container.reload();
                container.getNavController().navigate(R.id.fragment_search_results, null);
                return;
            }
        }
    }
}
