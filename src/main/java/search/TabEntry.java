/*
 * Immutable pairing of a tab with its fragment; PageCallback reads it to find the search
 * container.
 */
package search;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen: the container fragment the pager shows for it.
 */
public final class TabEntry {
    public final Fragment fragment;

    public TabEntry(Fragment fragment) {
        this.fragment = fragment;
    }
}
