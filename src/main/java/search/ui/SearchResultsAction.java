/*
 * Runnable that sets the fragment's search agent through its property delegate and then refreshes
 * the save button. Action 0 clears the agent to null; any other action stores the current
 * session's auth token, so it must run only while a session exists, since checkNotNull throws
 * otherwise.
 */
package search.ui;

import com.jaldero.fragments.search.SearchResultsFragment;

import search.AuthToken;
import search.SearchSession;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsAction implements Runnable {
	public final int actionType;
	public final SearchResultsFragment fragment;

	public SearchResultsAction(SearchResultsFragment fragment, int actionType) {
		this.actionType = actionType;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		SearchResultsFragment fragment = this.fragment;
		switch (actionType) {
			case 0:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The delegate receives propertyDelegates[1] as its property descriptor.
				KProperty delegate = SearchResultsFragment.propertyDelegates[1];
				fragment.searchAgentDelegate.setValue(delegate, null);
				// Refreshed after the agent changes so the button reflects the new value.
				fragment.updateSaveButtonVisibility();
				return;
			default:
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				KProperty[] itemsSupplier = SearchResultsFragment.propertyDelegates;
				SearchSession session = fragment.getSearchCriteriaSelection();
				Intrinsics.checkNotNull(session);
				AuthToken authToken = session.getAuthToken();
				KProperty delegate2 = SearchResultsFragment.propertyDelegates[1];
				fragment.searchAgentDelegate.setValue(delegate2, authToken);
				fragment.updateSaveButtonVisibility();
		}
	}
}
