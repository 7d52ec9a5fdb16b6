package com.jaldero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaldero.R;

import app.tabs.InjectableActivity;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import search.TabEntry;

import ui.binding.DialogBinding;
import ui.binding.ListPagerBinding;

/**
 * The launcher: a pager of the app's tabs (home, search, my searches, favourites) under a header
 * that the home tab shows.
 */
public final class MainTabActivity extends InjectableActivity {
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(MainTabActivity.class, "session", "getSession()Lsearch/SearchSession;", 0))};
    public final ObservableProperty sessionDelegate = new ObservableProperty(null) {
    };
    public ListPagerBinding binding;
    public ViewPager2 viewPager;
    public TabEntry[] tabs;
    public TabEntry[] sections;
    public int lastTabIndex;

    /**
     * Title of each tab, by position.
     */
    public static int[] getTabNames() {
        return new int[]{R.string.tab_home, R.string.tab_search, R.string.tab_my_searches, R.string.tab_favourites};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ConstraintLayout header = view.findViewById(R.id.main_header);
        DialogBinding headerBinding = new DialogBinding(header, header.findViewById(R.id.country_button), (TextView) header.findViewById(R.id.header_title), header.findViewById(R.id.more_button), 2);
        this.binding = new ListPagerBinding((CoordinatorLayout) view, view.findViewById(R.id.tab_layout), headerBinding, view.findViewById(R.id.view_pager), view.findViewById(R.id.app_bar), 0);
        setContentView(this.binding.getView());
        // The tabs in their order: home (HomeContainerFragment), search (SearchContainerFragment),
        // my searches (SolnoVioContainerFragment), favourites (FavouritesContainerFragment). Each
        // joins this list once its container fragment is in the build.
        this.tabs = new TabEntry[]{};
        this.sections = this.tabs;
        this.lastTabIndex = this.tabs.length - 1;
        ViewPager2 viewPager2 = (ViewPager2) this.binding.contentView;
        this.viewPager = viewPager2;
        viewPager2.setUserInputEnabled(false);
        viewPager2.setOffscreenPageLimit(Math.max(1, this.tabs.length));
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public final Fragment createFragment(int position) {
                return MainTabActivity.this.tabs[position].fragment;
            }

            @Override
            public final int getItemCount() {
                return MainTabActivity.this.tabs.length;
            }
        });
        new TabLayoutMediator((TabLayout) this.binding.primaryView, viewPager2, (tab, position) -> tab.setText(getTabNames()[position])).attach();
    }
}
