/*
 * Edits car search criteria, keeps a count of matching cars up to date and opens the results
 * screen. The criteria list lives in SearchRepository, and the current SearchSession is kept in
 * searchCriteriaSelection and mirrored into SearchState. onViewCreated registers for country
 * changes and onDestroy unregisters. onPause and search() write the list back through
 * saveSearchCriteria. The two delegated properties pass every assignment to SearchFiltersAction,
 * and the subscription switch is driven through willSubscribeToThisSearch.
 */
package com.jaldero.fragments

import adapters.ClickHandler
import app.listing.SearchFilterAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.ApiClient
import app.search.fragment.BaseFragment
import app.search.fragment.ResetFiltersDialogListener
import app.search.fragment.SearchFiltersAction
import app.search.fragment.SearchFragmentClickListener
import app.search.fragment.SearchToggleListener
import app.bottomsheet.SearchLambda
import com.jaldero.R
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.criteria.CriteriaParser
import com.criteo.publisher.model.RecentSearchStore
import app.search.fragment.SearchFiltersBindingInflater
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ui.binding.ToolbarScreenBinding
import app.search.CompletionCallback
import app.search.MessageCallback
import app.search.SearchRequests as ResultCounter
import app.main.CountryChangeListener
import app.main.CountryUtil
import manager.SearchEventListener
import app.main.AppConfig as SearchRepository
import app.main.SearchSelectionListener
import app.filter.ObservableDelegatesKt
import app.filter.SearchCriteria
import model.SearchEvent
import presenters.SearchPresenter
import app.util5.UiUtils.Companion as LoadingIndicator
import search.SearchQuery
import search.SearchSession
import screen.SearchScreenState
import app.ads.SignalsHolder
import billing.SelectedCarHolder as SearchState
import app.searchagent.TokenRepository as SubscriptionManager
import app.task.TaskRunner as FragmentTask
import app.task.TaskRunner as UiTask
import app.navigation.ActionLambda as SubscriptionCallback

