package com.jaldero.fragments.favourites;

import handlers.FavouritesContainerBindingInflater;
import handlers.FavouritesLazyProvider;
import handlers.BackPressHandler;
import handlers.NavigationListener;

import Gd.c_2;

import android.os.Bundle;
import android.view.View;

import app.task.B_2;
import app.task.m_2;

import e2.E_2;

import td.q_2;

import ui.binding.FragmentHostBinding2;

import app.search.fragment.BaseFragment;

/**
 * Container for the favourites screen that routes back presses and navigation through the shared
 * view model.
 */
public final class FavouritesContainerFragment extends BaseFragment<FragmentHostBinding2> {
    public final FavouritesContainerBindingInflater bindingInflater = FavouritesContainerBindingInflater.INSTANCE;
    public final BackPressHandler onBackPressed = new BackPressHandler(this, 0);
    /**
     * Created lazily; the value is read only when it is first used.
     */
    public final q_2 firstLazy = td.a.d(new FavouritesLazyProvider(this, 0));
    public final q_2 viewModel = td.a.d(new FavouritesLazyProvider(this, 1));

    @Override
    public final c_2 getCoroutineContext() {
        return this.bindingInflater;
    }

    @Override
    public final void a0(View view, Bundle savedInstanceState) {
        m_2 activity = v();
        if (activity != null) {
            B_2 dispatcher = activity.h();
            if (dispatcher != null) {
                // The callback is tied to C(), so it is dropped when that lifecycle ends.
                dispatcher.a(C(), this.onBackPressed);
            }
        }
        ((E_2) this.viewModel.getValue()).b(new NavigationListener(this, 0));
    }
}
