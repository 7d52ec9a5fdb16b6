/*
 * Zero-argument action over a results fragment with two bodies chosen by kind. Kind 0 sets
 * isRecentlyViewedEnabled to whether the fragment has a search agent. Any other kind shows or
 * hides the save-search button: hidden when the current session marks itself as a saved search,
 * shown otherwise, and left untouched while hideSaveSearch is set or the binding is null.
 */
package search.ui;

import android.view.View;

import com.jaldero.fragments.search.SearchResultsFragment;

import kotlin.Unit;

import search.SearchSession;

import ui.binding.MainScreenBinding;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;

public final class SearchDeferredAction extends Lambda implements Function0 {
	public final int kind;
	public final SearchResultsFragment fragment;

	public SearchDeferredAction(SearchResultsFragment fragment, int kind) {
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		boolean enabled = true;
		SearchResultsFragment fragment = this.fragment;
		switch (kind) {
			case 0: {
				KProperty[] saveSearchVisibilityKeys = SearchResultsFragment.propertyDelegates;
				fragment.isRecentlyViewedEnabled = fragment.getSearchAgent() == null ? false : enabled;
				return unit;
			}
			default: {
				if (!fragment.hideSaveSearch) {
					MainScreenBinding binding = (MainScreenBinding) fragment.binding;
					if (binding != null) {
						SearchSession session = fragment.getSearchCriteriaSelection();
						View saveButton = binding.addButton;
						// With no session the button is shown.
						if (session != null) {
							// The flag is nested: the session maps "is_saved_search" to a map that
							// holds the same key again with a Boolean value.
							HashMap map = (HashMap) session.session.get("is_saved_search");
							Object value;
							boolean isSavedSearch;
							// A missing inner map or missing value counts as not saved.
							if (map != null && (value = map.get("is_saved_search")) != null) {
								isSavedSearch = (Boolean) value;
							} else {
								isSavedSearch = false;
							}
							if (isSavedSearch) {
								// 8 is View.GONE, so the button takes no layout space; the 0 below
								// is View.VISIBLE.
								saveButton.setVisibility(8);
								return unit;
							}
						}
						saveButton.setVisibility(0);
					}
				}
				return unit;
			}
		}
	}
}
