/*
 * Builds the main screen around an inflated layout: a header with two buttons, a tab bar, and a
 * pager whose four fragments are made once and handed out by its adapter. Intents go through
 * handleIntent, once after the pager's first layout and again on every new intent. It routes agent
 * pushes, dynamic links and deep links. The activity listens for country changes from onCreate
 * until onDestroy, and a country change or refreshContent makes the tabs that can reload do so.
 * The session property is observed through sessionDelegate.
 */
package com.jaldero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.criteo.publisher.CriteoBannerView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.jaldero.R;
import com.jaldero.fragments.favourites.FavouritesContainerFragment;
import com.jaldero.fragments.home.HomeContainerFragment;
import com.jaldero.fragments.search.SearchContainerFragment;
import com.jaldero.fragments.solnoVio.SolnoVioContainerFragment;
import com.usercentrics.sdk.Usercentrics;

import app.ads.SwitchLambda;
import app.home.ui.TabListenerHandler;
import app.login.views.ActionTask;
import app.main.CountryChangeListener;
import app.main.CountryUtil;
import app.searchagent.TokenRepository;
import app.searches.ui.Reloadable;
import app.tabs.ConsentErrorCallback;
import app.tabs.DynamicLinkFailureListener;
import app.tabs.InjectableActivity;
import app.tabs.MainTabInitAction;
import app.tabs.MainTabSelectionHandler;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import search.TabEntry;
import search2.MainTabClickListener;

import ui.binding.DialogBinding;
import ui.binding.ListPagerBinding;

/**
 * The launcher: a pager of the app's tabs (home, search, my searches, favourites) under a header
 * that the home tab shows.
 */
public final class MainTabActivity extends InjectableActivity implements CountryChangeListener {
    /** The extra of a search agent's push notification: the agent's token. */
    public static final String EXTRA_SEARCH_AGENT_TOKEN = "search_agent_token";
    /**
     * The KProperty array that the session accessors pass to sessionDelegate; it names the
     * property session with its getter signature.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(MainTabActivity.class, "session", "getSession()Lsearch/SearchSession;", 0))};
    // A new session refreshes the ad with it (MainTabInitAction kind 2).
    public final ObservableProperty sessionDelegate = new ObservableProperty(null) {
        @Override
        protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
            // Runs on every set, because afterChange is called even when the new value equals the
            // old one.
            new MainTabInitAction(MainTabActivity.this, 2).invoke();
        }
    };
    public ListPagerBinding binding;
    public ViewPager2 viewPager;
    public TabEntry[] tabs;
    /**
     * Set to the very same array as tabs in onCreate, not a copy.
     */
    public TabEntry[] sections;
    /**
     * Index of the last tab, which is 3 with the four tabs.
     */
    public int lastTabIndex;
    public CriteoBannerView criteoAd;

    /**
     * Title of each tab, by position.
     */
    public static int[] getTabNames() {
        // The order must match the tabs array built in onCreate, because the tab mediator picks a
        // title by the page's position.
        return new int[]{R.string.tab_home, R.string.tab_search, R.string.tab_my_searches, R.string.tab_favourites};
    }

    /**
     * Icon of each tab, by position, while it is the pager's page.
     */
    public static int[] selectedTitles() {
        // All four positions use one icon; only the selected set differs from the unselected one.
        return new int[]{R.drawable.tab_icon_selected, R.drawable.tab_icon_selected, R.drawable.tab_icon_selected, R.drawable.tab_icon_selected};
    }

    /**
     * Icon of each tab, by position, while another page shows.
     */
    public static int[] unselectedTitles() {
        return new int[]{R.drawable.tab_icon, R.drawable.tab_icon, R.drawable.tab_icon, R.drawable.tab_icon};
    }

