/*
 * Holds a kind and an untyped target; a click reads the fragment's tab handler and calls it with
 * null.
 */
package listing;

import android.view.View;

import com.jaldero.fragments.solnoVio.RecentSearchesFragment;

import app.tabs.MainTabSelectionHandler;

/**
 * Click listener whose job is picked by kind; kind 1 is the button of the empty list of kept
 * searches, which opens the search tab without a search.
 */
public final class ListingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ListingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a RecentSearchesFragment; while its filterState is still null, the click
        // does nothing.
        MainTabSelectionHandler filterState = ((RecentSearchesFragment) this.target).filterState;
        if (filterState != null) {
            filterState.invoke(null);
        }
    }
}
