/*
 * The dialog offers cancel and OK. OK reads the session from its observable delegate and the query
 * from searchParams, then hands both to TokenRepository.addSearchAgent. Its callback posts the
 * save button refresh to the fragment's UI thread. Session and query stay null unless a caller
 * sets them before OK is tapped.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.filter.EmptyAction;
import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;
import app.searchagent.TokenRepository;

import com.jaldero.R;
import com.jaldero.fragments.search.SearchResultsFragment;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import search.SearchQuery;
import search.SearchSession;

/**
 * The results screen's question whether to save its search as a search agent, which then tells of
 * new cars by push notification.
 */
public final class SearchAgentDialog extends DialogFragment {
    /**
     * Reference to the searchCriteriaSelection property; it is passed, together with this dialog,
     * whenever the delegate is read.
     */
    public static final KProperty[] propertyDelegates = new KProperty[]{new MutablePropertyReference1Impl(SearchAgentDialog.class,
            "searchCriteriaSelection", "getSearchCriteriaSelection()Lsearch/SearchSession;", 0)};

    public final SearchResultsFragment fragment;
    public final Object imageLoader;
    public SearchQuery searchParams;
    /**
     * Starts null with EmptyAction as its change action, so the session is null unless it is set
     * through the delegate.
     */
    public final ObservableDelegate searchCriteriaSelectionDelegate = ObservableDelegatesKt.observable(null, EmptyAction.DEFAULT);

    public SearchAgentDialog(SearchResultsFragment fragment, Object imageLoader) {
        this.fragment = fragment;
        this.imageLoader = imageLoader;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.save_search)
                .setMessage(R.string.save_search_message)
                .setNegativeButton(R.string.sort_cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Read only when OK is tapped, so a session set after the dialog opened still
                    // counts.
                    SearchSession session = (SearchSession) this.searchCriteriaSelectionDelegate.getValue(propertyDelegates[0], this);
                    // Once the agent is stored the results screen shows it and hides its save
                    // button.
                    TokenRepository.addSearchAgent(result -> {
                        // If the fragment has no activity when the callback runs, the refresh is
                        // skipped.
                        if (this.fragment.getActivity() != null) {
                            this.fragment.getActivity().runOnUiThread(this.fragment::updateSaveButtonVisibility);
                        }
                        return Unit.INSTANCE;
                    }, session, this.searchParams, true);
                })
                .create();
    }
}
