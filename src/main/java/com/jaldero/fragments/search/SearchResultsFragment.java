/*
 * Shows a list of search results, either for an ordinary search or, when a saved search agent has
 * new cars, for that agent, and lets the user save the search as an agent. onViewCreated takes the
 * pending agent, criteria and query that other screens leave in static SelectedCarHolder fields,
 * falling back to AppConfig's criteria list. It then builds the header, toolbar, analytics events
 * and a count request. Two observable delegates hold the selected criteria and agent, which
 * loadSearchResults, savePressed, updateSaveButtonVisibility and onDestroy all read. One
 * RefreshReceiver is registered for three broadcasts and unregistered on teardown, and onStart and
 * onStop pair Firebase user-action start and end calls.
 */
package com.jaldero.fragments.search;

import app.listing.OnClickDispatcher;

import app.support.ApiClient;

import search.ui.SearchDeferredAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.main.AppConfig;
import app.main.AppRateState;
import app.main.CountryUtil;
import app.criteria.CriteriaParser;
import com.criteo.publisher.model.RecentSearchStore;
import core.ResponseListener;

import kotlin.reflect.KProperty;

import search.SearchSession;
import search.SearchQuery;
import search.AuthToken;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.jaldero.lib.AUImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldero.fragments.BaseSearchResultsFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;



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

import app.searchagent.TokenRepository;
import app.searchagent.SearchAgentCallbacks;

import app.library.TaggedWrapper;

import app.bottomsheet.SearchLambda;

import dialogs.SearchAgentDialog;

import app.fendato.TextFormatter;

import cache.SearchCache;

import app.search.SearchRequests;

import search.ui.SearchResultsListener;
import search.ui.SearchComposeLambda;
import search.ui.ConstantProviderKey;
import search.ui.DismissDialogListener;

public final class SearchResultsFragment extends BaseSearchResultsFragment {

    /**
     * Property keys for the two delegates: index 0 is searchCriteriaSelection and index 1 is
     * searchAgent. Every get and set on a delegate passes the matching entry.
     */
    public static final KProperty[] propertyDelegates;

    /**
     * Read from the "hide_filter" argument. When true, the header is built on the plain header
     * layout with no primary view.
     */
    public boolean hideFilter;

    /**
     * Read from the "hide_save_search" argument. When true, updateSaveButtonVisibility hides the
     * save button and returns before attaching its click listener.
     */
    public boolean hideSaveSearch;

    public Toolbar toolbar;

    public boolean loadingMore;

    /**
     * onPause dismisses this sheet if it is still added and then drops the reference.
     */
    public RemoteSortDialogFragment bottomSheet;

    /**
     * Built in onViewCreated only when searchParams is non-null. onStart and onStop read its
     * primary as a Context and its secondary as a Firebase Action.
     */
    public TaggedHolder locationReceiver;

    /**
     * Assigned at the end of onViewCreated and handed to SearchAgentDialog in savePressed.
     */
    public ImageLoader imageLoaderHelper;

    public final ObservableDelegate searchCriteriaSelectionDelegate;

    public final ObservableDelegate searchAgentDelegate;

    /**
     * A single instance is registered for all three TokenRepository actions, so one unregister
     * call removes it from all of them.
     */
    public final RefreshReceiver refreshReceiver;

    static {
        // Both references are stored in propertyDelegates in index order, selection first and
        // agent second.
        MutablePropertyReference1Impl searchCriteriaSelectionProperty = new MutablePropertyReference1Impl(SearchResultsFragment.class, "searchCriteriaSelection",
                "getSearchCriteriaSelection()Lsearch/SearchSession;", 0);
        Reflection.mutableProperty1(searchCriteriaSelectionProperty);
        propertyDelegates = new KProperty[]{searchCriteriaSelectionProperty,
                new MutablePropertyReference1Impl(SearchResultsFragment.class, "searchAgent", "getSearchAgent()Lsearch/AuthToken;",
                0)};
    }

    public SearchResultsFragment() {
        // Both delegates start out holding null. Their values arrive in onViewCreated and
        // savePressed.
        this.searchCriteriaSelectionDelegate = ObservableDelegatesKt.observable(null, new SearchDeferredAction(this, 1));
        this.searchAgentDelegate = ObservableDelegatesKt.observable(null, new SearchDeferredAction(this, 0));
        this.refreshReceiver = new RefreshReceiver(2, this);
    }

