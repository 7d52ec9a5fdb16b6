/*
 * Shows search filters as a bottom-anchored popover window and turns them into a search. onCreate
 * and reloadConfigs request /app_config_v2 through ConfigurationStore. The store reports back
 * through the listener interfaces, and refreshAfterUpdate rebuilds the list through
 * setupConfigList. Each filter change leads to resetSearchButton, which requests a car count that
 * showCarsCount writes onto the search button. search builds a SearchFilter from the store's
 * configurations and handles the saved-search subscription. It then closes the screen and passes
 * the query to the SearchResultsActivity held in resultsCallback.
 */
package com.jaldero.activity

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import app.main.model.FilterScreenState
import app.main.model.Query
import app.main.model.SearchFilter
import app.main.model.config.WillSetDidSetProperty
import app.main.ui.BaseActivity
import app.main.ui.NoResultsAlertListener
import app.main.ui.SearchResultsListener
import app.main.ui.SubscribeSwitchListener
import app.main.ui.SubscribeViewUpdater
import app.main.ui.SubscriptionResultHandler
import app.main.ui.adapter.SearchConfigAdapter
import app.main.ui.adapter.SearchConfigAdapterListener
import app.main.util.AppState
import app.main.util.ConfigNotifier
import app.main.util.ConfigurationStore
import app.main.util.SearchFilterUtils
import app.main.util.api.ApiClient
import app.main.util.api.ApiListeners
import app.main.util.api.NumberOfCarsResponseHandler
import app.main.util.features.Feature
import app.main.util.features.FeatureFlags
import app.main.util.query.QueryBuilder
import app.main.util.subscription.SubscriptionManager

import shared.android.ui.helpers.ActivityHelper

import com.jaldero.jaldero.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.NumberFormat

import org.json.JSONObject

class SearchFilterViewActivity : BaseActivity(), ApiListeners.NumberOfCarsListener, ConfigNotifier.Listener, ApiListeners.CarsCountListener, SearchConfigAdapterListener, ApiListeners.ConfigListener {

    /**
     * Remains null until setupConfigList finds loaded configurations. FilterButtonClickListener
     * checks it to choose between resetting and building the list.
     */
    var adapter: SearchConfigAdapter? = null
    var listView: ListView? = null
    var resultsCallback: SearchResultsListener? = null
    var searchFilter: SearchFilter? = null
    /**
     * Makes updateSubscribeView turn the switch off for an already subscribed filter only on its
     * first call.
     */
    var subscriptionUpdated: Boolean = false

    // Every change logs the save event when enabled and mirrors the value on the switch.
    var willSubscribeToThisSearch: Boolean by WillSetDidSetProperty({ }, {
        if (willSubscribeToThisSearch) {
            FirebaseAnalytics.getInstance(this).logEvent("sf_save_search", null)
        }
        val subscribeSwitch: SwitchCompat = findViewById(R.id.subscribeSwitch)
        subscribeSwitch.isChecked = willSubscribeToThisSearch
    }, false, false)

