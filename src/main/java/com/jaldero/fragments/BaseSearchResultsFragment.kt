package com.jaldero.fragments

import adapters.AdapterRunnable
import app.listing.HomeFeedAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import base.ResultsDisplayRunnable
import base.ResultsUiRunnable
import app.search.fragment.ViewBindingHiltFragment
import app.bottomsheet.SearchLambda
import click.CarClickListener
import com.jaldero.R
import com.jaldero.lib.AppDelegate
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import com.criteo.publisher.m0.p_2
import com.google.firebase.analytics.FirebaseAnalytics
import ui.binding.MainScreenBinding
import events.ResultsEventListener
import experiments.FeatureFlags
import app.main.CountryUtil
import manager.SearchRepository
import progress.LoadingIndicator
import search.SearchQuery
import query.SortOrder
import requests.SearchResultsRequest
import utils.AdapterContext

/**
 * Holds the state shared by search result screens: the query, its list, paging and the listeners
 * handed to the adapter. Subclasses can replace how results load, but the lifecycle hooks are
 * final.
 */
open class BaseSearchResultsFragment : ViewBindingHiltFragment<MainScreenBinding>() {

    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    var resultsAdapter: HomeFeedAdapter? = null
    var isLoading = false
    var emptyView: View? = null
    var shouldLoadBanners = false
    var isRecentlyViewedEnabled = false
    var searchParams: SearchQuery? = null
    var activityContext: AdapterContext? = null
    var carClickListener: CarClickListener? = null
    var adapterListener: SearchLambda? = null
    var isPaginationEnabled : Boolean = false
    var scrollListener: ResultsEventListener? = null
    var pendingScrollPosition: Int? = null

    var sortOrder : SortOrder? = null

    var currentPage = -1
    var pageSize = 5

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MainScreenBinding =
        MainScreenBinding::inflate

    val carSearchHighlightsViewModel: CarSearchHighlightsViewModel by viewModels()

    open fun loadSearchResults() {
        // Throws if no query was set before loading, so searchParams must be assigned before this
        // or resetSearch runs.
        val query = searchParams!!
        val basecontext = x()

        // Every third page may also ask for similar cars, depending on experiment 5.
        if (query.page % 3 == 0) {
            if (FeatureFlags.isEnabled(5)) {
                query.putParam("top_similar_cars", "true", false)
            } else {
                query.parameters.remove("top_similar_cars")
            }
        } else {
            query.parameters.remove("top_similar_cars")
        }

        val endPath = "/cars/search_results"
        val searchUrl = ApiClient.buildUrl(endPath, CountryUtil.currentCountry(), query.queryParameters())

        // A raw query string on the query wins over the built parameters. Then only the endpoint
        // is prefixed and the country-built URL is ignored.
        val url = if (query.queryString() != null) (ApiClient.fullUrl(endPath) + "?" + query.queryString()) else searchUrl.h

        ApiClient.get(url, SearchResultsRequest(this, 15, basecontext as Dc.j_2))

        // Posted to the UI thread because the request above may complete on another thread.
        resultsAdapter?.let { it.activity.runOnUiThread(AdapterRunnable(it, 0)) }
    }

    override fun P() {
        this.g0 = true
        v()?.runOnUiThread(ResultsUiRunnable(this, 0))
    }

    final override fun Q() {
        super.Q()
        // Clears the recycler view's collection when the view is torn down, so no stale entries
        // carry over to a rebuilt view.
        recyclerView?.J0?.clear()
    }

    final override fun R() {
        this.g0 = true
        v()?.runOnUiThread(ResultsUiRunnable(this, 1))
    }

    final override fun W() {
        this.g0 = true
        // A stored scroll position is applied once on resume and then cleared, so later resumes
        // don't jump back.
        val num: Int? = this.pendingScrollPosition
        if (num != null) {
            this.resultsAdapter?.e(num)
            this.pendingScrollPosition = null
        }

    }

    final override fun observeViewModel() {
    }

    /**
     * The adapter starts with an empty list and gets the current scroll listener, so it must be
     * assigned after scrollListener is set.
     */
    override fun a0(view: View, bundle: Bundle?) {
        this.recyclerView = i0?.findViewById(R.id.recyclerview)
        this.resultsAdapter = HomeFeedAdapter(
                v() as Activity, ArrayList(), isRecentlyViewedEnabled,
                activityContext, SearchLambda(18, this)
            )
            .also { it.eventListener = scrollListener }
        x()

        val manager = LinearLayoutManager(1)
        this.layoutManager = manager
        this.recyclerView?.layoutManager = manager
        this.recyclerView?.adapter = this.resultsAdapter
        recyclerView?.j(q2.i(1, this))

        val recentlyViewed = p_2.a_2
        if (recentlyViewed != null) {
            SearchRepository.storage.save(recentlyViewed, "recentlyViewedCarsKey", AppDelegate.appContext)
        }

        this.emptyView = view.findViewById<View>(R.id.empty_view)

        val activity = v()
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).logEvent("search_results_view", null)
        }

        val arguments = f
        // A missing arguments bundle or a missing key both mean no banners.
        shouldLoadBanners = arguments != null && arguments.getBoolean("should_load_banners")
    }

    fun updateCars(listings: ArrayList<*>) {
        val activity = v()
        // Without an activity only the loading indicator is hidden.
        activity?.let { it.runOnUiThread(ResultsDisplayRunnable(this, listings, it, 0)) }
            ?: LoadingIndicator.hide(v())
    }

    /**
     * Goes back to page 1 with the default page size of 5 in both the fragment and the adapter, so
     * paging restarts from the same base. Then it reloads at once.
     */
    fun resetSearch() {
        LoadingIndicator.show(v())
        searchParams?.page = 1
        pageSize = 5
        val adapter = resultsAdapter
        adapter?.pageSize = 5
        adapter?.sortOrder = sortOrder
        loadSearchResults()
    }

}
