package com.jaldero.fragments.search;

import listeners.ActionListener;

import api.ApiClient;

import search.ui.SearchDeferredAction;

import Hd.l;
import Hd.n_2;
import Hd.x_2;

import app.main.AppConfig;
import app.main.AppRateState;
import app.main.CountryUtil;
import core.ResponseListener;

import Od.d_2;

import model.SearchCriteriaSelection;
import search.SearchQuery;
import model.SearchAgent;

import U1.A_2;
import U1.r_2;

import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;

import delegation.MutableDelegate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldero.fragments.BaseSearchResultsFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import e2.E_2;

import g6.e_2;
import g6.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.shared.TaggedHolder;
import receivers.RefreshReceiver;

import ui.binding.SearchListBinding;
import ui.binding.MainScreenBinding;
import ui.binding.ListItemBinding;

import app.search.fragment.RemoteSortDialogFragment;

import search2.SearchHeader;

import billing.SelectedCarHolder;

import tokens.TokenRepository;
import tokens.TokenMetadata;

import app.search.RequestCallback;

import app.bottomsheet.SearchLambda;

import dialogs.SearchAgentDialog;

import formatting.TextFormatter;

import cache.SearchCache;

import app.search.SearchRequests;

import search.ui.SearchResultsListener;
import search.ui.SearchComposeLambda;
import search.ui.ConstantProviderKey;
import search.ui.DismissDialogListener;

/**
 * Search results list that can also show the cars of a saved search agent and lets the user save
 * the current search.
 */
public final class SearchResultsFragment extends BaseSearchResultsFragment {

    /**
     * Index 0 is the search criteria selection and index 1 is the search agent; the delegates read
     * and write through these entries.
     */
    public static final d_2[] propertyDelegates;

    public boolean hideFilter;

    public boolean hideSaveSearch;

    public Toolbar toolbar;

    public boolean loadingMore;

    public RemoteSortDialogFragment bottomSheet;

    public TaggedHolder locationReceiver;

    public U9.c_2 imageLoaderHelper;

    public final ObservableDelegate searchCriteriaSelectionDelegate;

    public final ObservableDelegate searchAgentDelegate;

    public final RefreshReceiver refreshReceiver;

    static {
        n_2 searchCriteriaSelectionProperty = new n_2(SearchResultsFragment.class, "searchCriteriaSelection",
                "getSearchCriteriaSelection()Lcom/jaldero/model/SearchCriteriaSelection;", 0);
        x_2.a.getClass();
        propertyDelegates = new d_2[]{searchCriteriaSelectionProperty,
                new n_2(SearchResultsFragment.class, "searchAgent", "getSearchAgent()Lcom/jaldero/model/SearchAgent;",
                0)};
    }

    public SearchResultsFragment() {
        // Both values start as null and are filled in onViewCreated from the pending values held
        // in SelectedCarHolder.
        this.searchCriteriaSelectionDelegate = ObservableDelegatesKt.observable(null, new SearchDeferredAction(this, 1));
        this.searchAgentDelegate = ObservableDelegatesKt.observable(null, new SearchDeferredAction(this, 0));
        this.refreshReceiver = new RefreshReceiver(2, this);
    }