    companion object {
        // Companion values are shared across instances and keep the last formatted numbers. They
        // stay empty until the first response arrives.
        var numberOfCars: String = ""

        var numberOfWebsites: String = ""
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    /**
     * Runs on the UI thread because it touches views. A missing JSON key or a span failure is
     * swallowed, and the text is then left as it was.
     */
    override fun showNumberOfCarsAndWebsites(numberOfCarsAndSites: JSONObject) {
        runOnUiThread {
            val textView: TextView = findViewById(R.id.numberOfCarsAndWebsitesTextView)
            val nf: NumberFormat = NumberFormat.getInstance()
            try {
                numberOfCars = nf.format(numberOfCarsAndSites.getInt("number_of_cars").toLong())
                numberOfWebsites = nf.format(numberOfCarsAndSites.getInt("number_of_websites").toLong())
                val text: String = getString(R.string.nb_of_adverts_search) + " " + numberOfCars + " " + getString(R.string.nb_of_adverts_used_cars) + " " + numberOfWebsites + " " + getString(R.string.nb_of_adverts_websites)
                val sb = SpannableString(text)
                // Each number is searched for with a space on both sides, so the span covers the
                // number plus both spaces, hence the length + 2. For example, "1,234" found at
                // index 10 gives a span from 10 to 17. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                sb.setSpan(TypefaceSpan("sans-serif"), text.indexOf(" " + numberOfCars + " "), text.indexOf(" " + numberOfCars + " ") + numberOfCars.length + 2, 33)
                // indexOf finds the first match, so when both numbers format the same, both spans
                // land on the car number.
                sb.setSpan(TypefaceSpan("sans-serif"), text.indexOf(" " + numberOfWebsites + " "), text.indexOf(" " + numberOfWebsites + " ") + numberOfWebsites.length + 2, 33)
                textView.text = sb
            } catch (e: Exception) {
            }
        }

    }

    override fun showCarsCount(carsCount: String) {
        runOnUiThread {
            setCarsProgressVisible(false)
            (findViewById<View>(R.id.searchButton) as Button).text = carsCount
            Query.carsCountText = carsCount
            // Only the first space-separated word is checked. "0 cars" opens the no-results alert,
            // while "12 cars" does not.
            if (carsCount.split(" ")[0] == "0") {
                val dialog: AlertDialog = AlertDialog.Builder(this).create()
                dialog.setTitle(getString(R.string.search_filter_no_results_alert_title))
                dialog.setMessage(getString(R.string.search_filter_no_results_alert_message))
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok_button), NoResultsAlertListener.INSTANCE)
                FirebaseAnalytics.getInstance(this).logEvent("sf_no_results_alert", null)
                dialog.show()
            }
        }

    }

    override fun updateSubscribeView() {
        // A non-zero result means Play services are unusable. The subscribe view is then hidden,
        // and only the count is refreshed.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
            val subscribeView: View = findViewById(R.id.subscribe_view_2)
            subscribeView.visibility = 8
            resetSearchButton()
            return
        }
        val subscribeView: View = findViewById(R.id.subscribe_view_2)
        // Visibility 8 is View.GONE. The view is revealed at alpha 0 and animated to full opacity.
        if (subscribeView.visibility == 8) {
            subscribeView.visibility = 0
            subscribeView.alpha = 0.0f
            findViewById<View>(R.id.subscribe_view_2).animate()
                    .translationY(0f).alpha(1f).setListener(null)
        }

        if (this.searchFilter?.isSubscribed() == true && !this.subscriptionUpdated) {
            this.subscriptionUpdated = true
            // Goes through the delegate, so the switch is also unchecked.
            willSubscribeToThisSearch = false
        }
        resetSearchButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.filters)
        this.searchFilter = AppState.currentSearchFilter
        // The content view must be set before any findViewById call below.
        setContentView(R.layout.activity_search_criteria)
        (findViewById<View>(R.id.searchButton) as Button).text = ""
        // Registration is matched by ConfigNotifier.unregister in onDestroy.
        ConfigNotifier.register(this)
        ActivityHelper.showLoading(this)
        ApiClient.get("/app_config_v2", ConfigurationStore.AppConfigCallback(false, this))
        FilterScreenState.isOpen = true
        resultsCallback = AppState.searchResultsListener
        val sdkInt: Int = Build.VERSION.SDK_INT
        if (sdkInt >= 23) {
            val listView: ListView? = this.listView
            if (listView != null) {
                listView.setOnScrollChangeListener { scrolledView, _, scrollY, _, _ ->
                    // Scrolling back to the top of the list closes the filters
                    if (scrollY != 0 && !scrolledView.canScrollVertically(-1)) {
                        finish()
                    }
                }
            }
        }

        (findViewById<View>(R.id.reset) as FloatingActionButton).setOnClickListener(FilterButtonClickListener(0, this))
        (findViewById<View>(R.id.close) as FloatingActionButton).setOnClickListener(FilterButtonClickListener(1, this))
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width: Int = metrics.widthPixels
        val height: Int = metrics.heightPixels
        // Takes 99% of the screen height, for example 2000 px gives 1980. Gravity 80 is
        // Gravity.BOTTOM, which anchors the window to the bottom edge.
        window.setLayout(width, (height.toDouble() * 0.99).toInt())
        window.setGravity(80)
        // The theme-aware getDrawable overload exists only from API 21.
        if (sdkInt >= 21) {
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.popover_background_top_rounded_corner, null))
        } else {
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.popover_background_top_rounded_corner))
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
            val subscribeView2: View = findViewById(R.id.subscribe_view_2)
            subscribeView2.visibility = 8
        } else {
            // With Play services available, the message is hidden and the title is set. The switch
            // gets its listener and is synced with willSubscribeToThisSearch.
            val subscribeMessage: TextView = findViewById(R.id.subscribeMessage)
            subscribeMessage.visibility = 8
            val subscribeTitle: TextView = findViewById(R.id.subscribeTitle)
            subscribeTitle.text = resources.getString(R.string.keep_me_updated)
            (findViewById<View>(R.id.subscribeSwitch) as SwitchCompat).setOnCheckedChangeListener(SubscribeSwitchListener(this))
            runOnUiThread(SubscribeViewUpdater(this))
            val subscribeSwitch: SwitchCompat = findViewById(R.id.subscribeSwitch)
            subscribeSwitch.isChecked = willSubscribeToThisSearch
        }

        // Starts the count request for the current filters and fetches the header totals.
        resetSearchButton()
        ApiClient.get("/number_of_cars_and_websites", NumberOfCarsResponseHandler(this))
    }

    override fun reloadConfigs() {
        val listView: ListView? = this.listView
        if (listView != null) {
            // Disabled while reloading. setupConfigList enables it again once refreshAfterUpdate
            // runs.
            listView.isEnabled = false
        }

        ApiClient.get("/app_config_v2", ConfigurationStore.AppConfigCallback(false, this))
        ApiClient.get("/number_of_cars_and_websites", NumberOfCarsResponseHandler(this))
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so that notifications stop first.
        ConfigNotifier.unregister(this)
        super.onDestroy()
        FilterScreenState.isOpen = false
    }

    override fun onPause() {
        super.onPause()
        FilterScreenState.isOpen = false
    }

    override fun onResume() {
        super.onResume()
        val store: ConfigurationStore = ConfigurationStore.instance
        // With no configurations cached, they are loaded now. setupConfigList does nothing until
        // they exist.
        if (store.getConfigurations() == null) {
            ActivityHelper.showLoading(this)
            store.load(this, false)
        }

        setupConfigList()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Sets SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) and flips SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // (0x1000) on every focus change.
        val systemUiVisibility: Int = (window.decorView.systemUiVisibility or 2) xor 0x1000
        window.decorView.systemUiVisibility = systemUiVisibility
    }

    override fun refreshAfterUpdate() {
        runOnUiThread {
            ActivityHelper.hideLoading(this)
            val adapter: SearchConfigAdapter? = this.adapter
            if (adapter != null) {
                // The adapter's reload hook runs before the list is rebuilt, because
                // setupConfigList may replace the adapter.
                adapter.onConfigurationsReloaded?.invoke()
            }

            setupConfigList()
        }

    }

    fun buildQuery(): Query {
        // Built from the store's current configurations. search and resetSearchButton both use it,
        // so both see the same filters.
        return QueryBuilder.build(ConfigurationStore.instance.getConfigurations())
    }

    fun search(view: View) {
        val previousFilter: SearchFilter? = AppState.currentSearchFilter
        val store: ConfigurationStore = ConfigurationStore.instance
        this.searchFilter = SearchFilter(SearchFilterUtils.toParameterMap(store.getConfigurations(), false))
        if (previousFilter != null) {
            // A subscribed previous filter is updated and then removed only if the user still
            // wants the subscription. An unsubscribed one is simply removed. A subscribed one with
            // the switch off is kept, and a null result from isSubscribed matches neither branch.
            if (previousFilter.isSubscribed() == true && willSubscribeToThisSearch) {
                SubscriptionManager.instance.updateSubscription(previousFilter)
                SearchFilterUtils.removeSearchFilter(previousFilter)
            } else if (previousFilter.isSubscribed() == false) {
                SearchFilterUtils.removeSearchFilter(previousFilter)
            }

        }

        if (willSubscribeToThisSearch) {
            val subscribeSetter = { subscribed: Boolean -> print(subscribed) }
            val newFilter = SearchFilter(SearchFilterUtils.toParameterMap(store.getConfigurations(), false))
            this.searchFilter = newFilter
            // An empty filter is never subscribed.
            val subscribe: Boolean = !newFilter.isEmpty()
            if (subscribe) {
                SubscriptionManager.subscribe(buildQuery(), newFilter, subscribe, false, SubscriptionResultHandler(this, newFilter))
            }

        }

        // The shared filter is cleared before finishing, so the next filter screen starts without
        // it.
        AppState.currentSearchFilter = null
        SearchResultsActivity.isSavedSearch = false
        finish()
        val resultsCallback: SearchResultsListener? = this.resultsCallback
        if (resultsCallback != null) {
            val query: Query = buildQuery()
            val filter: SearchFilter? = this.searchFilter
            // resultsCallback is assumed to be a SearchResultsActivity. The cast throws otherwise.
            val activity: SearchResultsActivity = resultsCallback as SearchResultsActivity
            activity.query = query
            activity.searchFilter = filter
            // searchFilter was assigned earlier in this method, so the !! holds here.
            activity.searchParams = filter!!.toSearchParams()
            activity.loadResults()
        }

    }

    fun resetSearchButton() {
        (findViewById<View>(R.id.searchButton) as Button).text = ""
        setCarsProgressVisible(true)
        Query.carsCountText = ""
        // The request's answer arrives in showCarsCount, which hides the spinner and fills in the
        // text.
        ActivityHelper.requestCarsCount(buildQuery(), this)
    }

    fun setCarsProgressVisible(visible: Boolean) {
        (findViewById<View>(R.id.carsCountProgressBar) as ProgressBar).visibility = if (visible) 0 else 4
    }

    fun setupConfigList() {
        if (ConfigurationStore.instance.getConfigurations() != null) {
            this.listView = findViewById<View>(R.id.listViewSearchConfig) as ListView
            // The header is added only once, even though this method runs on every resume and
            // reload.
            if (this.listView!!.headerViewsCount == 0) {
                val inflate: View = LayoutInflater.from(this).inflate(R.layout.number_of_cars_and_sites, null, false)
                this.listView!!.addHeaderView(inflate, null, false)
            }

            // With EmphasizedLocationV2 enabled, a new adapter replaces the old one on every call.
            // Otherwise the first adapter is reused.
            if (FeatureFlags.instance.isEnabled(Feature.EmphasizedLocationV2)) {
                this.adapter = SearchConfigAdapter(this)
                this.adapter!!.listener = this
                this.listView!!.adapter = this.adapter
                this.listView!!.onItemClickListener = this.adapter
            } else if (this.adapter == null) {
                this.adapter = SearchConfigAdapter(this)
                this.adapter!!.listener = this
                this.listView!!.adapter = this.adapter
                this.listView!!.onItemClickListener = this.adapter
            }

            // Re-enables the list after reloadConfigs disabled it.
            this.listView!!.isEnabled = true
        }

    }

}
