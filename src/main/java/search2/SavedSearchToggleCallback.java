package search2;

import Gd.c_2;
import Hd.m_2;

import app.filter.UiRunnable;
import app.solnovio.ui.RecentSearchesAdapter;
import td.D_2;

/**
 * Callback of arity one, as passed to super, used as the result handler for a notification toggle.
 */
public final class SavedSearchToggleCallback extends m_2 implements c_2 {
    public final SearchAgentBinder binder;
    public final boolean enabled;

    public SavedSearchToggleCallback(SearchAgentBinder searchAgentBinder, boolean enabled) {
        super(1);
        this.binder = searchAgentBinder;
        this.enabled = enabled;
    }

    @Override
    public final Object i(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or unboxing.
        if (((Boolean) obj).booleanValue()) {
            RecentSearchesAdapter recentSearchesAdapter = this.binder.adapter;
            UiRunnable uiRunnable = new UiRunnable(this.enabled, recentSearchesAdapter);
            recentSearchesAdapter.context.runOnUiThread(uiRunnable);
        }
        // Returns the shared unit value because the caller ignores the result.
        return D_2.a;
    }
}
