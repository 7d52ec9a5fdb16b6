/*
 * A Kotlin-style no-argument lambda that pushes the my-searches fragment's current list of kept
 * searches into its adapter.
 */
package actions;

import com.jaldero.fragments.solnoVio.RecentSearchesFragment;

import app.solnovio.ui.RecentSearchesAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback whose job is picked by kind; kind 19 follows a new list of kept searches
 * on the my-searches screen: its adapter shows that list.
 */
public final class ActionHandler extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        RecentSearchesFragment fragment = (RecentSearchesFragment) this.target;
        RecentSearchesAdapter adapter = fragment.searchAdapter;
        if (adapter != null) {
            // Reads the fragment's recentSearches through its delegate and the first entry of its
            // property metadata; with no adapter yet, nothing happens.
            adapter.setRecentSearches((ArrayList) fragment.recentSearches$delegate.getValue(RecentSearchesFragment.$$delegatedProperties[0], fragment));
        }
        return Unit.INSTANCE;
    }
}
