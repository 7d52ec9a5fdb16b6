/*
 * Hosts a nested navigation container for search screens and inflates its layout through
 * SearchContainerBindingFactory. The NavController is looked up lazily on first use and shared by
 * onViewCreated and reload. onViewCreated ties a back-press callback to the view's lifecycle and
 * adds a destination listener, while reload sends navigation back to the graph's start screen.
 */
package com.jaldero.fragments.search;

import callbacks.BackPressedCallback;

import callbacks.DestinationChangedListener;

import app.search.fragment.BaseFragment;

import app.searches.ui.Reloadable;

import androidx.activity.OnBackPressedDispatcher;

import androidx.fragment.app.FragmentActivity;

import actions.ActionCallback;

import function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

import search.ui.SearchContainerBindingFactory;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.SearchContainerBinding;

public final class SearchContainerFragment extends BaseFragment<SearchContainerBinding> implements Reloadable {

    public final SearchContainerBindingFactory bottomBarConfig = SearchContainerBindingFactory.INSTANCE;
    /**
     * Resolved once, on the first getNavController call, from the ActionCallback supplier, and
     * reused after that.
     */
    public final Lazy navControllerLazy = LazyKt.lazy(new ActionCallback(21, this));
    public final BackPressedCallback navControllerListener = new BackPressedCallback(this, 4);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity hostActivity = getActivity();

        if (hostActivity != null) {
            OnBackPressedDispatcher backPressedDispatcher = hostActivity.getOnBackPressedDispatcher();
            if (backPressedDispatcher != null) {
                // The callback is registered with the view lifecycle owner, so the dispatcher
                // drops it when the view is destroyed. Nothing is registered when the fragment has
                // no activity.
                backPressedDispatcher.addCallback(getViewLifecycleOwner(), this.navControllerListener);
            }
        }

        this.getNavController().addOnDestinationChangedListener(new DestinationChangedListener(this, 4));
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bottomBarConfig;
    }

    @Override
    public final void reload() {
        int destinationId = this.getNavController().getGraph().getStartDestinationId();
        // Pops down to the start destination and keeps it (inclusive false). For example, a stack
        // of start, results and detail becomes just start.
        this.getNavController().popBackStack(destinationId, false);
    }

    public final NavController getNavController() {
        return (NavController) this.navControllerLazy.getValue();
    }

}