    /**
     * Branches on searchParams.changed. When true, it makes sure a criteria selection exists,
     * publishes it, records the criteria list as a recent search with true, hides the add button
     * and opens SearchAgentDialog. When false, it shows an alert built from string resources whose
     * only button dismisses it. searchParams must be non-null, or checkNotNull throws.
     */
    private final void savePressed(View view) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        View addButton = null;
        firebaseAnalytics.logEvent("sr_save_tapped", null);
        SearchQuery searchObject = this.searchParams;
        Intrinsics.checkNotNull(searchObject);
        // checkNotNullExpressionValue throws if changed is a null Boolean, so the flag must be set
        // before save is pressed.
        Boolean supportsSearchAgent = searchObject.changed;
        Intrinsics.checkNotNullExpressionValue(supportsSearchAgent, "searchObject!!.supportsSearchAgent");
        if (supportsSearchAgent.booleanValue()) {
            // Falls back to AppConfig's current criteria only when no selection was set earlier;
            // an existing selection is left untouched.
            if (getSearchCriteriaSelection() == null) {
                SearchSession selection = AppConfig.getSearchCriteria();
                KProperty property = propertyDelegates[0];
                this.searchCriteriaSelectionDelegate.setValue(property, selection);
            }

            // Published through the static holder, which the next onViewCreated reads back into
            // its own selection delegate.
            SelectedCarHolder.criteria = getSearchCriteriaSelection();
            SearchAgentDialog questionDialog = new SearchAgentDialog(this, this.imageLoaderHelper);
            questionDialog.searchParams = this.searchParams;
            RecentSearchStore.addSearchCriterias(AppConfig.getSearchCriteriaList(), true);
            // The add button is set to GONE (8) here, before the Play services check below runs.
            MainScreenBinding mainScreenBinding = (MainScreenBinding) binding;
            if (mainScreenBinding != null) {
                addButton = mainScreenBinding.addButton;
            }
            if (addButton != null) {
                addButton.setVisibility(8);
            }

            Context context = requireContext();
            // The dialog is only shown when Google Play services are available.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                // The dialog's own selection delegate, at its index 0, is given this fragment's
                // current selection before the dialog is shown.
                SearchSession selection = getSearchCriteriaSelection();
                KProperty property = SearchAgentDialog.propertyDelegates[0];
                questionDialog.searchCriteriaSelectionDelegate.setValue(property, selection);
                questionDialog.show(getParentFragmentManager(), "");
            }
        } else {
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(requireContext());
            errorDialog.setTitle(2131886737);
            errorDialog.setMessage(2131886571);
            errorDialog.setPositiveButton(getString(2131886609), new DismissDialogListener());
            errorDialog.show();
        }
    }

    /**
     * Static entry point that takes the fragment explicitly and only forwards the clicked view to
     * savePressed.
     */
    public static void onSaveClicked(SearchResultsFragment this_, View it) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.savePressed(it);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the shared image loader's memory cache when this fragment is destroyed.
        AUImageLoader.getIntance(requireContext()).clearMemoryCache();
        SearchSession selection = getSearchCriteriaSelection();
        if (selection != null) {
            ArrayList entries = TokenRepository.searchAgents;
            AuthToken searchAgent = selection.getAuthToken();
            // Marks the search agent's results as viewed on the server.
            if (searchAgent != null && searchAgent.expiresIn.intValue() > 0) {
                searchAgent.expiresIn = 0;
                SearchAgentCallbacks metadata = new SearchAgentCallbacks(1, 2);
                HashMap params = new HashMap<>();
                // When both tokens exist, the email token wins: push_token is read first and then
                // replaced by email_token if present. With neither token, token stays null and no
                // request is sent.
                String token;
                if (selection.getAgentConfigValue("push_token") != null) {
                    token = selection.getAgentConfigValue("push_token");
                } else {
                    token = null;
                }
                if (selection.getAgentConfigValue("email_token") != null) {
                    token = selection.getAgentConfigValue("email_token");
                }
                AuthToken currentAgent = selection.getAuthToken();
                if (currentAgent != null && token != null) {
                    params.put("subscription_tokens[]", token);
                    // The agent's value is stored through CountryUtil.setCountry, and the country
                    // is then read back for the postApi call.
                    CountryUtil.setCountry(currentAgent.value);
                    ApiClient.postApi("/search_agents/mark_as_viewed", CountryUtil.getCountry(), params,
                            new TaggedWrapper(22, metadata));
                }
            }
        }
        // The refresh receiver registered in onViewCreated is also unregistered here.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops broadcasts from reaching the fragment
        // once its view is gone; onDestroy makes the same call again.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.refreshReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses the sort bottom sheet only if it is still added, then clears the field so a
        // later pause does nothing.
        Fragment sheet = this.bottomSheet;
        if (sheet != null && sheet.isAdded()) {
            DialogFragment bottomSheetFragment = this.bottomSheet;
            if (bottomSheetFragment != null) {
                bottomSheetFragment.dismiss();
            }
            this.bottomSheet = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        TaggedHolder receiver = this.locationReceiver;
        if (receiver != null) {
            // Starts the Firebase user action held by locationReceiver, and onStop ends the same
            // action. Nothing happens when onViewCreated had no query from which to build the
            // holder.
            Action callback = (Action) receiver.secondary;
            if (callback != null) {
                FirebaseUserActions.getInstance((Context) receiver.primary).start(callback);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        TaggedHolder receiver = this.locationReceiver;
        if (receiver != null) {
            Action callback = (Action) receiver.secondary;
            if (callback != null) {
                // Ends the action started in onStart, using the same context and Action.
                FirebaseUserActions.getInstance((Context) receiver.primary).end(callback);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A pending agent left by the previous screen is copied into the delegate and then cleared
        // from the holder, so it applies to only one results screen.
        AuthToken pendingAgent = SelectedCarHolder.selectedAuthToken;
        KProperty[] properties = SearchResultsFragment.propertyDelegates;
        KProperty searchAgentProperty = properties[1];
        this.searchAgentDelegate.setValue(searchAgentProperty, pendingAgent);
        SelectedCarHolder.selectedAuthToken = null;
        // The pending criteria are taken without being cleared. If none were left, a new
        // SearchSession is built from AppConfig's criteria list through CriteriaParser.toSession
        // with FALSE.
        SearchSession pendingSelection = SelectedCarHolder.criteria;
        KProperty selectionProperty = properties[0];
        ObservableDelegate selectionDelegate = this.searchCriteriaSelectionDelegate;
        selectionDelegate.setValue(selectionProperty, pendingSelection);
        if (getSearchCriteriaSelection() == null) {
            HashMap session = CriteriaParser.toSession(AppConfig.getSearchCriteriaList(), Boolean.FALSE);
            SearchSession selection = new SearchSession();
            selection.session = session;
            selectionDelegate.setValue(properties[0], selection);
        }
        // A pending query is preferred over one built from the criteria list by
        // ApiClient.toSearchObject, and the holder is cleared afterwards. The agent, selection and
        // query are all set before super.onViewCreated runs.
        if ((this.searchParams = SelectedCarHolder.query) == null) {
            this.searchParams = ApiClient.toSearchObject(AppConfig.getSearchCriteriaList());
        }
        SelectedCarHolder.query = null;
        super.onViewCreated(view, savedInstanceState);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
        IntentFilter filter = new IntentFilter(TokenRepository.loadedAction);
        RefreshReceiver receiver = this.refreshReceiver;
        // One receiver listens for refresh, saved and changed broadcasts; it is unregistered when
        // the view is destroyed.
        broadcastManager.registerReceiver(receiver, filter);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter(TokenRepository.addedAction));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter(TokenRepository.unsubscribedAction));
        Bundle arguments = getArguments();
        // When the fragment has no arguments, both flags default to false.
        this.hideFilter = arguments != null ? arguments.getBoolean("hide_filter") : false;
        Bundle saveArguments = getArguments();
        this.hideSaveSearch = saveArguments != null ? saveArguments.getBoolean("hide_save_search") : false;
        MainScreenBinding mainScreenBinding = (MainScreenBinding) this.binding;
        if (mainScreenBinding != null) {
            ListItemBinding headerLayout;
            SearchListBinding searchLayout;
            // With hideFilter, the header uses headerLayout's root and title and no primary view.
            // Otherwise it uses the search layout's container, primary and secondary views.
            SearchHeader searchHeader = this.hideFilter
                    ? new SearchHeader(requireContext(), (ConstraintLayout) (headerLayout = mainScreenBinding.headerLayout).root,
                            null, (LinearLayout) headerLayout.title, this)
                    : new SearchHeader(requireContext(), (ConstraintLayout) (searchLayout = mainScreenBinding.searchLayout).containerView,
                            (LinearLayout) searchLayout.primaryView, (LinearLayout) searchLayout.secondaryView, this);
            // 60 dp and 80 dp are converted to pixels using the display density; at density 2.0
            // that is 120 px top and 160 px bottom. Turning off clipToPadding lets rows scroll
            // into that padding instead of being cut at its edge.
            int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0F, requireActivity().getResources().getDisplayMetrics());
            int bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.0F, requireActivity().getResources().getDisplayMetrics());
            RecyclerView itemList = mainScreenBinding.itemList;
            itemList.setPadding(0, topPadding, 0, bottomPadding);
            itemList.setClipToPadding(false);
            KProperty stateProperty = SearchHeader.properties[0];
            Boolean state = Boolean.FALSE;
            // The header's observable state is set to FALSE once it is built.
            searchHeader.state.setValue(stateProperty, state);
        }

        // Any exception during navigation and toolbar setup is caught and dropped, so the rest of
        // onViewCreated still runs, possibly with toolbar never assigned.
        try {
            NavController navController = NavHostFragment.findNavController(this);
            NavGraph graph = navController.getGraph();
            HashSet topLevelDestinations = new HashSet<>();
            int graphConstant = graph.getStartDestinationId();
            // The top-level set holds the id that NavGraph.findStartDestination resolves. When the
            // start destination is itself a nested graph, this is that graph's innermost start
            // destination rather than the outer graph's start id.
            topLevelDestinations.add(NavGraph.findStartDestination(graph).getId());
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
                navController.addOnDestinationChangedListener(new h2.a(navigationIcon, topAppBarConfiguration));
                navigationIcon.setNavigationOnClickListener(new OnClickDispatcher(navController, 10, topAppBarConfiguration));
            }

            Toolbar titleToolbar = this.toolbar;
            if (titleToolbar != null) {
                // The static carsCount string becomes the title. TextFormatter.emptyToNull turns
                // an empty value into null, and null falls back to a string resource.
                String carsCount = SearchQuery.carsCount;
                Intrinsics.checkNotNullExpressionValue(carsCount, "carsCount");
                String str = TextFormatter.emptyToNull(carsCount);
                titleToolbar.setTitle(str == null ? getString(2131886673) : str);
            }

            View toolbarView = this.toolbar;
            if (toolbarView != null) {
                // 0 is View.VISIBLE.
                toolbarView.setVisibility(0);
            }
        } catch (Exception ignore) {
        }

        // Records the criteria list as a recent search with false, whereas savePressed passes
        // true.
        RecentSearchStore.addSearchCriterias(AppConfig.getSearchCriteriaList(), false);
        this.resetSearch();
        AUImageLoader.getIntance(requireContext());
        this.carClickListener = new SearchComposeLambda(0, this);
        this.adapterListener = new SearchLambda(11, this);
        AppRateState rateState = AppRateState.INSTANCE;
        // The search counter grows only while isFirstTime is set, but the rate state is saved on
        // every view creation.
        if (rateState.isFirstTime) {
            rateState.searchesSinceFirstUse = rateState.searchesSinceFirstUse.intValue() + 1;
        }
        rateState.saveAll();

        Bundle eventParams = new Bundle();
        eventParams.putString("origin", "Android");
        FirebaseAnalytics.getInstance(requireContext()).logEvent("search_results_view", eventParams);
        SearchQuery searchObject = this.searchParams;
        Intrinsics.checkNotNull(searchObject);
        // Chooses the location event by whether the query's params contain the
        // "s[close_to_postcode]" key; for example, a postcode search logs search_with_location.
        if (searchObject.params.containsKey("s[close_to_postcode]")) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("search_with_location", null);
        } else {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("search_without_location", null);
        }

        this.updateSaveButtonVisibility();
        // The cached last search and its results are cleared each time a results view is created.
        SearchCache.lastSearch = null;
        SearchCache.lastResults = null;
        SearchQuery countQuery = this.searchParams;
        if (countQuery != null) {
            // The count result is delivered to a SearchResultsListener bound to this fragment.
            SearchRequests
                    .requestCarsInSearchCount(countQuery, new SearchResultsListener(this));
        }

        SearchQuery receiverQuery = this.searchParams;
        if (receiverQuery != null) {
            // Rebuilt on every view creation from the current context and query, replacing any
            // earlier holder that onStart and onStop would have used.
            this.locationReceiver = new TaggedHolder(requireContext(), receiverQuery);
        }

        this.imageLoaderHelper = AUImageLoader.getIntance(requireContext());
    }

    @Override
    public final void loadSearchResults() {
        // Agent results come from /search_agents/cars only when the agent has a positive expiresIn
        // and no load-more is running; otherwise the base class's search runs. For example,
        // expiresIn 5 and pageNumber 2 send subscription_token, cars_per_page "10" and page "2".
        AuthToken currentAgent = this.getSearchAgent();
        Integer newCars;
        if (currentAgent != null) {
            newCars = currentAgent.expiresIn;
        } else {
            newCars = null;
        }
        if ((newCars == null ? 0 : newCars.intValue()) > 0 && !this.loadingMore) {
            AuthToken searchAgent = this.getSearchAgent();
            Intrinsics.checkNotNull(searchAgent);
            SearchQuery searchObject = this.searchParams;
            Intrinsics.checkNotNull(searchObject);
            HashMap params = new HashMap<>();
            String token = searchAgent.token;
            Intrinsics.checkNotNullExpressionValue(token, "searchAgent.token");
            params.put("subscription_token", token);
            params.put("cars_per_page", "10");
            params.put("page", "" + searchObject.pageNumber);
            ResponseListener listener = new ResponseListener();
            // The listener holds this fragment so the fetched page can be delivered back to it.
            listener.fragment = this;
            ApiClient.fetchApi("/search_agents/cars", params, listener);
        } else {
            super.loadSearchResults();
        }

    }

    public final AuthToken getSearchAgent() {
        // Reads through delegate index 1. The value is null until onViewCreated copies in a
        // pending agent, and it stays null if none was pending.
        KProperty property = propertyDelegates[1];
        return (AuthToken) this.searchAgentDelegate.getValue(property, this);
    }

    public final SearchSession getSearchCriteriaSelection() {
        // Reads through delegate index 0. After onViewCreated it holds either the pending criteria
        // or a session built from AppConfig's criteria list.
        KProperty property = propertyDelegates[0];
        return (SearchSession) this.searchCriteriaSelectionDelegate.getValue(property, this);
    }

    // The save button is hidden when the search is already saved or subscribed to.
    public final void updateSaveButtonVisibility() {
        // When hideSaveSearch is set, the button goes GONE and the method returns early, so no
        // click listener is attached.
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
            // The click listener is attached on every call that reaches this point, replacing any
            // listener set earlier.
            mainScreenBinding.addButton.setOnClickListener(new OnClickDispatcher(2, this));
        }
        MainScreenBinding buttonBinding = (MainScreenBinding) this.binding;
        View addButton;
        if (buttonBinding != null) {
            addButton = buttonBinding.addButton;
        } else {
            addButton = null;
        }
        if (addButton != null) {
            // The button is visible (hidden = 0) only when the selection is missing or has no
            // email token, and the agent is missing or of neither subscription type. For example,
            // an agent of type "Subscriptions::PushSubscription" gives hidden = 1, which sets
            // visibility 8 (GONE).
            SearchSession selection = this.getSearchCriteriaSelection();
            int hidden;
            if (selection != null ? !selection.hasEmailToken().booleanValue() : true) {
                AuthToken pushAgent = this.getSearchAgent();
                Boolean isPushSubscription;
                if (pushAgent != null) {
                    isPushSubscription = pushAgent.type.equals("Subscriptions::PushSubscription");
                } else {
                    isPushSubscription = null;
                }
                if (isPushSubscription == null ? true : !isPushSubscription.booleanValue()) {
                    AuthToken emailAgent = this.getSearchAgent();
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
            addButton.setVisibility(hidden != 1 ? 0 : gone);
        }
    }
}
