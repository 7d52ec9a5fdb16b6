package search.ui;

import com.jaldero.fragments.search.SearchResultsFragment;

import search.AuthToken;
import search.SearchSession;

import reflect.PropertyRef;

import runtime.Equality;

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
		// Type 0 clears the search agent; any other type sets it from the session's auth token.
		switch (actionType) {
			case 0:
				Equality.checkParameter(fragment, "this$0");
				PropertyRef delegate = SearchResultsFragment.$$delegatedProperties[1];
				fragment.searchAgentDelegate.setValue(delegate, null);
				fragment.updateSaveButtonVisibility();
				return;
			default:
				Equality.checkParameter(fragment, "this$0");
				PropertyRef[] itemsSupplier = SearchResultsFragment.$$delegatedProperties;
				// The session must be non-null here or the check throws.
				SearchSession session = fragment.getSearchCriteriaSelection3();
				Equality.checkNotNull(session);
				AuthToken authToken = session.getAuthToken();
				PropertyRef delegate2 = SearchResultsFragment.$$delegatedProperties[1];
				fragment.searchAgentDelegate.setValue(delegate2, authToken);
				// Visibility is refreshed after each agent change so the save button tracks it.
				fragment.updateSaveButtonVisibility();
		}
	}
}
