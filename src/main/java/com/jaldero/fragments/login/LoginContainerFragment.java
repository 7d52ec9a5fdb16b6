/*
 * Hosts the login flow's navigation. The constructor only prepares a back-press callback and two
 * lazily resolved providers, so nothing is resolved while the fragment is merely constructed.
 * onViewCreated registers the callback against the view lifecycle, wires the toolbar navigation
 * icon and the icon view to LoginContainerClickListener with index 0 and 1, and listens for
 * destination changes on the NavController taken from sessionLazy.
 */
package com.jaldero.fragments.login;

import callbacks.BackPressedCallback;

import callbacks.DestinationChangedListener;

import app.login.views.LoginContainerBindingInflater;
import app.login.views.LoginContainerClickListener;
import app.login.views.LoginContainerNavHostProvider;

import function.UnaryFunction;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavController;

import kotlin.Lazy;
import kotlin.LazyKt;

import ui.binding.FragmentHostBinding;

import app.search.fragment.BaseFragment;

public final class LoginContainerFragment extends BaseFragment<FragmentHostBinding> {

    public final BackPressedCallback backPressedCallback;
    public final LoginContainerBindingInflater bindingInflater;
    public final Lazy firstTabLazy;
    public final Lazy sessionLazy;

    public LoginContainerFragment() {
        LoginContainerBindingInflater bindingFactory = LoginContainerBindingInflater.INSTANCE;
        this.bindingInflater = bindingFactory;
        // The callback is built with this fragment and the value 2, and is attached only in
        // onViewCreated.
        this.backPressedCallback = new BackPressedCallback(this, 2);
        this.firstTabLazy = LazyKt.lazy(new LoginContainerNavHostProvider(this, 0));
        this.sessionLazy = LazyKt.lazy(new LoginContainerNavHostProvider(this, 1));
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        OnBackPressedDispatcher backDispatcher;
        FragmentActivity activity = getActivity();
        if (activity != null && (backDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            // Passing the view lifecycle owner ties the callback to the current view. It is
            // removed when that view is destroyed and added again for a new view, so recreated
            // views never stack duplicate callbacks.
            backDispatcher.addCallback(getViewLifecycleOwner(), this.backPressedCallback);
        }
        FragmentHostBinding fragmentHostBinding = (FragmentHostBinding) this.binding;
        if (fragmentHostBinding != null) {
            fragmentHostBinding.menuToolbar.setNavigationOnClickListener(new LoginContainerClickListener(this, 0));
            fragmentHostBinding.icon.setOnClickListener(new LoginContainerClickListener(this, 1));
        }
        // The first getValue runs the provider built with index 1. Later calls return the same
        // NavController.
        NavController pager = (NavController) this.sessionLazy.getValue();
        pager.addOnDestinationChangedListener(new DestinationChangedListener(this, 2));
    }
}
