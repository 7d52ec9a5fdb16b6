/*
 * Deletes a recent search when the positive button of its confirmation dialog is pressed. It logs
 * an analytics event and removes the entry at the stored index from the adapter's list. It
 * unsubscribes the entry's email tokens if it has any, drops the matching selected entry from
 * RecentSearchStore and persists the selection. Finally it toggles the fragment's empty view.
 */
package app.solnovio.ui;

import android.content.DialogInterface;

import com.jaldero.fragments.solnoVio.RecentSearchesFragment;
import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.AppConfig;
import search.SearchSession;
import app.searchagent.TokenRepository;

import com.criteo.publisher.model.RecentSearchStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RemoveRecentSearchClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final RecentSearchesAdapter fragment;

    public RemoveRecentSearchClickListener(RecentSearchesAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecentSearchesAdapter fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FirebaseAnalytics.getInstance(fragment.context).logEvent("saved_search_removed", null);
        // Removes by index, so the position must still point at the same entry; if the list has
        // shifted, a different search is deleted.
        SearchSession search = (SearchSession) fragment.getRecentSearches().remove(this.position);
        Intrinsics.checkNotNullExpressionValue(search, "recentSearches.removeAt(position)");
        SearchSession search2 = search;
        // Boolean.TRUE.equals treats a null from hasEmailToken as false.
        if (Boolean.TRUE.equals(search2.hasEmailToken())) {
            TokenRepository.unsubscribeAll(search2);
        }
        ArrayList selectedSearches = RecentSearchStore.getSelectedSearches();
        Integer indexOfSearch = RecentSearchStore.indexOfSearch(search2.session, selectedSearches);
        // Listeners are notified only when the removed search was among the selected entries.
        if(indexOfSearch != null) {
            selectedSearches.remove(selectedSearches.get(indexOfSearch.intValue()));
            RecentSearchStore.notifyListeners(search2);
        }
        RecentSearchStore.selectedSearches = selectedSearches;
        // The selection is written even when nothing was removed from it.
        AppConfig.lock.writeObject(selectedSearches, "SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2", AppDelegate.instance);
        if (fragment.getRecentSearches().size() > 0) {
            RecentSearchesFragment recentSearchesFragment = fragment.fragment;
            if(recentSearchesFragment != null) {
                // 8 is View.GONE and 0 is View.VISIBLE: the empty view is hidden while entries
                // remain and shown once the list is empty.
                recentSearchesFragment.setEmptyViewVisibility(8);
            }
        } else {
            RecentSearchesFragment recentSearchesFragment = fragment.fragment;
            if(recentSearchesFragment != null) {
                recentSearchesFragment.setEmptyViewVisibility(0);
            }
        }
    }
}
