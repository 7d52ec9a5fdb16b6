/*
 * Hosts a navigation graph in which RecentSearchesFragment can appear. Two lazies supply a
 * NavHostFragment and a NavController. reload pops the back stack to the graph's start
 * destination. onViewCreated ties a back-press callback to the view lifecycle, listens for
 * destination changes and passes filterState to the first RecentSearchesFragment found among the
 * nav host's children.
 */
package com.jaldero.fragments.solnoVio;

import callbacks.BackPressedCallback;

import callbacks.DestinationChangedListener;

import app.searches.ui.SolnoVioContainerInflater;
import app.searches.ui.NavHostSupplier;
import app.searches.ui.Reloadable;

import function.UnaryFunction;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import app.tabs.MainTabSelectionHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.binding.FragmentHostBinding2;

import app.search.fragment.BaseFragment;

public final class SolnoVioContainerFragment extends BaseFragment<FragmentHostBinding2> implements Reloadable {

    /**
     * This value is copied into the RecentSearchesFragment child in onViewCreated, so it must be
     * set before then to reach the child.
     */
    public MainTabSelectionHandler filterState;
    public final BackPressedCallback backPressedCallback;
    public final SolnoVioContainerInflater bindingInflater;
    public final Lazy navHostFragmentLazy;
    public final Lazy viewPagerLazy;

    public SolnoVioContainerFragment() {
        SolnoVioContainerInflater bindingFactory = SolnoVioContainerInflater.INSTANCE;
        this.bindingInflater = bindingFactory;
        this.navHostFragmentLazy = LazyKt.lazy(new NavHostSupplier(this, 0));
        this.viewPagerLazy = LazyKt.lazy(new NavHostSupplier(this, 1));
        // The callback is built with this fragment and the value 3, and is attached only in
        // onViewCreated.
        this.backPressedCallback = new BackPressedCallback(this, 3);
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bindingInflater;
    }

    /**
     * Each call goes through the lazy, so the provider runs once and every call returns the same
     * NavController.
     */
    public final NavController getPager() {
        return (NavController) this.viewPagerLazy.getValue();
    }

    @Override
    public final void reload() {
        int currentPage = getPager().getGraph().getStartDestinationId();
        // With inclusive false, everything above the start destination is popped and the start
        // destination stays. For example, a stack of start, details and filters is popped back to
        // start. If the start destination is not on the stack, nothing is popped.
        getPager().popBackStack(currentPage, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        OnBackPressedDispatcher backDispatcher;
        FragmentActivity activity = getActivity();
        if (activity != null && (backDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            backDispatcher.addCallback(getViewLifecycleOwner(), this.backPressedCallback);
        }
        // Listening starts only once the view exists, and uses the value 3 alongside this
        // fragment.
        getPager().addOnDestinationChangedListener(new DestinationChangedListener(this, 3));
        // Only fragments already in the child manager are searched, so a RecentSearchesFragment
        // created later does not get filterState from here. The loop returns after the first
        // match.
        for (Fragment fragment : ((NavHostFragment) this.navHostFragmentLazy.getValue()).getChildFragmentManager().getFragments()) {
            if (fragment instanceof RecentSearchesFragment) {
                RecentSearchesFragment recentSearchesFragment = fragment instanceof RecentSearchesFragment ? (RecentSearchesFragment) fragment : null;
                if (recentSearchesFragment != null) {
                    recentSearchesFragment.filterState = this.filterState;
                    return;
                }
                return;
            }
        }
    }
}
