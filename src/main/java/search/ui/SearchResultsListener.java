/*
 * Both callbacks post to the fragment's activity with runOnUiThread, which runs the task at once
 * when already on the UI thread and queues it otherwise. A message is wrapped in a TaskRunnable
 * with tag 7 and the text. A list result drops the list itself and posts action 1 of
 * SearchResultsAction.
 */
package search.ui;

import app.search.fragment.BaseFragment;

import com.jaldero.fragments.search.SearchResultsFragment;

import java.util.ArrayList;

import app.search.ListCallback;
import app.search.MessageCallback;

import app.listing.TaskRunnable;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands search messages and list results over to the UI thread.
 */
public final class SearchResultsListener implements MessageCallback, ListCallback {
	public final SearchResultsFragment fragment;

	public SearchResultsListener(SearchResultsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(String text) {
		KProperty[] items = SearchResultsFragment.propertyDelegates;
		BaseFragment itemsSupplier = this.fragment;
		Intrinsics.checkNotNullParameter(itemsSupplier, "this$0");
		// requireActivity throws IllegalStateException if the fragment is no longer attached when
		// the callback arrives.
		itemsSupplier.requireActivity().runOnUiThread(new TaskRunnable(text, 7, itemsSupplier));
	}

	@Override
	public void onList(ArrayList list) {
		SearchResultsFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// The list is not passed on; the posted action reads only the session's auth token.
		fragment.requireActivity().runOnUiThread(new SearchResultsAction(fragment, 1));
	}
}
