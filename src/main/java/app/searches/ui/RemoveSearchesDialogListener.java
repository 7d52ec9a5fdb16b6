/*
 * Dialog button listener for the recent-searches fragment; which, fixed at construction, picks the
 * action, and the button index passed to onClick is ignored. Both branches ask the adapter to save
 * selected searches, with false for which 0 and true otherwise, reload the fragment's recent
 * searches from RecentSearchStore, refresh the empty state and log an analytics event.
 */
package app.searches.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import android.content.DialogInterface;

import com.jaldero.fragments.solnoVio.RecentSearchesFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.reflect.KProperty;

import com.criteo.publisher.model.RecentSearchStore;

import app.solnovio.ui.RecentSearchesAdapter;

public final class RemoveSearchesDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final RecentSearchesFragment fragment;

    public RemoveSearchesDialogListener(RecentSearchesFragment recentSearchesFragment, int i) {
        this.which = i;
        this.fragment = recentSearchesFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any which other than 0 takes the default branch, so 1 and every other value behave
        // alike.
        switch (this.which) {
            case 0:
                // Remove all searches
                KProperty[] delegatedProperties = RecentSearchesFragment.$$delegatedProperties;
                RecentSearchesFragment recentSearchesFragment = this.fragment;
                Intrinsics.checkNotNullParameter(recentSearchesFragment, "");
                RecentSearchesAdapter recentSearchesAdapter = recentSearchesFragment.searchAdapter;
                // A null adapter skips the save, but the reload and empty-state refresh still run.
                if (recentSearchesAdapter != null) {
                    recentSearchesAdapter.saveSelectedSearches(false);
                }
                // The delegate is set through the first delegated property, replacing the
                // fragment's list with the store's current contents.
                recentSearchesFragment.recentSearches$delegate.setValue(RecentSearchesFragment.$$delegatedProperties[0], RecentSearchStore.getRecentSearches());
                recentSearchesFragment.updateEmptyState();
                FragmentActivity activity = recentSearchesFragment.getActivity();
                // Logging is skipped when the fragment is detached and getActivity returns null.
                if (activity != null) {
                    FirebaseAnalytics.getInstance(activity).logEvent("saved_search_removed_all", null);
                }
                return;
            default:
                // Remove the searches but keep the saved ones
                KProperty[] delegatedProperties2 = RecentSearchesFragment.$$delegatedProperties;
                RecentSearchesFragment recentSearchesFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(recentSearchesFragment2, "");
                RecentSearchesAdapter recentSearchesAdapter2 = recentSearchesFragment2.searchAdapter;
                if (recentSearchesAdapter2 != null) {
                    recentSearchesAdapter2.saveSelectedSearches(true);
                }
                recentSearchesFragment2.recentSearches$delegate.setValue(RecentSearchesFragment.$$delegatedProperties[0], RecentSearchStore.getRecentSearches());
                FragmentActivity activity2 = recentSearchesFragment2.getActivity();
                if (activity2 != null) {
                    FirebaseAnalytics.getInstance(activity2).logEvent("saved_search_removed_keep_agents", null);
                }
                // This branch refreshes the empty state after logging while the other refreshes it
                // before; in both the refresh follows the reload.
                recentSearchesFragment2.updateEmptyState();
                return;
        }
    }
}
