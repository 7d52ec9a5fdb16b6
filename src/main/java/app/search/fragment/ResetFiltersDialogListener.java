/*
 * Handles the buttons of a search-fragment dialog, with the behaviour chosen by mode. Mode 0 turns
 * off the subscription and clears the static search state held in SelectedCarHolder and AppConfig.
 * It then refreshes the subscription switch, the results list and the search text, and logs an
 * analytics event. Any other mode only logs a different event.
 */
package app.search.fragment;

import kotlin.jvm.internal.Intrinsics;
import app.main.AppConfig;
import androidx.fragment.app.FragmentActivity;
import billing.SelectedCarHolder;
import com.jaldero.fragments.SearchFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.content.DialogInterface;

public final class ResetFiltersDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SearchFragment this$0;

    public ResetFiltersDialogListener(SearchFragment searchFragment, int i) {
        this.mode = i;
        this.this$0 = searchFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SearchFragment searchFragment = this.this$0;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                searchFragment.setWillSubscribeToThisSearch(false);
                // These statics are nulled before the refresh calls below run, so those calls
                // happen after the shared query, criteria and token are gone.
                SelectedCarHolder.query = null;
                SelectedCarHolder.criteria = null;
                SelectedCarHolder.selectedAuthToken = null;
                AppConfig.searchCriteriaMap = null;
                AppConfig.searchCriteria = null;
                searchFragment.setupSubscriptionSwitch();
                searchFragment.initResultsRecyclerView();
                searchFragment.clearSearchText();
                FragmentActivity activity = searchFragment.getActivity();
                // The analytics instance needs the activity. When the fragment has none, the reset
                // above has still happened and only the event is skipped.
                if (activity != null) {
                    FirebaseAnalytics.getInstance(activity).logEvent("reset_filters_click", null);
                    return;
                }
                return;
            // Every mode other than 0 lands here. It changes no state and only records the event
            // when an activity is present.
            default:
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                FragmentActivity activity2 = searchFragment.getActivity();
                if (activity2 != null) {
                    FirebaseAnalytics.getInstance(activity2).logEvent("reset_filters_negative", null);
                    return;
                }
                return;
        }
    }
}
