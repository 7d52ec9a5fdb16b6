/*
 * Lists recent searches in a vertical RecyclerView and shows an empty view when there are none.
 * The list lives in an observable delegate filled from RecentSearchStore. Between onResume and
 * onPause this fragment is registered as a store listener, and each update rereads the list and
 * refreshes the empty state. While resumed, one RefreshReceiver is registered with
 * LocalBroadcastManager for three token actions. The toolbar menu, title and action button are set
 * up once in onViewCreated.
 */
package com.jaldero.fragments.solnoVio;

import listing.ListingClickListener;

import app.searches.ui.RecentSearchesInflater;
import app.searches.ui.RecentSearchesMenuListener;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import main.SearchUpdateListener;

import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;

import search.SearchSession;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.criteo.publisher.model.RecentSearchStore;

import java.util.ArrayList;

import receivers.RefreshReceiver;

import app.tabs.MainTabSelectionHandler;

import app.solnovio.ui.RecentSearchesAdapter;

import app.searchagent.TokenRepository;

import actions.ActionHandler;

import androidx.navigation.fragment.NavHostFragment;

import function.UnaryFunction;

import ui.binding.RecentSearchesBinding;

import app.search.fragment.BaseFragment;

public final class RecentSearchesFragment extends BaseFragment<RecentSearchesBinding> implements SearchUpdateListener {

    /**
     * Holds the property reference that keys every getValue and setValue call on the delegate.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Assigned by SolnoVioContainerFragment when it finds this fragment among its nav host's
     * children.
     */
    public MainTabSelectionHandler filterState;
    /**
     * Wraps the list together with the ActionHandler passed in the constructor. Reads and writes
     * go through getValue and setValue with $$delegatedProperties[0].
     */
    public final ObservableDelegate recentSearches$delegate;
    public RecentSearchesAdapter searchAdapter;
    public final RecentSearchesInflater bindingInflater;
    /**
     * One receiver object is registered for three filters in onResume and removed by a single
     * unregister in onPause.
     */
    public final RefreshReceiver refreshReceiver;
    public RecyclerView recyclerView;

    static {
        // Describes the recentSearches property, whose getter returns an ArrayList. Index 0 of the
        // array is therefore this property.
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(RecentSearchesFragment.class, "recentSearches", "getRecentSearches()Ljava/util/ArrayList;", 0);
        Reflection.mutableProperty1(propertyReference);
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    public RecentSearchesFragment() {
        // The delegate starts with an empty list, so updateEmptyState shows the empty view until
        // the store's list has been read.
        this.recentSearches$delegate = ObservableDelegatesKt.observable(new ArrayList<>(), new ActionHandler(19, this));
        RecentSearchesInflater bindingFactory = RecentSearchesInflater.INSTANCE;
        this.bindingInflater = bindingFactory;
        this.refreshReceiver = new RefreshReceiver(1, this);
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The pager keeps this view while the tab is hidden: the list is read again and followed.
        onSearchUpdated(null);
        RecentSearchStore.addListener(this);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        IntentFilter intentFilter = new IntentFilter(TokenRepository.loadedAction);
        RefreshReceiver refreshReceiver = this.refreshReceiver;
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(refreshReceiver, new IntentFilter(TokenRepository.addedAction));
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(refreshReceiver, new IntentFilter(TokenRepository.unsubscribedAction));
        // This reads the delegate, not the adapter, so it reflects the list just reloaded by
        // onSearchUpdated.
        updateEmptyState();
        RecentSearchesAdapter recentSearchesAdapter = this.searchAdapter;
        // searchAdapter stays null until onViewCreated has run, so the refresh is skipped before
        // that.
        if (recentSearchesAdapter != null) {
            recentSearchesAdapter.refreshRecentSearches();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undoes the addListener from onResume.
        ArrayList listeners = RecentSearchStore.listeners;
        if (listeners != null && listeners.contains(this)) {
            listeners.remove(this);
        }
        // Unregisters the receiver that onResume registered for three token actions, since
        // one receiver covers all three filters.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecentSearchesBinding recentSearchesBinding = (RecentSearchesBinding) this.binding;
        // recyclerView stays null without a binding, which is why each later use checks it.
        this.recyclerView = recentSearchesBinding != null ? recentSearchesBinding.recyclerView : null;
        this.searchAdapter = new RecentSearchesAdapter(requireActivity(), NavHostFragment.findNavController(this));
        RecentSearchesAdapter recentSearchesAdapter = this.searchAdapter;
        recentSearchesAdapter.fragment = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.searchAdapter);
        }
        ArrayList recentSearches = RecentSearchStore.getRecentSearches();
        KProperty kProperty = $$delegatedProperties[0];
        // Seeding the delegate here lets the empty state below reflect saved searches before
        // onResume runs.
        this.recentSearches$delegate.setValue(kProperty, recentSearches);
        updateEmptyState();
        RecentSearchesBinding recentSearchesBinding2 = (RecentSearchesBinding) this.binding;
        View view2 = recentSearchesBinding2 != null ? recentSearchesBinding2.actionButton : null;
        if (view2 != null) {
            view2.setOnClickListener(new ListingClickListener(1, this));
        }
        RecentSearchesBinding recentSearchesBinding3 = (RecentSearchesBinding) this.binding;
        if (recentSearchesBinding3 != null) {
            Toolbar toolbar = recentSearchesBinding3.toolbar;
            toolbar.inflateMenu(2131623947);
            toolbar.setTitle(getResources().getString(2131886638));
            // findItem returns null when the inflated menu lacks that id, so the menu resource
            // must contain the item for the next line to work.
            MenuItem findItem = toolbar.getMenu().findItem(2131296471);
            findItem.setOnMenuItemClickListener(new RecentSearchesMenuListener(this, findItem));
        }
    }

    @Override
    public final void onSearchUpdated(SearchSession newSearch) {
        // newSearch is ignored because the whole list is reread from the store. That is why
        // onResume can pass null.
        ArrayList recentSearches = RecentSearchStore.getRecentSearches();
        KProperty kProperty = $$delegatedProperties[0];
        this.recentSearches$delegate.setValue(kProperty, recentSearches);
        // isAdded keeps the empty view untouched when the store notifies while the fragment is
        // detached. The list itself is still stored.
        if (isAdded()) {
            updateEmptyState();
        }
    }

    /**
     * viewState is a View visibility constant. Without a binding the empty view is left alone.
     */
    public final void setEmptyViewVisibility(int viewState) {
        View view;
        RecentSearchesBinding recentSearchesBinding = (RecentSearchesBinding) this.binding;
        if (recentSearchesBinding != null) {
            view = recentSearchesBinding.emptyView;
        } else {
            view = null;
        }
        if (view != null) {
            view.setVisibility(viewState);
        }
    }

    public final void updateEmptyState() {
        KProperty kProperty = $$delegatedProperties[0];
        // A size of 0 passes 0 (View.VISIBLE); any other size passes 8 (View.GONE). For example,
        // three saved searches hide the empty view.
        if (((ArrayList) this.recentSearches$delegate.getValue(kProperty, this)).size() == 0) {
            setEmptyViewVisibility(0);
        } else {
            setEmptyViewVisibility(8);
        }
    }

    @Override
    public final void onRefresh() {
        // When this runs before onViewCreated has created the adapter, nothing happens.
        if (this.searchAdapter == null) {
            return;
        }
        RecentSearchesAdapter recentSearchesAdapter = this.searchAdapter;
        recentSearchesAdapter.refreshRecentSearches();
    }
}
