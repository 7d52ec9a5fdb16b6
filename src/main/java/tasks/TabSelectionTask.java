/*
 * Carries the tab's entry, the TabLayout tab, the activity and the position, but running it uses
 * only the activity's pager and the position.
 */
package tasks;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.activity.MainTabActivity;

import search.TabEntry;

/**
 * Runs on the UI thread after a main tab is selected: shows that tab's page.
 */
public final class TabSelectionTask implements Runnable {
    public final TabEntry entry;
    public final TabLayout.Tab tab;
    public final MainTabActivity activity;
    public final int position;

    public TabSelectionTask(TabEntry entry, TabLayout.Tab tab, MainTabActivity activity, int position) {
        this.entry = entry;
        this.tab = tab;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // false jumps straight to the page without the smooth-scroll animation.
        activity.viewPager.setCurrentItem(position, false);
    }
}
