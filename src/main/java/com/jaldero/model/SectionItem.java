/*
 * Immutable pairing of a tab fragment with its title and int icon value for one section.
 */
package com.jaldero.model;

import com.jaldero.fragments.TabFragment;

public class SectionItem {
    public final TabFragment fragment;
    public final String title;
    public final int icon;

    public SectionItem(TabFragment fragment, String title, int icon) {
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }
}