class SearchFragment : BaseFragment<ToolbarScreenBinding>(), CompletionCallback, CountryChangeListener,
    MessageCallback, SearchSelectionListener, SearchEventListener {

    /**
     * Set once in onSearchCriteriaChanged and never cleared here, so the automatic switch-off
     * happens at most once per fragment instance.
     */
    var subscriptionReset = false
    var resultsRecyclerView: RecyclerView? = null
    @JvmField var resultsAdapter: SearchFilterAdapter? = null
    /**
     * Null when the fragment has no arguments, and treated as false below.
     */
    var isPopover: Boolean? = null
    @JvmField var presenter: SearchPresenter? = null
    /**
     * Set by onSearchCriteriaChanged. The next onResume then skips the config fetch and clears the
     * flag.
     */
    var criteriaChanged = false

    /**
     * Each assignment goes through the observable delegate, with SearchFiltersAction code 0 as its
     * handler.
     */
    var searchCriteriaSelection: SearchSession? by ObservableDelegatesKt.observable(null, SearchFiltersAction(this, 0))

    /**
     * Each assignment goes through the observable delegate, with SearchFiltersAction code 1 as its
     * handler.
     */
    var willSubscribeToThisSearch: Boolean by ObservableDelegatesKt.observable(false, SearchFiltersAction(this, 1))

    override fun getBindingInflater(): Function1<*, *> =
        SearchFiltersBindingInflater.INSTANCE

    override fun onDestroy() {
        super.onDestroy()
        // Undoes CountryUtil.addListener from onViewCreated, so country changes stop reaching a
        // destroyed fragment.
        val listeners = CountryUtil.listeners
        if (listeners.contains(this)) {
            listeners.remove(this)
        }
        SearchScreenState.isActive = false
    }

    override fun onPause() {
        super.onPause()
        // Persists the edited criteria whenever the screen is left.
        saveSearchCriteria()
        SearchScreenState.isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Returning from a criteria edit skips the config refetch once. Any other resume fetches
        // it again.
        if (!criteriaChanged) {
            ApiClient.fetchAppConfig(SignalsHolder(false, this))
        }
        criteriaChanged = false
        searchCriteriaSelection = SearchState.criteria
        // A selection with an email token turns the switch on. A null selection or one without a
        // token turns it off.
        willSubscribeToThisSearch = searchCriteriaSelection?.hasEmailToken() ?: false
        clearSearchText()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        searchCriteriaSelection = SearchState.criteria

        val arguments = arguments

        this.isPopover = arguments?.getBoolean("is_popover")

        val searchButton = view.findViewById<View>(R.id.search_button) as AppCompatButton
        searchButton.text = ""

        // The overlay is shown before the config request that follows.
        LoadingIndicator.inflateOverlay(activity)
        ApiClient.fetchAppConfig(SignalsHolder(false, this))
        CountryUtil.addListener(this)
        SearchScreenState.isActive = true
        setupSubscriptionSwitch()
        clearSearchText()

        searchButton.setOnClickListener(SearchFragmentClickListener(this, 0))

        val isPopover = this.isPopover == true
        val binding = binding
        if (binding != null) {
            val rootdLayout = binding.container

            val toolbar = binding.toolbar
            // In a popover the container is shown and the title and icon get click handlers.
            // Otherwise the container is hidden and the toolbar gets the search menu, title and
            // clear action.
            if (isPopover) {
                rootdLayout.visibility = View.VISIBLE
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.title.setOnClickListener(SearchFragmentClickListener(this, 1))
                binding.icon.setOnClickListener(SearchFragmentClickListener(this, 2))
            } else {
                toolbar.setBackgroundColor(Color.parseColor("#01acdb"))
                rootdLayout.visibility = View.GONE
                toolbar.inflateMenu(R.menu.search_menu)
                toolbar.setTitle(requireContext().getString(R.string.poskloub_old_search))

                val clearButton = toolbar.getMenu().findItem(R.id.clear_button)
                // The clear action's click handler gets the menu item it belongs to.
                clearButton.actionView?.setOnClickListener(ClickHandler(this, 22, clearButton))
            }
        }

        willSubscribeToThisSearch = searchCriteriaSelection?.hasEmailToken() ?: false
        // Created last, after the switch and views are set up.
        presenter = SearchPresenter(this, this)
    }

    override fun onDone() {
        activity?.runOnUiThread(FragmentTask(19, this))
    }

    override fun onCriteriaSelected(search: SearchCriteria?) {
        onSearchCriteriaChanged(search)
    }

    override fun onMessage(message: String?) {
        activity?.runOnUiThread(UiTask(this, 17, message))
    }

    override fun onSearchEvent(event: SearchEvent?) {
    }

    /**
     * Reposts the same task as onDone and asks again for the car count, so it follows the new
     * country.
     */
    override fun onCountryChanged(countryCode: String?) {
        activity?.runOnUiThread(FragmentTask(19, this))
        ResultCounter.requestCarsInSearchCount(getSearchCriteria(), this)
    }

    /**
     * Yes and No both go to ResetFiltersDialogListener, with codes 0 and 1 to tell them apart.
     */
    fun showConfirmDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.confirm_search_on_popover_title)
        builder.setMessage(R.string.confirm_search_on_popover_message)
        val listener1 = ResetFiltersDialogListener(this, 0)
        builder.setPositiveButton(R.string.yes, listener1)
        val listener2 = ResetFiltersDialogListener(this, 1)
        builder.setNegativeButton(R.string.no, listener2)
        builder.create().show()
    }

    fun onSearchCriteriaChanged(search: SearchCriteria?) {

        criteriaChanged = true
        // Matches by name, and takeIf turns the -1 of no match into null. For example, with
        // criteria [A, B, C] and an incoming B, index 1 is replaced and only that row is redrawn.
        // With duplicate names, only the first match changes.
        val selectionIndex = (SearchRepository.getSearchCriteriaList() as ArrayList<SearchCriteria>?)
            ?.indexOfFirst { it.getName() == search?.getName() }
            ?.takeIf { it >= 0 }
        if (selectionIndex != null) {
            if (search != null) {
                SearchRepository.getSearchCriteriaList()?.set(selectionIndex, search)
                resultsAdapter?.notifyItemChanged(selectionIndex)
            }
        }
        val binding = this.binding
        if (binding != null) {
            // Without an activity the method returns here, before the subscription reset and the
            // count request.
            val context = activity ?: return
            // Play Services counts as available only when the check returns 0 (success). Otherwise
            // the header is hidden and the subscription reset below is skipped.
            val isPermit = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
            val budgetLimitView = binding.header.root as ConstraintLayout
            if (!isPermit) {
                budgetLimitView.visibility = View.GONE
                clearSearchText()
                return
            }
            // Fades the header in only when it was hidden, going from alpha 0 to 1 and sliding it
            // to translationY 0.
            if (budgetLimitView.visibility == View.GONE) {
                budgetLimitView.visibility = View.VISIBLE
                budgetLimitView.alpha = 0f
                budgetLimitView.animate().translationY(0f).alpha(1f).setListener(null)
            }
        }
        // A selection that is already subscribed turns the switch off once.
        if (searchCriteriaSelection?.hasEmailToken() == true && !subscriptionReset) {
            subscriptionReset = true
            willSubscribeToThisSearch = false
        }
        clearSearchText()
    }

    /**
     * Builds a fresh query from the current list on every call, so it always reflects the latest
     * edits.
     */
    fun getSearchCriteria(): SearchQuery {
        return ApiClient.toSearchObject(SearchRepository.getSearchCriteriaList())
    }

    /**
     * saveSearchCriteria runs first and assigns a new selection, so both `!!` reads below see a
     * non-null session built from the current list.
     */
    fun search(view: View) {
        saveSearchCriteria()
        val willSubscribe = willSubscribeToThisSearch
        if (willSubscribe) {
            val selection = searchCriteriaSelection!!
            RecentSearchStore.addSearchCriterias(SearchRepository.getSearchCriteriaList(), true)
            // An empty session is not registered as a search agent. Inside this branch
            // shouldSubscribe is always true.
            val isSaved = selection.session.isEmpty()
            val shouldSubscribe = !isSaved
            if (!isSaved) {
                val flcQuery = getSearchCriteria()
                SubscriptionManager.addSearchAgent(SubscriptionCallback(this, 24, selection), selection, flcQuery, shouldSubscribe)
            }
        }
        val selection = searchCriteriaSelection!!
        selection.hasEmailToken()

        val bundle = bundleOf("source" to "new")
        bundle.putString("search_term", getSearchCriteria().getParams().toString())
        val activity = activity
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).logEvent("new_search_made", bundle)
        }

        // The session and selection are stored in the shared holders before navigation.
        SearchRepository.searchCriteriaMap = selection.session
        SearchState.criteria = selection
        val resultsArguments = bundleOf("hide_filter" to false)
        val arguments = arguments
        // A popover returns to the screen that opened it. Otherwise the results screen opens with
        // the filter shown.
        if (arguments?.getBoolean("is_popover") == true) {
            findNavController().navigateUp()
        } else {
            findNavController().navigate(R.id.show_results, resultsArguments)
        }
    }

    /**
     * Does nothing before the binding exists. Each call clears the text and stored query and sends
     * a new count request, and it is called from resume, view creation and every criteria change.
     */
    fun clearSearchText() {
        val binding = this.binding
        if (binding != null) {
            binding.actionButton.setText("")
            SearchQuery.lastQuery = ""
            ResultCounter.requestCarsInSearchCount(getSearchCriteria(), this)
        }
    }

    /**
     * Converts the list into a new SearchSession and writes it to the observed selection,
     * SearchState and SearchRepository, so all three hold the same criteria.
     */
    fun saveSearchCriteria() {
        val criteria = CriteriaParser.toSession(SearchRepository.getSearchCriteriaList(), false)
        val selection = SearchSession()
        selection.session = criteria
        searchCriteriaSelection = selection
        SearchState.query = getSearchCriteria()
        SearchRepository.searchCriteriaMap = criteria
    }

    fun initResultsRecyclerView() {
        val found = view?.findViewById<View>(R.id.search_results)
        // The safe cast leaves the field null if the view is missing or is not a RecyclerView.
        resultsRecyclerView = found as? RecyclerView

        val activity1 = activity
        if (activity1 != null) {
            resultsAdapter = SearchFilterAdapter(activity1, SearchLambda(19, this))
        }

        val item = LinearLayoutManager(activity, 1, false)
        resultsRecyclerView?.layoutManager = item
        resultsRecyclerView?.adapter = resultsAdapter

        resultsAdapter?.fragment = this
    }

    fun setupSubscriptionSwitch() {
        val atd = binding
        if (atd != null) {
            val activity = activity
            // Counts as unavailable when there is no activity, as well as when the Play Services
            // check fails.
            val servicesAvailable = activity != null && GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0

            val budgetBinding = atd.header
            if (!servicesAvailable) {
                (budgetBinding.root as ConstraintLayout).visibility = View.GONE
                return
            }
            (budgetBinding.label as TextView).visibility = View.GONE
            (budgetBinding.secondaryView as TextView).text = requireContext().getString(R.string.do_not_send_notifications)
            val budgetLimitSwitch = budgetBinding.contentView as SwitchCompat
            // The listener is attached before isChecked is set below, so setting the initial state
            // also reaches SearchToggleListener whenever it changes the switch.
            budgetLimitSwitch.setOnCheckedChangeListener(SearchToggleListener(this, atd))
            activity?.runOnUiThread(UiTask(this, 16, atd))

            budgetLimitSwitch.isChecked = willSubscribeToThisSearch
        }
    }
}
