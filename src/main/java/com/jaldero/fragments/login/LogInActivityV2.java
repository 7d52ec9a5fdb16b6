/*
 * Hosts the login screen. onCreate inflates a layout with no parent, sets it as the content view
 * and hides the support action bar. onDestroy then sets the static field current to null.
 */
package com.jaldero.fragments.login;

import app.tabs.BaseActivity;

import app.ui.actions.ActionLambda;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LogInActivityV2 extends BaseActivity {
    public static ActionLambda current;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492906, null, false);
        // With a null root and attachToRoot false, inflate returns the inflated view itself, which
        // must be a ConstraintLayout for the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((ConstraintLayout) rootView);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        current = null;
    }
}