    private final void savePressed(View view) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(f0());
        View addButton = null;
        firebaseAnalytics.logEvent("sr_save_tapped", null);
        SearchQuery searchObject = this.searchParams;
        // searchParams must be set before saving, which onViewCreated ensures.
        l.c(searchObject);
        Boolean supportsSearchAgent = searchObject.supportsSearchAgent;
        l.e(supportsSearchAgent, "searchObject!!.supportsSearchAgent");
        if (supportsSearchAgent.booleanValue()) {
            // A missing selection falls back to the app-wide search criteria before being handed
            // on as the pending session.
            if (getSearchCriteriaSelection() == null) {
                SearchCriteriaSelection selection = AppConfig.getSearchCriteria();
                d_2 property = propertyDelegates[0];
                this.searchCriteriaSelectionDelegate.setValue(property, selection);
            }

            SelectedCarHolder.pendingSession = getSearchCriteriaSelection();
            SearchAgentDialog questionDialog = new SearchAgentDialog(this, this.imageLoaderHelper);
            questionDialog.searchParams = this.searchParams;
            com.criteo.publisher.model.l.d(AppConfig.getSearchCriteriaList(), true);
            MainScreenBinding mainScreenBinding = (MainScreenBinding) binding;
            if (mainScreenBinding != null) {
                addButton = mainScreenBinding.addButton;
            }
            if (addButton != null) {
                addButton.setVisibility(8);
            }

            Context context = f0();
            // The dialog is only shown when Google Play services are available.
            if (e_2.d.c(context, f_2.a_2) == 0) {
                SearchCriteriaSelection selection = getSearchCriteriaSelection();
                d_2 property = SearchAgentDialog.propertyDelegates[0];
                questionDialog.searchCriteriaSelectionDelegate.setValue(property, selection);
                questionDialog.r0(z(), "");
            }
        } else {
            // Searches that do not support search agents get an error dialog instead of the save
            // dialog.
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(f0());
            errorDialog.setTitle(2131886737);
            errorDialog.setMessage(2131886571);
            errorDialog.setPositiveButton(B(2131886609), new DismissDialogListener());
            errorDialog.show();
        }
    }

    public static void onSaveClicked(SearchResultsFragment this_, View it) {
        l.f(this_, "this$0");
        this_.savePressed(it);
    }

    @Override
    public final void P() {
        super.P();
        // Throws when the image loader has no configuration, before any other resume work runs.
        U9.e_2 configuration = (U9.e_2) Y2.a.r(f0()).b;
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        configuration.j.clear();
        SearchCriteriaSelection selection = getSearchCriteriaSelection();
        if (selection != null) {
            ArrayList entries = TokenRepository.entries;
            SearchAgent searchAgent = selection.getSearchAgent();
            // Marks the search agent's results as viewed on the server.
            if (searchAgent != null && searchAgent.expiresIn.intValue() > 0) {
                searchAgent.expiresIn = 0;
                TokenMetadata metadata = new TokenMetadata(1, 2);
                HashMap params = new HashMap<>();
                String token;
                if (selection.getToken("push_token") != null) {
                    token = selection.getToken("push_token");
                } else {
                    token = null;
                }
                // An email token, when present, replaces the push token, so only one token is
                // sent.
                if (selection.getToken("email_token") != null) {
                    token = selection.getToken("email_token");
                }
                SearchAgent currentAgent = selection.getSearchAgent();
                // The country is switched to the agent's before the base URL is read, so the
                // request goes to that country's server.
                if (currentAgent != null && token != null) {
                    params.put("subscription_tokens[]", token);
                    CountryUtil.setCountry(currentAgent.country);
                    ApiClient.requestAt("/search_agents/mark_as_viewed", CountryUtil.getBaseUrl(), params,
                            new RequestCallback(22, metadata));
                }
            }
        }
        // The refresh receiver registered in onViewCreated is unregistered here.
        c2.b_2.a(f0()).d(this.refreshReceiver);
    }

    @Override
    public final void V() {
        g0 = true;
        A_2 sheet = this.bottomSheet;
        // An open sort sheet is dismissed and dropped so it is not left attached when the fragment
        // pauses.
        if (sheet != null && sheet.I()) {
            r_2 bottomSheetFragment = this.bottomSheet;
            if (bottomSheetFragment != null) {
                bottomSheetFragment.n0(false, false);
            }
            this.bottomSheet = null;
        }
    }

    @Override
    public final void Y() {
        g0 = true;
        TaggedHolder receiver = this.locationReceiver;
        // Both the holder and its callback may be missing; the call is skipped unless both exist.
        if (receiver != null) {
            Q7.b_2 callback = (Q7.b_2) receiver.secondary;
            if (callback != null) {
                Q7.e_2.a((Context) receiver.primary).b(1, callback);
            }
        }
    }

    @Override
    public final void Z() {
        g0 = true;
        TaggedHolder receiver = this.locationReceiver;
        if (receiver != null) {
            Q7.b_2 callback = (Q7.b_2) receiver.secondary;
            if (callback != null) {
                Q7.e_2.a((Context) receiver.primary).b(2, callback);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        l.f(view, "view");
        // Pending values handed over through SelectedCarHolder are taken once and cleared so a
        // later screen does not reuse them.
        SearchAgent pendingAgent = SelectedCarHolder.pendingAuthToken;
        d_2[] properties = SearchResultsFragment.propertyDelegates;
        d_2 searchAgentProperty = properties[1];
        this.searchAgentDelegate.setValue(searchAgentProperty, pendingAgent);
        SelectedCarHolder.pendingAuthToken = null;
        SearchCriteriaSelection pendingSelection = SelectedCarHolder.pendingSession;
        d_2 selectionProperty = properties[0];
        MutableDelegate selectionDelegate = this.searchCriteriaSelectionDelegate;
        selectionDelegate.setValue(selectionProperty, pendingSelection);
        // Without a pending session a new selection is built from the current criteria list with
        // the flag set to false.
        if (getSearchCriteriaSelection() == null) {
            HashMap session = com.criteo.publisher.model.l.z(AppConfig.getSearchCriteriaList(), Boolean.FALSE);
            SearchCriteriaSelection selection = new SearchCriteriaSelection();
            selection.session = session;
            selectionDelegate.setValue(properties[0], selection);
        }
        // Falls back to a query built from the current criteria when no pending search was passed
        // in.
        if ((this.searchParams = SelectedCarHolder.pendingSearch) == null) {
            this.searchParams = ApiClient.createSearchQuery(AppConfig.getSearchCriteriaList());
        }
        SelectedCarHolder.pendingSearch = null;
        // searchParams and both delegates are set before the superclass sets up the view, which
        // may read them.
        super.onViewCreated(view, savedInstanceState);
        c2.b_2 broadcastManager = c2.b_2.a(f0());
        IntentFilter filter = new IntentFilter(TokenRepository.ACTION_REFRESH);
        RefreshReceiver receiver = this.refreshReceiver;
        // One receiver listens for refresh, saved and changed broadcasts; it is unregistered on
        // resume.
        broadcastManager.b(receiver, filter);
        c2.b_2.a(f0()).b(receiver, new IntentFilter(TokenRepository.ACTION_SAVED));
        c2.b_2.a(f0()).b(receiver, new IntentFilter(TokenRepository.ACTION_CHANGED));
        Bundle arguments = f;
        this.hideFilter = arguments != null ? arguments.getBoolean("hide_filter") : false;
        Bundle saveArguments = f;
        this.hideSaveSearch = saveArguments != null ? saveArguments.getBoolean("hide_save_search") : false;
        MainScreenBinding mainScreenBinding = (MainScreenBinding) this.binding;
        if (mainScreenBinding != null) {
            ListItemBinding headerLayout;
            SearchListBinding searchLayout;
            // With the filter hidden the header uses the plain header layout with no content view;
            // otherwise the full search layout.
            SearchHeader searchHeader = this.hideFilter
                    ? new SearchHeader(f0(), (ConstraintLayout) (headerLayout = mainScreenBinding.headerLayout).container,
                            null, (LinearLayout) headerLayout.title, this)
                    : new SearchHeader(f0(), (ConstraintLayout) (searchLayout = mainScreenBinding.searchLayout).container,
                            (LinearLayout) searchLayout.content, (LinearLayout) searchLayout.searchBar, this);
            // The list pads 60 at the top and 80 at the bottom, clipping off, so the first and
            // last items can scroll clear of the overlays.
            int topPadding = (int) h9.l.t(e0(), 60.0F);
            int bottomPadding = (int) h9.l.t(e0(), 80.0F);
            RecyclerView itemList = mainScreenBinding.itemList;
            itemList.setPadding(0, topPadding, 0, bottomPadding);
            itemList.setClipToPadding(false);
            d_2 stateProperty = SearchHeader.properties[0];
            Boolean state = Boolean.FALSE;
            searchHeader.state.setValue(stateProperty, state);
        }

        // Any failure in toolbar setup is swallowed so the results screen still loads without a
        // working toolbar.
        try {
            E_2 navController = Jd.a.n(this);
            e2.C_2 graph = navController.i();
            HashSet topLevelDestinations = new HashSet<>();
            int graphConstant = e2.C_2.N;
            topLevelDestinations.add(com.criteo.publisher.m0.p_2.k(graph).h);
            ConstantProviderKey fallbackListener = new ConstantProviderKey();
            T8.c_2 topAppBarConfiguration = new T8.c_2(topLevelDestinations, fallbackListener);
            MainScreenBinding toolbarBinding = (MainScreenBinding) this.binding;
            Toolbar navigationIcon;
            if (toolbarBinding != null) {
                navigationIcon = toolbarBinding.toolbar;
            } else {
                navigationIcon = null;
            }
            this.toolbar = navigationIcon;
            if (navigationIcon != null) {
                navController.b(new h2.a(navigationIcon, topAppBarConfiguration));
                navigationIcon.setNavigationOnClickListener(new ActionListener(navController, 10, topAppBarConfiguration));
            }

            Toolbar titleToolbar = this.toolbar;
            if (titleToolbar != null) {
                String carsCount = SearchQuery.carsCount;
                l.e(carsCount, "carsCount");
                String str = TextFormatter.formatCarsCount(carsCount);
                // Falls back to a fixed string when the count cannot be formatted.
                titleToolbar.setTitle(str == null ? B(2131886673) : str);
            }

            View toolbarView = this.toolbar;
            if (toolbarView != null) {
                toolbarView.setVisibility(0);
            }
        } catch (Exception ignore) {
        }

        com.criteo.publisher.model.l.d(AppConfig.getSearchCriteriaList(), false);
        this.resetSearch();
        Y2.a.r(f0());
        this.carClickListener = new SearchComposeLambda(0, this);
        this.adapterListener = new SearchLambda(11, this);
        AppRateState rateState = AppRateState.INSTANCE;
        // The search count only grows while firstTime is set, but the state is saved either way.
        if (rateState.firstTime) {
            rateState.searchesSinceFirstUse = rateState.searchesSinceFirstUse.intValue() + 1;
        }
        rateState.saveAll();

        Bundle eventParams = new Bundle();
        eventParams.putString("origin", "Android");
        FirebaseAnalytics.getInstance(f0()).logEvent("search_results_view", eventParams);
        SearchQuery searchObject = this.searchParams;
        l.c(searchObject);
        // A postcode parameter decides which location event is logged.
        if (searchObject.parameters.containsKey("s[close_to_postcode]")) {
            FirebaseAnalytics.getInstance(f0()).logEvent("search_with_location", null);
        } else {
            FirebaseAnalytics.getInstance(f0()).logEvent("search_without_location", null);
        }

        this.updateSaveButtonVisibility();
        // The last cached search and its results are cleared on each entry to this screen.
        SearchCache.lastSearch = null;
        SearchCache.lastResults = null;
        SearchQuery countQuery = this.searchParams;
        if (countQuery != null) {
            SearchRequests
                    .requestCarsInSearchCount(countQuery, new SearchResultsListener(this));
        }

        SearchQuery receiverQuery = this.searchParams;
        if (receiverQuery != null) {
            this.locationReceiver = new TaggedHolder(f0(), receiverQuery);
        }

        this.imageLoaderHelper = new U9.c_2(this, null);
    }

    @Override
    public final void loadSearchResults() {
        SearchAgent currentAgent = this.getSearchAgent();
        Integer newCars;
        if (currentAgent != null) {
            newCars = currentAgent.expiresIn;
        } else {
            newCars = null;
        }
        // An agent with a positive new-car count loads that agent's cars, 10 per page, unless a
        // load-more is in progress; otherwise the normal search loads.
        if ((newCars == null ? 0 : newCars.intValue()) > 0 && !this.loadingMore) {
            SearchAgent searchAgent = this.getSearchAgent();
            l.c(searchAgent);
            SearchQuery searchObject = this.searchParams;
            l.c(searchObject);
            HashMap params = new HashMap<>();
            String token = searchAgent.token;
            l.e(token, "searchAgent.token");
            params.put("subscription_token", token);
            params.put("cars_per_page", "10");
            params.put("page", "" + searchObject.pageNumber);
            ResponseListener listener = new ResponseListener();
            listener.fragment = this;
            ApiClient.get("/search_agents/cars", params, listener);
        } else {
            super.loadSearchResults();
        }

    }

    public final SearchAgent getSearchAgent() {
        d_2 property = propertyDelegates[1];
        return (SearchAgent) this.searchAgentDelegate.getValue(property, this);
    }

    public final SearchCriteriaSelection getSearchCriteriaSelection() {
        d_2 property = propertyDelegates[0];
        return (SearchCriteriaSelection) this.searchCriteriaSelectionDelegate.getValue(property, this);
    }

    // The save button is hidden when the search is already saved or subscribed to.
    public final void updateSaveButtonVisibility() {
        boolean hideSaveSearch = this.hideSaveSearch;
        int gone = 8;
        ExtendedFloatingActionButton button = null;
        Boolean isEmailSubscription = null;
        if (hideSaveSearch) {
            MainScreenBinding mainScreenBinding = (MainScreenBinding) this.binding;
            if (mainScreenBinding != null) {
                button = mainScreenBinding.addButton;
            }
            if (button != null) {
                button.setVisibility(8);
            }
            return;
        }
        MainScreenBinding mainScreenBinding = (MainScreenBinding) this.binding;
        if (mainScreenBinding != null) {
            mainScreenBinding.addButton.setOnClickListener(new ActionListener(2, this));
        }
        MainScreenBinding buttonBinding = (MainScreenBinding) this.binding;
        View addButton;
        if (buttonBinding != null) {
            addButton = buttonBinding.addButton;
        } else {
            addButton = null;
        }
        if (addButton != null) {
            SearchCriteriaSelection selection = this.getSearchCriteriaSelection();
            int hidden;
            // Hidden when the selection has an email token, or the agent is a push or email
            // subscription; a null selection or agent counts as not subscribed.
            if (selection != null ? !selection.hasEmailToken().booleanValue() : true) {
                SearchAgent pushAgent = this.getSearchAgent();
                Boolean isPushSubscription;
                if (pushAgent != null) {
                    isPushSubscription = pushAgent.type.equals("Subscriptions::PushSubscription");
                } else {
                    isPushSubscription = null;
                }
                if (isPushSubscription == null ? true : !isPushSubscription.booleanValue()) {
                    SearchAgent emailAgent = this.getSearchAgent();
                    if (emailAgent != null) {
                        isEmailSubscription = emailAgent.type.equals("Subscriptions::EmailSubscription");
                    }
                    if (isEmailSubscription == null ? true : !isEmailSubscription.booleanValue()) {
                        hidden = 0;
                    } else {
                        hidden = 1;
                    }
                } else {
                    hidden = 1;
                }
            } else {
                hidden = 1;
            }
            // hidden 1 means GONE (8), anything else VISIBLE (0).
            addButton.setVisibility(hidden != 1 ? 0 : gone);
        }
    }
}
