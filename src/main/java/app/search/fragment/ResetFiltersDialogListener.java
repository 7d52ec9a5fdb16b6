package app.search.fragment;

import runtime.Equality;
import app.main.AppConfig;
import properties.PropertyKey;
import host.AppContext;
import billing.SelectedCarHolder;
import com.jaldero.fragments.SearchFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.content.DialogInterface;

/**
 * Mode 0 confirms the reset; any other mode only logs the decline.
 */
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
        PropertyKey[] propertyKeyArr = SearchFragment.kProperties;
        switch (this.mode) {
            case 0:
                Equality.checkParameter(searchFragment, "this$0");
                // Unsubscribes first, then clears the shared selection and criteria before the
                // views rebuild from them.
                searchFragment.setWillSubscribeToThisSearch(false);
                SelectedCarHolder.car = null;
                SelectedCarHolder.brand = null;
                SelectedCarHolder.model = null;
                AppConfig.searchCriteriaMap = null;
                AppConfig.searchCriteria = null;
                searchFragment.setupSubscriptionSwitch();
                searchFragment.initResultsRecyclerView();
                searchFragment.clearSearchText();
                AppContext activity = searchFragment.getActivity();
                // Logging is skipped when the fragment is detached; the reset itself has already
                // run.
                if (activity != null) {
                    FirebaseAnalytics.getInstance(activity).a("reset_filters_click", null);
                    return;
                }
                return;
            default:
                Equality.checkParameter(searchFragment, "this$0");
                AppContext activity2 = searchFragment.getActivity();
                if (activity2 != null) {
                    FirebaseAnalytics.getInstance(activity2).a("reset_filters_negative", null);
                    return;
                }
                return;
        }
    }
}
