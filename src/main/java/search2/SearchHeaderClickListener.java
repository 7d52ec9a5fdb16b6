/*
 * Click handler for the search header, with the action code picking the behaviour. Action 0
 * navigates from the fragment's view to a fixed destination. Any other action logs an analytics
 * event and builds a RemoteSortDialogFragment with a SortRepository bound to the fragment, a title
 * and the two current sort selections. It then shows that dialog on the hosting FragmentActivity
 * and records it as the fragment's bottom sheet.
 */
package search2;

import data.SortRepository;
import app.search.fragment.RemoteSortDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.jaldero.lib.SortCriteriaSelectionHandler;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;

import com.jaldero.fragments.search.SearchResultsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class SearchHeaderClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 navigates, and every other value opens the sort dialog.
     */
    public final int action;
    public final SearchHeader header;

    public SearchHeaderClickListener(SearchHeader searchHeader, int action) {
        this.action = action;
        this.header = searchHeader;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchHeader searchHeader = this.header;
                Intrinsics.checkNotNullParameter(searchHeader, "this$0");
                // getView returns null when the fragment has no view, and the click is then
                // ignored.
                View view2 = searchHeader.fragment.getView();
                if (view2 != null) {
                    Navigation.findNavController(view2).navigate(2131296337, null);
                    return;
                }
                return;
            default:
                SearchHeader searchHeader2 = this.header;
                Intrinsics.checkNotNullParameter(searchHeader2, "this$0");
                SearchResultsFragment searchResultsFragment = searchHeader2.fragment;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(searchResultsFragment.requireContext());
                analytics.logEvent("sort_top_bar_click", null);
                Context context = searchResultsFragment.requireContext();
                SortRepository handler = new SortRepository();
                handler.fragment = searchResultsFragment;
                RemoteSortDialogFragment remoteSortDialogFragment = new RemoteSortDialogFragment();
                remoteSortDialogFragment.sortRepository = handler;
                remoteSortDialogFragment.title = context.getString(2131886716);
                // Preselected options are listed in order: the first selection, then the second.
                ArrayList list = new ArrayList<>();
                list.add(SortCriteriaSelectionHandler.firstSelected);
                list.add(SortCriteriaSelectionHandler.secondSelected);
                remoteSortDialogFragment.selectedOptions = list;
                FragmentActivity activity = null;
                // Unwrap the context until the hosting activity is found
                while (true) {
                    // A context that is not a ContextWrapper ends the search with activity still
                    // null. For example, a wrapper around the activity is unwrapped once, and the
                    // next pass matches FragmentActivity.
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    } else if (context instanceof FragmentActivity) {
                        activity = (FragmentActivity) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                if (activity != null) {
                    remoteSortDialogFragment.show(activity.getSupportFragmentManager(), "dialog");
                    // Retain-instance is set only after show, and only when an activity was found.
                    remoteSortDialogFragment.setRetainInstance(true);
                } else {
                    Log.e("SortDialogPresenter", "Context is not an instance of FragmentActivity");
                }
                // The dialog is stored as the bottom sheet even when no activity was found and it
                // was never shown.
                searchResultsFragment.bottomSheet = remoteSortDialogFragment;
                return;
        }
    }
}