    /**
     * Shows the search tab as it is, without running a search.
     */
    public static void openSearch(MainTabActivity activity, SearchContainerFragment fragment) {
        // Matches by identity, which works because the pager adapter hands out these same fragment
        // objects. With no match, nothing changes. Passing false jumps to the page without
        // scrolling through the pages in between.
        for (int i = 0; i < activity.tabs.length; i++) {
            if (activity.tabs[i].fragment == fragment) {
                activity.viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header below stands in the action bar's place (BaseActivity needs one to exist).
        getSupportActionBar().hide();
        // Inflated without a parent; setContentView attaches it below.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ConstraintLayout header = view.findViewById(R.id.main_header);
        DialogBinding headerBinding = new DialogBinding(header, header.findViewById(R.id.country_button), (TextView) header.findViewById(R.id.header_title), header.findViewById(R.id.more_button), 2);
        // The header's actions: the country picker and the privacy manager.
        headerBinding.firstView.setOnClickListener(new MainTabClickListener(this, 0));
        headerBinding.secondView.setOnClickListener(new MainTabClickListener(this, 1));
        // The tab layout is stored as primaryView and the pager as contentView, as the casts below
        // expect.
        this.binding = new ListPagerBinding((CoordinatorLayout) view, view.findViewById(R.id.tab_layout), headerBinding, view.findViewById(R.id.view_pager), view.findViewById(R.id.app_bar), 0);
        setContentView(this.binding.getView());
        // The tabs in their order: home, search, my searches, favourites. A query picked on the
        // home tab opens its results; one picked to be edited in my searches opens the filters.
        SearchContainerFragment searchContainerFragment = new SearchContainerFragment();
        HomeContainerFragment homeContainerFragment = new HomeContainerFragment();
        // Both handlers hold the same search container object that the tabs array holds, so
        // openSearch can find it.
        homeContainerFragment.navHostState = new MainTabSelectionHandler(this, searchContainerFragment, 1);
        SolnoVioContainerFragment solnoVioContainerFragment = new SolnoVioContainerFragment();
        solnoVioContainerFragment.filterState = new MainTabSelectionHandler(this, searchContainerFragment, 0);
        this.tabs = new TabEntry[]{new TabEntry(homeContainerFragment), new TabEntry(searchContainerFragment), new TabEntry(solnoVioContainerFragment), new TabEntry(new FavouritesContainerFragment())};
        this.sections = this.tabs;
        this.lastTabIndex = this.tabs.length - 1;
        ViewPager2 viewPager2 = (ViewPager2) this.binding.contentView;
        this.viewPager = viewPager2;
        // Swiping is off, so pages change only through the tab bar or setCurrentItem.
        viewPager2.setUserInputEnabled(false);
        // Four tabs give a limit of 4, so every page stays created once shown. The max keeps the
        // value at 1 or more, since the pager rejects 0.
        viewPager2.setOffscreenPageLimit(Math.max(1, this.tabs.length));
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public final Fragment createFragment(int position) {
                // Returns the fragment made in onCreate rather than a new one, so the handlers and
                // openSearch keep pointing at the live fragment.
                return MainTabActivity.this.tabs[position].fragment;
            }

            @Override
            public final int getItemCount() {
                return MainTabActivity.this.tabs.length;
            }
        });
        TabLayout tabLayout = (TabLayout) this.binding.primaryView;
        // attach needs the pager to already have an adapter, so this comes after setAdapter.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(getTabNames()[position])).attach();
        tabLayout.addOnTabSelectedListener(new TabListenerHandler(1, this));
        this.criteoAd = new CriteoBannerView(this);
        // Paired with removeListener in onDestroy.
        CountryUtil.addListener(this);
        // The search agents of this device or account: my searches' badges and pushes name them.
        TokenRepository.loadSearchAgents(null);
        // The consent SDK answers once it is ready: the banner while no choice is kept, else the
        // kept consents are applied (SwitchLambda kind 12).
        Usercentrics.isReady(new app.callbacks2.SwitchLambda(12, this), ConsentErrorCallback.INSTANCE);
        // Handled once the pager has laid out the tabs' fragments, which the intent may open.
        viewPager2.post(this::handleIntent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because handleIntent reads getIntent(); without it, the old intent
        // would be handled again.
        setIntent(intent);
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        CountryUtil.removeListener(this);
        super.onDestroy();
    }

    /**
     * Opens what the intent carries: a search agent's push notification, a dynamic link or a deep
     * link.
     */
    public final void handleIntent() {
        Intent intent = getIntent();
        String agentToken = intent.getStringExtra(EXTRA_SEARCH_AGENT_TOKEN);
        if (agentToken != null) {
            // The push names one of the agents, so they are loaded first.
            TokenRepository.loadSearchAgents(agents -> runOnUiThread(new ActionTask(this, agentToken, this, 10)));
            // Returning here skips link handling for a push intent.
            return;
        }
        // Listeners registered with an activity are removed when that activity stops, so a late
        // result does not reach a stopped screen.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, new SwitchLambda(intent, this, new MainTabInitAction(this, 0), 16)::invoke)
                .addOnFailureListener(this, new DynamicLinkFailureListener(this, 2));
        // Runs in addition to the dynamic link lookup, so an intent with data can start both
        // paths.
        if (intent.getData() != null) {
            new MainTabInitAction(this, 0).invoke();
        }
    }

    public final FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(this);
    }

    /**
     * Shows the content again after the app config was fetched anew: each tab that can reload
     * does.
     */
    public final void refreshContent() {
        for (TabEntry tab : this.tabs) {
            // isAdded skips tab fragments the pager has not attached yet.
            if (tab.fragment instanceof Reloadable && tab.fragment.isAdded()) {
                ((Reloadable) tab.fragment).reload();
            }
        }
    }

    @Override
    public final void onCountryChanged(String countryCode) {
        // The config of the new country is fetched, then the tabs reload (MainTabInitAction kind 1).
        runOnUiThread(() -> new MainTabInitAction(this, 1).invoke());
    }
}
