/*
 * Drives login with email. The submit button and the create-account button both get a
 * LoginWithEmailClickListener, told apart only by the order of the fragment and binding arguments.
 * As a LoadListener it posts a runnable to the UI thread, index 1 on loading and 0 when loaded,
 * and skips both while detached. trackLoginResult logs the login outcome to Firebase Analytics.
 */
package com.jaldero.fragments.login;

import app.login.views.LoginWithEmailBindingInflater;
import app.login.views.LoginWithEmailClickListener;
import app.login.views.LoginWithEmailRunnable;

import function.UnaryFunction;

import app.search.LoadListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.BundleHelper;

import java.util.Objects;

import ui.binding.LoginWithEmailBinding;

import app.search.fragment.BaseFragment;

public final class LoginWithEmailFragment extends BaseFragment<LoginWithEmailBinding> implements LoadListener {

    public final LoginWithEmailBindingInflater bindingInflater;

    public LoginWithEmailFragment() {
        LoginWithEmailBindingInflater bindingFactory = LoginWithEmailBindingInflater.INSTANCE;
        this.bindingInflater = bindingFactory;
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LoginWithEmailBinding loginWithEmailBinding = (LoginWithEmailBinding) this.binding;
        if (loginWithEmailBinding != null) {
            // Both buttons use the same listener class. The constructor that runs depends on
            // whether the fragment or the binding comes first.
            loginWithEmailBinding.submitButton.setOnClickListener(new LoginWithEmailClickListener(this, loginWithEmailBinding));
            loginWithEmailBinding.createAccountButton.setOnClickListener(new LoginWithEmailClickListener(loginWithEmailBinding, this));
        }
    }

    @Override
    public final void onLoading() {
        // getActivity returns null while the fragment is detached, so a load callback arriving
        // then is dropped instead of throwing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoginWithEmailRunnable(this, 1));
        }
    }

    @Override
    public final void onLoaded() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LoginWithEmailRunnable(this, 0));
        }
    }

    public final void trackLoginResult(boolean success) {
        // The bundle holds content set to successful or failed. user_login is the event always
        // sent with it.
        Bundle bundle = BundleHelper.of("content", success ? "successful" : "failed");
        // No favourite-click flag is passed on this path, so this branch never runs.
        if (Objects.equals(null, Boolean.TRUE)) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("favorize_car_leads_to_login", bundle);
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent("user_login", bundle);
    }
}
