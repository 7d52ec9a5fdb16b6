package app.searches.ui;

import runtime.Equality;

import host.AppContext;

import android.content.DialogInterface;

import com.jaldero.fragments.solnoVio.RecentSearchesFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import reflect.PropertyRef;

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
        switch (this.which) {
            case 0:
                // Remove all searches
                PropertyRef[] delegatedProperties = RecentSearchesFragment.PROPERTIES;
                RecentSearchesFragment recentSearchesFragment = this.fragment;
                Equality.checkNotNullParameter(recentSearchesFragment, "");
                RecentSearchesAdapter recentSearchesAdapter = recentSearchesFragment.searchAdapter;
                if (recentSearchesAdapter != null) {
                    recentSearchesAdapter.saveSelectedSearches(false);
                }
                recentSearchesFragment.recentSearches.setValue(RecentSearchesFragment.PROPERTIES[0], com.criteo.publisher.model.l.I());
                recentSearchesFragment.updateEmptyState();
                AppContext activity = recentSearchesFragment.v();
                if (activity != null) {
                    FirebaseAnalytics.getInstance(activity).a("saved_search_removed_all", null);
                }
                return;
            default:
                // Remove the searches but keep the saved ones
                PropertyRef[] delegatedProperties2 = RecentSearchesFragment.PROPERTIES;
                RecentSearchesFragment recentSearchesFragment2 = this.fragment;
                Equality.checkNotNullParameter(recentSearchesFragment2, "");
                RecentSearchesAdapter recentSearchesAdapter2 = recentSearchesFragment2.searchAdapter;
                if (recentSearchesAdapter2 != null) {
                    recentSearchesAdapter2.saveSelectedSearches(true);
                }
                recentSearchesFragment2.recentSearches.setValue(RecentSearchesFragment.PROPERTIES[0], com.criteo.publisher.model.l.I());
                AppContext activity2 = recentSearchesFragment2.v();
                if (activity2 != null) {
                    FirebaseAnalytics.getInstance(activity2).a("saved_search_removed_keep_agents", null);
                }
                recentSearchesFragment2.updateEmptyState();
                return;
        }
    }
}
