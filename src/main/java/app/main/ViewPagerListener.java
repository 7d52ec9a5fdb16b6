package app.main;

import androidx.viewpager2.widget.ViewPager2;

import app.jaldero.web.MultiTypeListener;

import search.TabEntry;

/**
 * Passes the view pager and its tabs to {@link MultiTypeListener#parseUrl} whenever the country changes.
 */
public final class ViewPagerListener implements CountryChangeListener {
    public final MultiTypeListener listener;
    public final ViewPager2 viewPager;
    public final TabEntry[] tabs;

    public ViewPagerListener(MultiTypeListener listener, ViewPager2 viewPager, TabEntry[] tabs) {
        this.listener = listener;
        this.viewPager = viewPager;
        this.tabs = tabs;
    }

    /**
     * The code argument is ignored; the tabs are rebuilt from the current pager state.
     * It runs once: the link is parsed for the country it named, not again at later changes.
     */
    @Override
    public void onCountryChanged(String code) {
        CountryUtil.removeListener(this);
        listener.parseUrl(viewPager, tabs);
    }
}
