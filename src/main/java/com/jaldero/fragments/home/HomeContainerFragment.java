/*
 * Hosts the home screen. It sets a navigation graph on the NavController, builds a two-tab bar for
 * my searches and explore, and registers back-press and destination listeners. Lifecycle callbacks
 * are registered on the NavHostFragment's child manager, and tabsAdapter and navHostState go to
 * the child fragments already present. reload returns navigation to the graph's start destination.
 */
package com.jaldero.fragments.home;

import callbacks.BackPressedCallback;
import callbacks.DestinationChangedListener;

import app.home.ui.HomeLazyProvider;
import app.home.ui.HomeContainerBindingFactory;
import app.home.ui.TabListenerHandler;
import app.home.ui.TabFragmentSyncCallback;

import function.UnaryFunction;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldero.R;

import com.google.android.material.tabs.TabLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavGraph;
import androidx.navigation.NavController;

import java.util.Iterator;
import java.util.List;

import app.tabs.MainTabSelectionHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.binding.HomeContainerBinding;

import app.search.fragment.BaseFragment;

import app.searches.ui.Reloadable;

import listener.FeedListener;

public final class HomeContainerFragment extends BaseFragment<HomeContainerBinding> implements Reloadable {

    public FeedListener tabsAdapter;

    public final HomeContainerBindingFactory coroutineContext = HomeContainerBindingFactory.INSTANCE;
    /**
     * These lazies are resolved on first getValue. viewModel holds the NavController, as
     * getViewModel casts it, and navHostFragment holds the NavHostFragment whose child fragments
     * are synced below.
     */
    public final Lazy navHostFragment = LazyKt.lazy(new HomeLazyProvider(this, 1));
    public final Lazy viewModel = LazyKt.lazy(new HomeLazyProvider(this, 2));
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this, 1);
    public final Lazy tabsHostFragment = LazyKt.lazy(new HomeLazyProvider(this, 0));
    public MainTabSelectionHandler navHostState;

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.coroutineContext;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The start destination is set before setGraph, because setting the graph navigates to its
        // start destination at once.
        NavGraph menu = getViewModel().getNavInflater().inflate(2131689473);
        menu.setStartDestination(2131296634);
        getViewModel().setGraph(menu, null);
        HomeContainerBinding binding = (HomeContainerBinding) this.binding;
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            // 0 is View.VISIBLE.
            tabLayout.setVisibility(0);
            TabLayout.Tab tabSearches = tabLayout.newTab();
            tabSearches.setText(getString(R.string.my_searches_tab));
            // The second argument selects the tab only when the layout is empty. Searches is added
            // at count 0 and selected; explore is added at count 1 and is not.
            tabLayout.addTab(tabSearches, tabLayout.getTabCount() == 0);
            TabLayout.Tab tabExplore = tabLayout.newTab();
            tabExplore.setText(getString(R.string.explore_tab));
            tabLayout.addTab(tabExplore, tabLayout.getTabCount() == 0);
            // Tab 0 is selected before the listener is added, so this first selection does not
            // reach TabListenerHandler.
            TabLayout.Tab tabAt = tabLayout.getTabAt(0);
            if (tabAt != null) {
                tabAt.select();
            }
            tabLayout.addOnTabSelectedListener(new TabListenerHandler(0, this));
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.addCallback(this.getViewLifecycleOwner(), this.backPressedCallback);
            }
        }
        getViewModel().addOnDestinationChangedListener(new DestinationChangedListener(this, 1));
        Lazy hostLazy = this.navHostFragment;
        FragmentManager fragmentManager = ((NavHostFragment) hostLazy.getValue()).getChildFragmentManager();
        TabFragmentSyncCallback callback = new TabFragmentSyncCallback(this);
        // With recursive set to true, fragments nested deeper in the host also reach
        // TabFragmentSyncCallback. The loop below covers the children that already exist, such as
        // ones restored from saved state.
        fragmentManager.registerFragmentLifecycleCallbacks(callback, true);
        List children = ((NavHostFragment) hostLazy.getValue()).getChildFragmentManager().getFragments();
        // Hand the shared dependencies to the tab fragments
        Iterator it = children.iterator();
        while (it.hasNext()) {
            Fragment child = (Fragment) it.next();
            // Tab fragments get tabsAdapter as their searchCallback, and explore fragments get
            // both tabsAdapter and navHostState. If these fields are still null here, null is
            // passed on.
            if (child instanceof HomeTabFragment) {
                ((HomeTabFragment) child).searchCallback = this.tabsAdapter;
                continue;
            } else if (child instanceof ExploreFragment) {
                ((ExploreFragment) child).tabsAdapter = this.tabsAdapter;
                ((ExploreFragment) child).composeState = this.navHostState;
            }
        }
    }

    public final NavController getViewModel() {
        return (NavController) this.viewModel.getValue();
    }

    @Override
    public final void reload() {
        // popBackStack with inclusive false removes every destination above the start destination
        // and keeps the start destination itself. If it is not on the back stack, nothing is
        // popped.
        int currentTab = getViewModel().getGraph().getStartDestinationId();

        NavController viewModelHome = getViewModel();
        viewModelHome.popBackStack(currentTab, false);
    }
}
