/*
 * Builds its whole UI with Compose: onCreateView returns a new ComposeView whose content is a
 * composable lambda around a SearchLambda bound to this fragment. tabsAdapter and composeState are
 * not set here; HomeContainerFragment assigns them.
 */
package com.jaldero.fragments.home;

import app.bottomsheet.SearchLambda;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

import listener.FeedListener;

import app.tabs.MainTabSelectionHandler;

public final class ExploreFragment extends Fragment {
    public MainTabSelectionHandler composeState;
    public FeedListener tabsAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached. A fresh ComposeView is made each
        // time the view is created.
        ComposeView composeView = new ComposeView(this.requireContext());
        SearchLambda searchLambda = new SearchLambda(10, this);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(372878245, true, searchLambda));
        return composeView;
    }
}
