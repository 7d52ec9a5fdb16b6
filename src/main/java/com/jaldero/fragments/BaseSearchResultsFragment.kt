/*
 * Drives a vertical list of car search results: onViewCreated builds the adapter, layout manager
 * and scroll listener, loadSearchResults turns searchParams into a GET request whose
 * SearchResultsRequest gets this fragment, and updateCars posts returned listings back onto the UI
 * thread. searchParams must be set before any load, and loadSearchResults also expects an attached
 * context. The view, adapter, paging fields and listeners are public JVM fields, so the request,
 * the scroll listener and subclasses share them directly. resetSearch rewinds paging to page 1 and
 * reloads, and showHighlights adds one highlights card to the list.
 */
package com.jaldero.fragments

import app.listing.ScrollRunnable as AdapterRunnable
import app.listing.HomeFeedAdapter
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.ApiClient
import app.search.fragment.ResultsUpdateRunnable as ResultsDisplayRunnable
import app.search.fragment.FragmentCallbackRunnable as ResultsUiRunnable
import app.search.fragment.ViewBindingHiltFragment
import app.search.fragment.SearchResultsBindingInflater
import app.search.fragment.SearchHighlightsParams
import app.listing.TaskRunnable
import function.UnaryFunction
import app.bottomsheet.SearchLambda
import kotlin.jvm.functions.Function3 as CarClickListener
import com.jaldero.R
import com.jaldero.lib.AppDelegate
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import billing.SelectedCarHolder
import com.google.firebase.analytics.FirebaseAnalytics
import ui.binding.MainScreenBinding
import listener.FeedListener as ResultsEventListener
import experiments.FeatureFlags
import app.main.CountryUtil
import app.main.AppConfig as SearchRepository
import app.util5.UiUtils
import search.SearchQuery
import search.SearchState as SortOrder
import requests.SearchResultsRequest
import androidx.navigation.NavController as AdapterContext

/**
 * Holds the state shared by search result screens: the query, its list, paging and the listeners
 * handed to the adapter. Subclasses can replace how results load, but the lifecycle hooks other
 * than onDestroy and onDestroyView are final.
 */
open class BaseSearchResultsFragment : ViewBindingHiltFragment<MainScreenBinding>() {

    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    @JvmField
    var resultsAdapter: HomeFeedAdapter? = null
    @JvmField
    var isLoading = false
    @JvmField
    var emptyView: View? = null
    @JvmField
    var shouldLoadBanners = false
    @JvmField
    var isRecentlyViewedEnabled = false
    @JvmField
    var searchParams: SearchQuery? = null
    @JvmField
    var activityContext: AdapterContext? = null
    @JvmField
    var carClickListener: CarClickListener<Any?, Any?, Any?, Any?>? = null
    @JvmField
    var adapterListener: Function2<Any?, Any?, Any?>? = null
    @JvmField
    var isPaginationEnabled : Boolean = false
    @JvmField
    var scrollListener: ResultsEventListener? = null
    /**
     * onResume refreshes the adapter item at this index and then clears it, so each stored
     * position is refreshed once.
     */
    @JvmField
    var pendingScrollPosition: Int? = null

    @JvmField
    var sortOrder : SortOrder? = null

    @JvmField
    var currentPage = -1
    /**
     * resetSearch puts this back to 5 for every new search.
     */
    @JvmField
    var pageSize = 5

    final override fun getBindingInflater(): UnaryFunction =
        SearchResultsBindingInflater.BINDING_INFLATER

    val carSearchHighlightsViewModel: CarSearchHighlightsViewModel by viewModels()

