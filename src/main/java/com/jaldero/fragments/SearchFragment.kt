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
import api.ApiClient
import app.search.fragment.BaseFragment
import app.search.fragment.ResetFiltersDialogListener
import app.search.fragment.SearchFiltersAction
import app.search.fragment.SearchFragmentClickListener
import app.search.fragment.SearchToggleListener
import app.bottomsheet.SearchLambda
import com.jaldero.R
import com.google.firebase.analytics.FirebaseAnalytics
import ui.binding.ToolbarScreenBinding
import app.search.CompletionCallback
import app.search.MessageCallback
import listeners.ResultCounter
import app.main.CountryChangeListener
import app.main.CountryUtil
import manager.SearchEventListener
import manager.SearchRepository
import app.main.SearchSelectionListener
import app.filter.ObservableDelegatesKt
import model.SearchCriteria
import model.SearchEvent
import presenters.SearchPresenter
import progress.LoadingIndicator
import search.SearchQuery
import search.SearchSession
import screen.SearchScreenState
import app.ads.SignalsHolder
import search.SearchState
import subscriptions.SubscriptionManager
import tasks.FragmentTask
import uitasks.UiTask
import utils.StringUtils
import utils.SubscriptionCallback

/**
 * Search criteria screen, used either as a full page or as a popover. It keeps the current
 * selection in step with SearchState and SearchRepository, and decides whether to subscribe before
 * showing results.
 */
