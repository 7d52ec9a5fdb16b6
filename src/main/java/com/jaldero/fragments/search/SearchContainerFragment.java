package com.jaldero.fragments.search;

import callbacks.BackPressCallback;

import callbacks.DestinationChangedListener;

import app.search.fragment.BaseFragment;

import app.searches.ui.Reloadable;

import app.task.m_2;

import app.task.B_2;

import actions.ActionCallback;

import Gd.c_2;

import Hd.l;

import search.ui.SearchContainerBindingFactory;

import android.os.Bundle;
import android.view.View;

import e2.E_2;

import td.q_2;

import databinding.SearchContainerBinding;

/**
 * Search screen that hosts its own nested navigation; reload() resets it to the current graph's
 * start destination.
 */
public final class SearchContainerFragment extends BaseFragment<SearchContainerBinding> implements Reloadable {

    public final SearchContainerBindingFactory bottomBarConfig = SearchContainerBindingFactory.INSTANCE;
    public final q_2 navControllerLazy = td.a.d(new ActionCallback(21, this));
    public final BackPressCallback navControllerListener = new BackPressCallback(this, 4);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        l.f(view, "view");
        m_2 hostActivity = v();

        // The host activity may be absent, so the back-press callback is only registered when both
        // it and its dispatcher exist.
        if (hostActivity != null) {
            B_2 backPressedDispatcher = hostActivity.h();
            if (backPressedDispatcher != null) {
                backPressedDispatcher.a(C(), this.navControllerListener);
            }
        }

        // The destination listener is added on every view creation, after the back callback,
        // through the lazily built controller.
        this.getNavController().b(new DestinationChangedListener(this, 4));
    }

    @Override
    public final c_2 getBottomBarConfig() {
        return this.bottomBarConfig;
    }

    @Override
    public final void reload() {
        // Takes the start destination id of the current graph and pops back to it without removing
        // it, leaving the start screen showing.
        int destinationId = this.getNavController().i().L;
        this.getNavController().p(destinationId, false);
    }

    public final E_2 getNavController() {
        return (E_2) this.navControllerLazy.getValue();
    }

}
