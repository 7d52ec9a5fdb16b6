package search2;

import main.SortSelectionHandler;
import app.search.fragment.RemoteSortDialogFragment;
import U1.E_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;

import com.jaldero.fragments.search.SearchResultsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class SearchHeaderClickListener implements View.OnClickListener {
    public final int action;
    public final SearchHeader header;

    public SearchHeaderClickListener(SearchHeader searchHeader, int action) {
        this.action = action;
        this.header = searchHeader;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens a navigation target from the fragment's view, while any other value opens
        // the sort dialog.
        switch (this.action) {
            case 0:
                SearchHeader searchHeader = this.header;
                Hd.l.f(searchHeader, "this$0");
                View view2 = searchHeader.fragment.i0;
                // Nothing happens when the fragment's view is null, which is the case before
                // creation or after destruction.
                if (view2 != null) {
                    g5.f_2.m(view2).m(2131296337, null);
                    return;
                }
                return;
            default:
                SearchHeader searchHeader2 = this.header;
                Hd.l.f(searchHeader2, "this$0");
                SearchResultsFragment searchResultsFragment = searchHeader2.fragment;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(searchResultsFragment.f0());
                analytics.logEvent("sort_top_bar_click", null);
                Context context = searchResultsFragment.f0();
                SortSelectionHandler handler = new SortSelectionHandler();
                handler.fragment = searchResultsFragment;
                RemoteSortDialogFragment remoteSortDialogFragment = new RemoteSortDialogFragment();
                remoteSortDialogFragment.sortRepository = handler;
                remoteSortDialogFragment.title = context.getString(2131886716);
                // The dialog starts with these two options preselected.
                ArrayList list = new ArrayList<>();
                list.add(g5.f_2.a_2);
                list.add(g5.f_2.b);
                remoteSortDialogFragment.selectedOptions = list;
                E_2 activity = null;
                // Unwrap the context until the hosting activity is found
                while (true) {
                    // The loop stops at the first context that is not a wrapper, so a plain
                    // application context ends with no activity and only logs the error.
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    } else if (context instanceof E_2) {
                        activity = (E_2) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                if (activity != null) {
                    remoteSortDialogFragment.r0(activity.m(), "dialog");
                    remoteSortDialogFragment.k0();
                } else {
                    Log.e("SortDialogPresenter", "Context is not an instance of FragmentActivity");
                }
                // The dialog is stored even when it was not shown, so the fragment keeps a
                // reference in both cases.
                searchResultsFragment.bottomSheet = remoteSortDialogFragment;
                return;
        }
    }
}