class SearchFragment : BaseFragment<ToolbarScreenBinding>(), CompletionCallback, CountryChangeListener,
    MessageCallback, SearchSelectionListener, SearchEventListener {

    var subscriptionReset = false
    var resultsRecyclerView: RecyclerView? = null
    var resultsAdapter: SearchFilterAdapter? = null
    var isPopover: Boolean? = null
    var presenter: SearchPresenter? = null
    var criteriaChanged = false

    /**
     * Assigning either property triggers its SearchFiltersAction, so plain assignments here also
     * run UI updates.
     */
    var searchCriteriaSelection: SearchSession? by ObservableDelegatesKt.observable(null, SearchFiltersAction(this, 0))

    var willSubscribeToThisSearch: Boolean by ObservableDelegatesKt.observable(false, SearchFiltersAction(this, 1))

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ToolbarScreenBinding =
        ToolbarScreenBinding::inflate

    override fun P() {
        g0 = true
        val listeners = CountryUtil.listeners
        // Unregisters from country changes so the listener list does not keep a detached fragment.
        if (listeners.contains(this)) {
            listeners.remove(this)
        }
        SearchScreenState.isActive = false
    }

    override fun V() {
        g0 = true
        saveSearchCriteria()
        SearchScreenState.isActive = false
    }

    override fun W() {
        g0 = true
        // A resume that follows a criteria change skips the extra signals request. The flag is
        // reset so the next plain resume fetches again.
        if (!criteriaChanged) {
            ApiClient.execute(SignalsHolder(false, this))
        }
        criteriaChanged = false
        searchCriteriaSelection = SearchState.selection
        // A null selection counts as not subscribed.
        willSubscribeToThisSearch = searchCriteriaSelection?.isSubscribed() ?: false
        clearSearchText()
    }

    override fun a0(view: View, bundle: Bundle?) {
        searchCriteriaSelection = SearchState.selection

        val arguments = f

        this.isPopover = arguments?.getBoolean("is_popover")

        val searchButton = view.findViewById<View>(R.id.search_button) as AppCompatButton
        searchButton.text = ""

        LoadingIndicator.show(v())
        ApiClient.execute(SignalsHolder(false, this))
        CountryUtil.addListener(this)
        SearchScreenState.isActive = true
        setupSubscriptionSwitch()
        clearSearchText()

        searchButton.setOnClickListener(SearchFragmentClickListener(this, 0))

        // A null isPopover counts as not a popover, and so does a missing argument.
        val isPopover = this.isPopover == true
        val binding = binding
        if (binding != null) {
            val rootdLayout = binding.popoverHeader

            val toolbar = binding.toolbar
            // The popover shows its own header with cancel and done buttons. The full screen uses
            // the toolbar menu with a clear button instead.
            if (isPopover) {
                rootdLayout.visibility = View.VISIBLE
                toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.cancelButton.setOnClickListener(SearchFragmentClickListener(this, 1))
                binding.doneButton.setOnClickListener(SearchFragmentClickListener(this, 2))
            } else {
                toolbar.setBackgroundColor(Color.parseColor("#01acdb"))
                rootdLayout.visibility = View.GONE
                toolbar.m(R.menu.search_menu)
                toolbar.setTitle(A().getString(R.string.poskloub_old_search))

                val clearButton = toolbar.getMenu().findItem(R.id.clear_button)
                clearButton.actionView?.setOnClickListener(ClickHandler(this, 22, clearButton))
            }
        }

        willSubscribeToThisSearch = searchCriteriaSelection?.isSubscribed() ?: false
        presenter = SearchPresenter(this, this)
    }

    override fun onComplete(result: String?) {
        ApiClient.execute(SignalsHolder(false, this))
    }

    override fun selectionDidChange(search: SearchCriteria?) {
        onSearchCriteriaChanged(search)
    }

    override fun message(message: String?) {
        v()?.runOnUiThread(UiTask(this, 17, message))
    }

    override fun onSearchEvent(event: SearchEvent?) {
    }

    override fun onCountryChange() {
        v()?.runOnUiThread(FragmentTask(19, this))
        ResultCounter.count(getSearchCriteria(), this)
    }

    fun showConfirmDialog() {
        val builder = a7.b_2(f0())
        val params = builder.c as k.d_2
        params.d = params.a.getText(R.string.confirm_search_on_popover_title)
        params.f = params.a.getText(R.string.confirm_search_on_popover_message)
        val listener1 = ResetFiltersDialogListener(this, 0)
        params.g = params.a.getText(R.string.yes)
        params.h = listener1
        val listener2 = ResetFiltersDialogListener(this, 1)
        params.i = params.a.getText(R.string.no)
        params.j = listener2
        builder.e().show()
    }

    fun onSearchCriteriaChanged(search: SearchCriteria?) {

        criteriaChanged = true
        // Finds the stored search with the same id. A value of -1 becomes null, so an unknown
        // search is never written back or refreshed.
        val selectionIndex = SearchRepository.getSearches()
            ?.indexOfFirst { it.id() == search?.id() }
            ?.takeIf { it >= 0 }
        if (selectionIndex != null) {
            if (search != null) {
                SearchRepository.getSearches()?.set(selectionIndex, search)
                resultsAdapter?.e(selectionIndex)
            }
        }
        val binding = this.binding
        if (binding != null) {
            // Without an activity the method returns early, so the subscription reset and the text
            // clearing below are skipped.
            val context = v() ?: return
            // The notification settings only show when this availability check returns 0.
            // Otherwise they are hidden and the method ends.
            val isPermit = g6.e_2.d.c(context, g6.f_2.a_2) == 0
            val budgetLimitView = binding.notificationSettings.container as ConstraintLayout
            if (!isPermit) {
                budgetLimitView.visibility = View.GONE
                clearSearchText()
                return
            }
            // Only a hidden panel is faded in, so repeated changes don't restart the animation.
            if (budgetLimitView.visibility == View.GONE) {
                budgetLimitView.visibility = View.VISIBLE
                budgetLimitView.alpha = 0f
                budgetLimitView.animate().translationY(0f).alpha(1f).setListener(null)
            }
        }
        // A selection that is already subscribed turns the switch off once.
        if (searchCriteriaSelection?.isSubscribed() == true && !subscriptionReset) {
            subscriptionReset = true
            willSubscribeToThisSearch = false
        }
        clearSearchText()
    }

    fun getSearchCriteria(): SearchQuery {
        return ApiClient.toSearchQuery(SearchRepository.getSearches())
    }

    fun search(view: View) {
        saveSearchCriteria()
        val willSubscribe = willSubscribeToThisSearch
        if (willSubscribe) {
            // Throws if no selection exists while subscribing is on.
            val selection = searchCriteriaSelection!!
            com.criteo.publisher.model.l.d(SearchRepository.getSearches(), true)
            val isSaved = selection.isSaved()
            val shouldSubscribe = !isSaved
            // Only searches not yet saved are subscribed, so a saved search is not subscribed
            // twice.
            if (!isSaved) {
                val flcQuery = getSearchCriteria()
                SubscriptionManager.subscribe(SubscriptionCallback(this, 24, selection), selection, flcQuery, shouldSubscribe)
            }
        }
        val selection = searchCriteriaSelection!!
        selection.isSubscribed()

        val bundle = StringUtils.bundleWith("source", "new")
        bundle.putString("search_term", getSearchCriteria().queryParameters().toString())
        val activity = v()
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).logEvent("new_search_made", bundle)
        }

        // The repository and SearchState are updated before navigating, so the results screen
        // reads this selection.
        SearchRepository.updateSelection(selection.criteria)
        SearchState.filters = selection.toFilters()
        SearchState.selection = selection
        val resultsArguments = SearchState.bundleOf("hide_filter" to false)
        val arguments = f
        // A popover just closes back to its caller. The full screen moves to the results with the
        // filter shown.
        if (arguments?.getBoolean("is_popover") == true) {
            Jd.a.n(this).o()
        } else {
            Jd.a.n(this).m(R.id.show_results, resultsArguments)
        }
    }

    fun clearSearchText() {
        val binding = this.binding
        if (binding != null) {
            binding.resultText.setText("")
            // Resetting the shared search text also recounts results for the current criteria.
            SearchQuery.searchText = ""
            ResultCounter.count(getSearchCriteria(), this)
        }
    }

    /**
     * Builds a new session from the repository searches and replaces the current selection.
     * Because of the observable delegate this also runs the selection action.
     */
    fun saveSearchCriteria() {
        val criteria = com.criteo.publisher.model.l.z(SearchRepository.getSearches(), false)
        val selection = SearchSession()
        selection.criteria = criteria
        searchCriteriaSelection = selection
        SearchState.searchQuery = getSearchCriteria()
        SearchRepository.updateSelection(criteria)
    }

    fun initResultsRecyclerView() {
        val found = i0?.findViewById<View>(R.id.search_results)
        resultsRecyclerView = found as? RecyclerView

        val activity1 = v()
        if (activity1 != null) {
            resultsAdapter = SearchFilterAdapter(activity1, SearchLambda(19, this))
        }

        val item = LinearLayoutManager(1)
        resultsRecyclerView?.layoutManager = item
        resultsRecyclerView?.adapter = resultsAdapter

        resultsAdapter?.selectionListener = this
    }

    fun setupSubscriptionSwitch() {
        val atd = binding
        if (atd != null) {
            val activity = v()
            // Without an activity, services count as unavailable and the panel stays hidden.
            val servicesAvailable = activity != null && g6.e_2.d.c(activity, g6.f_2.a_2) == 0

            val budgetBinding = atd.notificationSettings
            if (!servicesAvailable) {
                (budgetBinding.container as ConstraintLayout).visibility = View.GONE
                return
            }
            (budgetBinding.hintText as TextView).visibility = View.GONE
            (budgetBinding.titleText as TextView).text = A().getString(R.string.do_not_send_notifications)
            val budgetLimitSwitch = budgetBinding.notificationSwitch as SwitchCompat
            budgetLimitSwitch.setOnCheckedChangeListener(SearchToggleListener(this, atd))
            v()?.runOnUiThread(UiTask(this, 16, atd))

            // Set after the listener is attached, so the initial value also goes through
            // SearchToggleListener.
            budgetLimitSwitch.isChecked = willSubscribeToThisSearch
        }
    }
}
