/*
 * Shows a horizontal row of eight preset search tabs above a child search results fragment, and
 * turns the tapped tab into a query for that fragment. onViewCreated fills the shared
 * HomeTabs.tabs list, attaches the adapter and a touch listener, then calls selectTab to load the
 * first tab; a country change also calls selectTab. Each selection goes through buildSearchParams,
 * which reuses currentParams, and then applySearchParams, which hands the query to the results
 * fragment or, if that fragment is missing, stores pendingRunnable for onAttach and onResume to
 * retry.
 */
package com.jaldero.fragments.home

import adapters.HomeTabAdapter
import app.main.CountryChangeListener
import app.main.CountryUtil
import data.HomeTabs
import search.SearchQuery
import search.SearchState
import app.solnovio.ui.RecyclerItemTouchListener
import ui.binding.StickyBarBinding
import app.search.fragment.BaseFragment
import app.home.ui.HomeTabBindingFactory
import listener.FeedListener
import function.UnaryFunction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.jaldero.R
import com.jaldero.fragments.BaseSearchResultsFragment
import com.jaldero.lib.AppDelegate

class HomeTabFragment : BaseFragment<StickyBarBinding?>(), CountryChangeListener {
    /**
     * Last query built; buildSearchParams changes this same object rather than making a new one
     * once it exists.
     */
    var currentParams: SearchQuery? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Index of the tab whose isSaved flag is true; it must be cleared before another tab is marked
     * so that only one tab is marked at a time.
     */
    var selectedIndex = 0
    private var homeTabs: ArrayList<SearchState>? = null
    var adapter: HomeTabAdapter? = null
    var searchResultsFragment: BaseSearchResultsFragment? = null
    @JvmField var searchCallback: FeedListener? = null

    // Set while the results fragment is not available yet; run again on attach and resume.
    private var pendingRunnable: (() -> Unit)? = null

    override fun getBindingInflater(): UnaryFunction =
        HomeTabBindingFactory.INSTANCE
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	    // The results fragment is looked up by tag and may be null, so every later use of it goes
	    // through a null check.
	    searchResultsFragment =
		    childFragmentManager.findFragmentByTag("search_results_fragment") as? BaseSearchResultsFragment
	    
	    searchResultsFragment?.scrollListener = searchCallback
	    searchResultsFragment?.isPaginationEnabled = true
	    searchResultsFragment?.activityContext = NavHostFragment.findNavController(this)
	    
	    recyclerView =
		    view.findViewById<View>(R.id.sticky_average_price_row) as RecyclerView
	    
