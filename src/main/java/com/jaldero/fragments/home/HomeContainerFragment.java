package com.jaldero.fragments.home;

import handlers.BackPressHandler;
import handlers.NavigationListener;

import app.home.ui.HomeLazyProvider;
import app.home.ui.HomeContainerBindingFactory;
import app.home.ui.TabListenerHandler;
import app.home.ui.TabFragmentSyncCallback;

import Gd.c_2;

import U1.A_2;
import U1.H_2;
import U1.U_2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.jaldero.R;

import com.google.android.material.tabs.TabLayout;

import app.task.B_2;
import app.task.m_2;

import e2.C_2;
import e2.E_2;
import e2.G_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tabs.MainTabSelectionHandler;

import td.q_2;

import u7.g_2;

import binding.HomeContainerBinding;

import app.search.fragment.BaseFragment;

import app.searches.ui.Reloadable;

import shared.TabsAdapter;

/**
 * Home screen with "My searches" and "Explore" tabs over a nested navigation host.
 */
public final class HomeContainerFragment extends BaseFragment<HomeContainerBinding> implements Reloadable {

    public TabsAdapter tabsAdapter;

    public final HomeContainerBindingFactory coroutineContext = HomeContainerBindingFactory.INSTANCE;
    public final q_2 navHostFragment = td.a.d(new HomeLazyProvider(this, 1));
    public final q_2 viewModel = td.a.d(new HomeLazyProvider(this, 2));
    public final BackPressHandler backPressedCallback = new BackPressHandler(this, 1);
    public final q_2 tabsHostFragment = td.a.d(new HomeLazyProvider(this, 0));
    public MainTabSelectionHandler navHostState;

    @Override
    public final c_2 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void a0(View view, Bundle savedInstanceState) {
        // The numeric ids select the menu resource and the item to select; keep them in step with
        // the resources.
        C_2 menu = ((G_2) getViewModel().B.getValue()).b(2131689473);
        menu.q(2131296634);
        getViewModel().v(menu, null);
        HomeContainerBinding binding = (HomeContainerBinding) this.A0;
        if (binding != null) {
            TabLayout tabLayout = binding.tabLayout;
            // Value 0 is View.VISIBLE.
            tabLayout.setVisibility(0);
            g_2 tabSearches = tabLayout.h();
            tabSearches.e(B(R.string.my_searches_tab));
            ArrayList arrayList = tabLayout.b;
            // The first tab added becomes the selected one, because the tab list is still empty at
            // that point.
            tabLayout.b(tabSearches, arrayList.isEmpty());
            g_2 tabExplore = tabLayout.h();
            tabExplore.e(B(R.string.explore_tab));
            tabLayout.b(tabExplore, arrayList.isEmpty());
            // Selecting index 0 explicitly makes "My searches" the starting tab.
            g_2 tabAt = tabLayout.g(0);
            if (tabAt != null) {
                tabAt.a();
            }
            // The listener is added after the initial selection, so that selection does not
            // trigger navigation.
            tabLayout.a(new TabListenerHandler(0, this));
        }
        m_2 activity = v();
        if (activity != null) {
            B_2 dispatcher = activity.h();
            if (dispatcher != null) {
                dispatcher.a(this.C(), this.backPressedCallback);
            }
        }
        getViewModel().b(new NavigationListener(this, 1));
        q_2 hostLazy = this.navHostFragment;
        U_2 fragmentManager = ((NavHostFragment) hostLazy.getValue()).w();
        TabFragmentSyncCallback callback = new TabFragmentSyncCallback(this);
        s6.g_2 lifecycleDispatcher = fragmentManager.o;
        ((CopyOnWriteArrayList) lifecycleDispatcher.c).add(new H_2(callback, true));
        // Fragments that already exist are wired here because the callback only sees later
        // lifecycle events.
        List children = ((NavHostFragment) hostLazy.getValue()).w().c.h();
        // Hand the shared dependencies to the tab fragments
        Iterator it = children.iterator();
        while (it.hasNext()) {
            A_2 child = (A_2) it.next();
            if (child instanceof HomeTabFragment) {
                ((HomeTabFragment) child).searchCallback = this.tabsAdapter;
                continue;
            } else if (child instanceof ExploreFragment) {
                ((ExploreFragment) child).tabsAdapter = this.tabsAdapter;
                ((ExploreFragment) child).composeState = this.navHostState;
            }
        }
    }

    public final E_2 getViewModel() {
        return (E_2) this.viewModel.getValue();
    }

    @Override
    public final void reload() {
        // Reload re-shows the current tab index without animating or adding to the back stack.
        int currentTab = getViewModel().i().L;

        E_2 viewModelHome = getViewModel();
        viewModelHome.p(currentTab, false);
    }
}
