package com.jaldero.fragments.home;

import app.bottomsheet.SearchLambda;

import U1.A_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import shared.TabsAdapter;

import app.tabs.MainTabSelectionHandler;

/**
 * Explore tab rendered with Compose; its fields are set by the home container.
 */
public final class ExploreFragment extends A_2 {
    public MainTabSelectionHandler composeState;
    public TabsAdapter tabsAdapter;

    @Override
    public final View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The composable content is built lazily, so it reads tabsAdapter and composeState only
        // after the container has set them.
        ComposeView composeView = new ComposeView(this.f0(), null, 6);
        SearchLambda searchLambda = new SearchLambda(10, this);
        composeView.setContent(new a0.a(372878245, searchLambda, true));
        return composeView;
    }
}
