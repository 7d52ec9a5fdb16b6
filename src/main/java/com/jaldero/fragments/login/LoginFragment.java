/*
 * Runs the social login screen. onViewCreated creates a Facebook CallbackManagerImpl and registers
 * a ResponseHandler for it with LoginManager. onActivityResult forwards each activity result to
 * that manager so the login SDK can deliver its outcome. The login, email-login and privacy
 * buttons get LoginFragmentClickListener with index 0, 1 and 2. As a LoadListener, onLoading and
 * onLoaded post runnables to the UI thread, and trackLoginResult logs the outcome to Firebase
 * Analytics.
 */
package com.jaldero.fragments.login;

import app.login.views.LoginBindingInflater;
import app.login.views.LoginFragmentClickListener;
import app.login.views.LoginFragmentRunnable;

import function.UnaryFunction;

import app.search.LoadListener;

import app.workdb.ResponseHandler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import navigation.BundleHelper;

import ui.binding.LoginBinding;

import app.search.fragment.BaseFragment;

public final class LoginFragment extends BaseFragment<LoginBinding> implements LoadListener {

    public CallbackManagerImpl callbackManager;
    public final LoginBindingInflater bindingInflater;

    public LoginFragment() {
        LoginBindingInflater bindingFactory = LoginBindingInflater.INSTANCE;
        this.bindingInflater = bindingFactory;
    }

    @Override
    public final UnaryFunction getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Precondition: onViewCreated has already run, since that is the only place
        // callbackManager is assigned.
        CallbackManagerImpl resultRouter = this.callbackManager;
        resultRouter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A fresh manager is made each time the view is created, and the handler is registered
        // against it. Results therefore reach the handler only through this manager.
        this.callbackManager = new CallbackManagerImpl();
        LoginManager companion = LoginManager.getInstance();
        CallbackManagerImpl resultRouter = this.callbackManager;
        companion.registerCallback(resultRouter, new ResponseHandler(4, this));
        LoginBinding loginBinding = (LoginBinding) this.binding;
        if (loginBinding != null) {
            loginBinding.loginButton.setOnClickListener(new LoginFragmentClickListener(this, 0));
            loginBinding.loginWithEmailButton.setOnClickListener(new LoginFragmentClickListener(this, 1));
            loginBinding.privacyButton.setOnClickListener(new LoginFragmentClickListener(this, 2));
        }
    }

    @Override
    public final void onLoading() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        // runOnUiThread lets these callbacks arrive from any thread.
        requireActivity().runOnUiThread(new LoginFragmentRunnable(this, 1));
    }

    @Override
    public final void onLoaded() {
        requireActivity().runOnUiThread(new LoginFragmentRunnable(this, 0));
    }

    public final void trackLoginResult(boolean success) {
        // The bundle's content is successful when success is true and failed otherwise. user_login
        // is logged with it on every call.
        Bundle bundle = BundleHelper.of("content", success ? "successful" : "failed");
        // No favourite-click flag is passed on this path, so this branch never runs.
        if (Boolean.TRUE.equals(null)) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("favorize_car_leads_to_login", bundle);
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent("user_login", bundle);
    }
}