    /**
     * Precondition: searchParams must be non-null or the `!!` throws. The query object is changed
     * in place, so its parameters carry over into later calls.
     */
    open fun loadSearchResults() {
        val query = searchParams!!
        val basecontext = context

        // Every third page may also ask for similar cars, depending on experiment 5.
        if (query.pageNumber % 3 == 0) {
            // With the flag on, pages 3 and 6 (and 0) get the parameter, while pages 1, 2 and 4 do
            // not.
            if (FeatureFlags.isEnabled(5)) {
                query.putParam("top_similar_cars", "true", false)
            } else {
                query.params.remove("top_similar_cars")
            }
        } else {
            // The same query object is reused across pages, so this stops a parameter added for
            // page 3 from being sent again with page 4.
            query.params.remove("top_similar_cars")
        }

        val endPath = "/cars/search_results"
        val searchUrl = ApiClient.buildRequest(endPath, CountryUtil.getCountry(), query.getParams())

        // When the query has its own URL string, that string goes after "?" on the API URL and
        // searchUrl is ignored. The parameter changes above then reach the request only when
        // getUrl() is null.
        val url = if (query.getUrl() != null) (ApiClient.buildApiUrl(endPath) + "?" + query.getUrl()) else searchUrl.toString()

        // The cast to ContextWrapper is non-nullable, so this needs the fragment to be attached.
        ApiClient.enqueueGet(url, SearchResultsRequest(this, basecontext as ContextWrapper))

        // Skipped when no adapter exists yet, that is, before onViewCreated.
        resultsAdapter?.let { it.context.runOnUiThread(AdapterRunnable(it, 0)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.runOnUiThread(ResultsUiRunnable(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the ResultsScrollListener added in onViewCreated, which holds this fragment, so
        // it does not outlive the view. A recreated view then does not end up with two listeners.
        recyclerView?.clearOnScrollListeners()
    }

    final override fun onDetach() {
        super.onDetach()
        activity?.runOnUiThread(ResultsUiRunnable(this, 1))
    }

    final override fun onResume() {
        super.onResume()
        val num: Int? = this.pendingScrollPosition
        if (num != null) {
            this.resultsAdapter?.notifyItemChanged(num)
            this.pendingScrollPosition = null
        }

    }

    final override fun onPostInflate() {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        this.recyclerView = this.view?.findViewById(R.id.recyclerview)
        // isRecentlyViewedEnabled, activityContext and scrollListener are read only here, so they
        // must be set before the view is created to take effect. The list starts empty.
        this.resultsAdapter = HomeFeedAdapter(
                requireActivity(), ArrayList(), isRecentlyViewedEnabled,
                activityContext, SearchLambda(18, this)
            )
            .also { it.callback = scrollListener }
        context

        // Orientation 1 is vertical, and the list is not reversed.
        val manager = LinearLayoutManager(context, 1, false)
        this.layoutManager = manager
        this.recyclerView?.layoutManager = manager
        this.recyclerView?.adapter = this.resultsAdapter
        recyclerView?.addOnScrollListener(ResultsScrollListener(this))

        val recentlyViewed = SelectedCarHolder.recentlyViewed
        if (recentlyViewed != null) {
            SearchRepository.lock.writeObject(recentlyViewed, "recentlyViewedCarsKey", AppDelegate.appContext)
        }

        this.emptyView = view.findViewById<View>(R.id.empty_view)

        val activity = activity
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).logEvent("search_results_view", null)
        }

        val arguments = this.arguments
        // False when there are no arguments or the key is missing.
        shouldLoadBanners = arguments != null && arguments.getBoolean("should_load_banners")
    }

    fun updateCars(listings: ArrayList<*>) {
        val activity = activity
        // Without an activity only the loading indicator is hidden.
        activity?.let { it.runOnUiThread(ResultsDisplayRunnable(this, listings, it, 0)) }
            ?: UiUtils.removeOverlay(activity)
    }

    /**
     * Shows the loading overlay, then reloads from page 1. Page 1 is not a multiple of 3, so
     * loadSearchResults strips top_similar_cars. If searchParams is null, the page reset is
     * skipped but loadSearchResults still needs it.
     */
    fun resetSearch() {
        UiUtils.inflateOverlay(activity)
        searchParams?.pageNumber = 1
        pageSize = 5
        val adapter = resultsAdapter
        adapter?.columnCount = 5
        adapter?.highlightInfo = sortOrder
        loadSearchResults()
    }

    /**
     * Once the highlights of the searched brand have loaded without an error, the list gets their
     * card; a search whose highlights fail keeps its list as it is.
     */
    fun showHighlights(params: SearchHighlightsParams) {
        val adapter = resultsAdapter ?: return
        // The contains check keeps repeated calls from adding a second highlights card.
        if (params.highlights != null && params.errorMessage == null && !adapter.items.contains(carSearchHighlightsViewModel)) {
            adapter.context.runOnUiThread(TaskRunnable(adapter, 0, arrayListOf(carSearchHighlightsViewModel)))
        }
    }

}