	    val homeTabs1 = HomeTabs.tabs
	    // HomeTabs.tabs is a shared list, so it is cleared first; otherwise each new view would
	    // append another eight tabs.
	    homeTabs1.clear()
	    homeTabs1.add(SearchState())
	    homeTabs1.add(SearchState())
	    homeTabs1.add(SearchState())
	    homeTabs1.add(SearchState())
	    homeTabs1.add(SearchState())
	    homeTabs1.add(SearchState())
	    homeTabs1.add(SearchState())
	    homeTabs1.add(SearchState())
	    // Each tab sets four fields: sortOrder from a label string, region as a key that
	    // buildSearchParams also compares, extras as the filter parameters for the query, and
	    // sortField from a string resource.
	    homeTabs1[0].sortOrder = AppDelegate.appContext.getResources().getString(R.string.best_deal)
	    homeTabs1[0].region = "home_tab_best_deal_click"
	    homeTabs1[0].extras = hashMapOf(
		    "s[with_ratings]" to "5"
	    )
	    homeTabs1[0].sortField = AppDelegate.appContext.getString(R.string.search_result_best_deals)
	    homeTabs1[1].sortOrder =
		    AppDelegate.appContext.getResources().getString(R.string.newly_added)
	    homeTabs1[1].region = "home_tab_newly_added_click"
	    homeTabs1[1].extras = hashMapOf(
		    "s[max_days_on_sale]" to "1",
	    )
	    homeTabs1[1].sortField = AppDelegate.appContext.getString(R.string.car_posts_title_plural_wo_lowercase, "412")
	    homeTabs1[2].sortOrder =
		    AppDelegate.appContext.getResources().getString(R.string.electric_cars)
	    homeTabs1[2].region = "home_tab_electric_click"
	    homeTabs1[2].extras = hashMapOf(
		    "s[fuel_types]" to arrayListOf("El"),
	    )
	    homeTabs1[2].sortField = AppDelegate.appContext.getString(R.string.posts_found_electric)
	    homeTabs1[3].sortOrder =
		    AppDelegate.appContext.getResources().getString(R.string.family_car)
	    homeTabs1[3].region = "home_tab_family_click"
	    homeTabs1[3].extras = hashMapOf(
		    "s[body_types]" to arrayListOf("SUV", "Stationcar", "MPV"),
		    "s[doors_in]" to arrayListOf("5", "4"),
		    "s[min_hp]" to "140"
	    )
	    homeTabs1[3].sortField = AppDelegate.appContext.getString(R.string.posts_found_family_cars)
	    homeTabs1[4].sortOrder =
		    AppDelegate.appContext.getResources().getString(R.string.small_car)
	    homeTabs1[4].region = "home_tab_small_cars_click"
	    homeTabs1[4].extras = hashMapOf(
		    "s[body_types]" to arrayListOf("Hatchback"),
		    "s[max_hp]" to "130"
	    )
	    homeTabs1[4].sortField = AppDelegate.appContext.getString(R.string.posts_found_small_cars)
	    homeTabs1[5].sortOrder =
		    AppDelegate.appContext.getResources().getString(R.string.car_with_attitude)
	    homeTabs1[5].region = "home_tab_fun_click"
	    homeTabs1[5].extras = hashMapOf(
		    "s[body_types]" to arrayListOf("Cabriolet", "Hatchback", "Coupe"),
		    "s[min_hp]" to "200"
	    )
	    homeTabs1[5].sortField = AppDelegate.appContext.getString(R.string.posts_found_sporty_cars)
	    homeTabs1[6].sortOrder =
		    AppDelegate.appContext.getResources().getString(R.string.classic_car)
	    homeTabs1[6].region = "home_tab_oldtimers_click"
	    homeTabs1[6].extras = hashMapOf(
		    "s[max_year]" to "1980"
	    )
	    homeTabs1[6].sortField = AppDelegate.appContext.getString(R.string.posts_found_oldtimers)
	    homeTabs1[7].sortOrder =
		    AppDelegate.appContext.getResources().getString(R.string.price_drop)
	    homeTabs1[7].region = "home_tab_discount_click"
	    homeTabs1[7].extras = hashMapOf(
		    "s[min_price_reduction_percent]" to "25"
	    )
	    homeTabs1[7].sortField = AppDelegate.appContext.getString(R.string.posts_found_price_reduced)
	    this.homeTabs = homeTabs1
	    val homeTabAdapter = HomeTabAdapter()
	    homeTabAdapter.items = homeTabs1
	    // Marks the first tab as selected to match the initial selectedIndex of 0, then refreshes
	    // all eight rows.
	    homeTabs1[0].isSaved = true
    	val tabSize = homeTabs1.size
	    homeTabAdapter.notifyItemRangeChanged(0, tabSize)
	    adapter = homeTabAdapter
	    val layoutManager =
		    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
	    recyclerView?.setLayoutManager(layoutManager)
	    recyclerView?.setAdapter(adapter)
	    selectTab()
	    recyclerView?.addOnItemTouchListener(
		    RecyclerItemTouchListener(
			    getContext()
		    ) { position: Int ->
			    if (homeTabs!!.size <= position) {
				    return@RecyclerItemTouchListener
			    }
			    
			    val tab = homeTabs!![position]
			    val prevIndex = selectedIndex
			    selectedIndex = position
			    // The previous tab is cleared before the new one is set, so tapping the already
			    // selected tab clears it and sets it again, and it stays marked.
			    homeTabs!![prevIndex].isSaved = false
			    tab.isSaved = true
			    if (adapter != null) {
				    val itemCount = adapter?.items?.size
				    if (itemCount != null) {
				        adapter?.notifyItemRangeChanged(0, itemCount);
				    }
				    
			    }
			    
			    if (searchResultsFragment != null) {
				    searchResultsFragment?.sortOrder = tab
			    }
			    
			    // Builds the query from the tapped tab and sends it to the results fragment, or
			    // defers it if that fragment is missing.
			    currentParams = buildSearchParams(tab)
			    applySearchParams(currentParams!!)
		    }
	    )
	    
