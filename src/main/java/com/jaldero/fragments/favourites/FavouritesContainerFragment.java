/*
 * Hosts the favourites navigation. It hands BaseFragment a binding inflater and gets a
 * NavController lazily through FavouritesLazyProvider. Once the view exists, it hooks its
 * back-press callback to the activity and starts listening for destination changes.
 */
package com.jaldero.fragments.favourites;

import handlers.FavouritesContainerBindingInflater;
import handlers.FavouritesLazyProvider;
import callbacks.BackPressedCallback;
import callbacks.DestinationChangedListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavController;

import ui.binding.FragmentHostBinding2;

import app.search.fragment.BaseFragment;

public final class FavouritesContainerFragment extends BaseFragment<FragmentHostBinding2> {
    public final FavouritesContainerBindingInflater bindingInflater = FavouritesContainerBindingInflater.INSTANCE;
    public final BackPressedCallback onBackPressed = new BackPressedCallback(this, 0);
    /**
     * Each lazy value runs its provider on the first getValue only. viewModel is first read in
     * onViewCreated, after the view exists.
     */
    public final Lazy firstLazy = LazyKt.lazy(new FavouritesLazyProvider(this, 0));
    public final Lazy viewModel = LazyKt.lazy(new FavouritesLazyProvider(this, 1));

    @Override
    public final Function1 getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Tied to the view's lifecycle owner, so the dispatcher drops the callback on its
                // own when the view is destroyed and adds no duplicate on recreation.
                dispatcher.addCallback(getViewLifecycleOwner(), this.onBackPressed);
            }
        }
        ((NavController) this.viewModel.getValue()).addOnDestinationChangedListener(new DestinationChangedListener(this, 0));
    }
}