	    // Registered only after homeTabs is filled, because onCountryChanged calls selectTab,
	    // which reads homeTabs with !!; it is removed in onDestroy.
	    CountryUtil.addListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
	    
	    // Retries a query that applySearchParams could not deliver because no results fragment was
	    // available.
	    if (this.pendingRunnable != null) {
		    pendingRunnable!!.invoke()
	    }
    }

    override fun onDestroy() {
        super.onDestroy()
        CountryUtil.removeListener(this)
    }

    override fun onCountryChanged(country: String?) {
        selectTab()
    }

	override fun onResume() {
	    super.onResume()
	
	    if (pendingRunnable != null) {
		    pendingRunnable!!.invoke()
	    }
    }


    fun refreshAdapter() {
        if (adapter != null)
            // adapter and homeTabs are both set in onViewCreated, so a non-null adapter means the
            // !! on homeTabs holds.
            adapter!!.notifyItemRangeChanged(0, homeTabs!!.size);

    }

    fun buildSearchParams(tab: SearchState): SearchQuery {
        // Reuses the existing query object when there is one, so its other parameters stay in
        // place while this tab's extras are applied.
        val params = currentParams ?: SearchQuery()
        
        params.setParameters(tab.extras)
        // Only the tab whose region is home_tab_newly_added_click gets the composite ordering;
        // every other tab sorts by created_at descending.
        params.putParam(
            "s[order_by]",
            if (tab.region == "home_tab_newly_added_click")
                "cars.au_rating desc, cars.featuring_score asc nulls last, greatest(cars.CREATED_AT, cars.price_last_updated_at) desc"
            else
                "cars.created_at DESC",
	        false
        )
        // Resets paging so each new tab starts from the first page, with both the page number and
        // any "page" parameter cleared.
        params.pageNumber = 1
	    params.params?.remove("page")
        return params
    }

    fun applySearchParams(params: SearchQuery) {
        val searchFragment = searchResultsFragment
            searchFragment?.let { resultFragment ->
                resultFragment.searchParams = params
                // Old results are cleared before resetSearch, so the list never shows the previous
                // tab's results under the new query.
                resultFragment.resultsAdapter?.items = ArrayList()
                resultFragment.resetSearch()
            } ?: run {
                // Defers the call: the stored lambda calls applySearchParams again with the
                // current value of currentParams, and it sets pendingRunnable again if the
                // fragment is still missing.
                pendingRunnable = {
                    currentParams?.let { applySearchParams(it) }
                }
            }
    }

    // Moves the selection back to the first tab and loads its results.
    private fun selectTab() {
        // If selectedIndex was 3, tab 3 is cleared and tab 0 is marked, and tab 0's query is built
        // and applied; homeTabs must already be filled by onViewCreated.
        val previousSelection = selectedIndex
        selectedIndex = 0
        val tab = homeTabs!![selectedIndex]
        homeTabs!![previousSelection].isSaved = false
        tab.isSaved = true
        adapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
        searchResultsFragment?.sortOrder = tab
        currentParams = buildSearchParams(tab)
        applySearchParams(currentParams!!)
    }

}
