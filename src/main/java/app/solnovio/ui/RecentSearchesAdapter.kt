/*
 * Shows saved searches in a RecyclerView: each session becomes a row with a title, a styled
 * subtitle listing its filters, a badge and a strip of chips, followed by one footer row. Titles,
 * subtitles and chip lists are built from the session's map of filter entries, each a map with a
 * "type" and selected names. They are cached on the SearchSession so later binds reuse them.
 * refreshRecentSearches groups on/off filters into one extra entry before display. openSearch and
 * saveSelectedSearches write the chosen session or selection through AppConfig and
 * RecentSearchStore.
 */
package app.solnovio.ui

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.properties.Delegates.observable
import app.listing.ItemClickListener
import app.main.AppConfig
import androidx.fragment.app.FragmentActivity as AppContext
import billing.SelectedCarHolder
import app.navigation.ActionLambda as SearchRefreshCallback
import chips.FeatureList
import com.jaldero.fragments.solnoVio.RecentSearchesFragment
import com.jaldero.lib.AppDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import units.CurrencyHelper
import androidx.navigation.NavController as E_2
import app.fendato.TextFormatter
import listeners.ChipCallback
import androidx.recyclerview.widget.RecyclerView.Adapter as BaseRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import androidx.core.os.bundleOf
import com.criteo.publisher.model.RecentSearchStore
import search.SearchSession
import search2.SearchAgentBinder
import text.Transliterator

/**
 * navController is used only by openSearch to change screen; context serves analytics, string
 * lookups and the per-row binders.
 */
class RecentSearchesAdapter(@JvmField val context: AppContext, val navController: E_2) : BaseRecyclerAdapter<BaseViewHolder>() {

    /**
     * Assigning a new list redraws every row through the observable delegate. Adding to or
     * changing the current list in place does not notify the adapter.
     */
    var recentSearches: ArrayList<SearchSession> by observable(ArrayList<SearchSession>()) { _, _, _ ->
        notifyDataSetChanged()
    }


    init {

        // The list is still empty at this point, so the call only notifies the adapter.
        refreshRecentSearches()
    }

    // One extra row at the end for the footer
    override fun getItemCount(): Int {
        return recentSearches.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer takes view type 1 at index recentSearches.count(), and every session row is
        // type 0. With three sessions, positions 0 to 2 are rows and 3 is the footer.
        return if (position == recentSearches.count()) 1 else 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The footer row has nothing to bind.
        if (position == recentSearches.count()) {
            return
        }

        val cellVhReal = holder as CellViewHolder
        val item = recentSearches[position]
        // Listeners are set on every bind because holders are recycled. The long-press listener
        // captures the position at bind time.
        cellVhReal.itemView.setOnClickListener(ItemClickListener(this,18, item))

        cellVhReal.itemView.setOnLongClickListener(RecentSearchLongClickListener(this,position))


        // The title comes from displayNameCache when it is set. Otherwise the displayable_options
        // of brand_model entries are parsed and formatted by Transliterator and cached. The loop
        // does not stop at a match, so the last brand_model entry wins. With no such entry the
        // fallback string resource is shown and nothing is cached, so the scan repeats on the next
        // bind.
        val displayName = if (item.displayNameCache != null) {
            item.displayNameCache
        } else {
            for ((_, value) in item.session) {

                val valueAsHashMap = value as HashMap<String, Any>?

                if (valueAsHashMap != null && valueAsHashMap["type"] == "brand_model") {
                    val optionsString = (valueAsHashMap["displayable_options"] as? String)?.let {
                        Transliterator.format(Transliterator.parse(it))
                    }


                    item.displayNameCache = optionsString
                }
            }
            if (item.displayNameCache == null) {
                AppDelegate.context.getString(2131886148)
            } else {
                item.displayNameCache
            }

        }

        cellVhReal.titleView.text = displayName

        cellVhReal.subtitleView?.let { subTitle ->

            val colorInt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppDelegate.context.resources.getColor(
                    2131099673,
                    AppDelegate.context.theme
                )
            } else {
                AppDelegate.context.resources.getColor(2131099673)
            }

            // The subtitle is item.label when cached. Otherwise it is built as comma-separated
            // spanned text from the session entries.
            val searchResultsLabel: CharSequence? = if (item.label != null) {
                item.label
            } else {
                var shouldAddResult = true
                var afterAddingResults: CharSequence = ""

                // A null entry value stops the scan and yields an empty subtitle without caching
                // item.label.
                for ((key, value) in item.session as HashMap<String, Any?>) {
                    val valueAsHashMap = value as HashMap<String, Any>?

                    if (valueAsHashMap == null) {
                        shouldAddResult = false
                        afterAddingResults = ""
                        break
                    }

                    val type = valueAsHashMap["type"]

                    // on_off entries add their key with the key coloured, e.g. "Sunroof, ".
                    // brand_model and search_agent_config entries add nothing here.
                    if (type == "brand_model" || type == "on_off" || type == "search_agent_config") {
                        if (type == "on_off" || type == "feature") {


                            val label = key + ", "
                            val s: SpannableString = SpannableString(label)
                            s.setSpan(
                                ForegroundColorSpan(colorInt),
                                label.indexOf(key),
                                label.indexOf(key) + key.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            s.setSpan(
                                TypefaceSpan("sans-serif"),
                                label.indexOf(key),
                                label.indexOf(key) + key.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            afterAddingResults = TextUtils.concat(afterAddingResults, s)
                        }
                        continue
                    }

                    val firstName = valueAsHashMap["first_selected_name"] as? String
                    val suffix = valueAsHashMap["second_selected_name"] as? String

                    // Example: first "1000" and second "5000" give "1000-5000". Only one non-empty
                    // name gives that name alone. Both empty give "", and the entry is skipped.
                    val displayValue: String = if (firstName != null && firstName != "") {
                        if (suffix != null && suffix != "") {
                            firstName + "-" + suffix
                        } else {
                            firstName
                        }
                    } else {
                        suffix ?: ""
                    }

                    if (displayValue != "") {
                        // With key "Price" this builds "price 1000-5000, ", and the colour and
                        // sans-serif face apply only to the value part.
                        val label = key.lowercase() + " " + displayValue + ", "
                        val s: SpannableString = SpannableString(label)
                        s.setSpan(
                            ForegroundColorSpan(colorInt),
                            label.indexOf(displayValue),
                            label.indexOf(displayValue) + displayValue.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        s.setSpan(
                            TypefaceSpan("sans-serif"),
                            label.indexOf(displayValue),
                            label.indexOf(displayValue) + displayValue.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        afterAddingResults = TextUtils.concat(afterAddingResults, s)
                    }
                }

                if (shouldAddResult) {
                    // Drops the trailing ", " before caching. Text of two characters or fewer
                    // leaves item.label as it was, so it is rebuilt on the next bind.
                    if (afterAddingResults.length > 2) {
                        item.label = afterAddingResults.subSequence(
                            0,
                            afterAddingResults.length - 2
                        )
                    }
                    item.label
                } else {
                    afterAddingResults
                }
            }


            subTitle.text = searchResultsLabel

        }


        // Only the first row shows the header.
        val newSearchHeaderTitleFragList: RelativeLayout? = cellVhReal.headerLayout
        if (newSearchHeaderTitleFragList != null) {
            newSearchHeaderTitleFragList.visibility =
                if (position == 0) View.VISIBLE else View.GONE
        }

        // A token with a positive expiresIn shows the badge. No token counts as 0 and hides it.
        val expirationCount = if (item.getAuthToken() != null) item.getAuthToken()!!.expiresIn else 0

        cellVhReal.badgeView.visibility = if (expirationCount > 0) View.VISIBLE else View.GONE

        // A fresh binder is made on each bind and receives the search object when the session has
        // one.
        cellVhReal.detailsBinder = SearchAgentBinder(context, cellVhReal.contentLayout, this, item)

        item.getSearchObject()?.also { searchCriteria ->
            cellVhReal.detailsBinder?.searchCriteria = searchCriteria
        }
            ?: run {
                // Saved without its country: restoring it would switch the app to the search's
                // market. A tap on the row still does (openSearch saves the whole session).
                AppConfig.INSTANCE.saveSearchCriteria(HashMap(item.session.filterValues { (it as? Map<*, *>)?.get("type") != "country" }))

                // The refresh is dispatched with a callback holding this session and this holder.
                AppConfig.dispatchRefresh(
                    AppConfig.INSTANCE,
                    SearchRefreshCallback(
                        item,
                        18,
                        cellVhReal
                    )
                )
            }


        // Chips come from item.history when cached. Otherwise they are built from the session
        // entries, capped at six and stored in item.history.
        val featureList = run {
            val addResultToFeatureList = ArrayList<String>()


            val featureList = item.history ?: run {
                var featureList: ArrayList<String>? = null

                var shouldAddResult = true
                for ((key, value) in item.session as HashMap<String, Any?>) {
                    val valueAsHashMap = value as HashMap<String, Any>?

                    if (valueAsHashMap == null) {
                        shouldAddResult = false
                        featureList = addResultToFeatureList
                        break
                    }

                    val type = valueAsHashMap["type"]

                    val searchKey = valueAsHashMap["first_search_key"]
                    val firstValue =
                        (valueAsHashMap["first_selected_name"] as? String)?.let { TextFormatter.emptyToNull(it) }
                    val secondValue =
                        (valueAsHashMap["second_selected_name"] as? String)?.let { TextFormatter.emptyToNull(it) }

                    var unit = key


                    // Range entries get a unit chosen by first_search_key: the currency symbol for
                    // price, the entry's key for km and hp, a fixed string for electric range, and
                    // none otherwise. Example: price from "1000" to "5000" becomes "1000-5000 "
                    // plus the currency symbol, passed through Transliterator.format.
                    if (type == "range") {
                        unit = if (searchKey == "s[min_price]") {
                            CurrencyHelper.getCurrencySymbol()
                        } else if (searchKey == "s[min_km]" || searchKey == "s[min_hp]") {
                            key
                        } else if (searchKey == "s[min_electric_drive_range]") {
                            "\ud83d\udd0b"
                        } else {
                            ""
                        }

                        if (firstValue != null) {
                            if (secondValue != null) {
                                addResultToFeatureList.add(
                                    Transliterator.format(
                                        firstValue + "-" + secondValue + " " + unit
                                    )
                                )
                            } else {
                                addResultToFeatureList.add(
                                    Transliterator.format(
                                        firstValue + " " + unit
                                    )
                                )
                            }
                        } else if (secondValue != null) {
                            addResultToFeatureList.add(
                                Transliterator.format(
                                    secondValue + " " + unit
                                )
                            )
                        }
                    } else if (type == "country") {
                        if (firstValue != null) {
                            addResultToFeatureList.add(firstValue)
                        }
                    } else if (type == "single_value") {
                        // The fuel economy limit key never yields a chip.
                        if (firstValue != null && searchKey != "s[localized_fuel_economy_limit]") {
                            addResultToFeatureList.add(firstValue)
                        }
                    } else if (type == "multiple_values") {
                        if (firstValue != null) {
                            // A value equal, ignoring case, to the string resource used as the
                            // fallback title is left out. Only the doors key gets its unit
                            // appended.
                            if (firstValue.lowercase() != AppDelegate.context.getString(2131886148).lowercase()) {
                                addResultToFeatureList.add(
                                    Transliterator.format(
                                        firstValue + " " + (if (searchKey == "s[doors_in]") unit else "")
                                    )
                                )
                            }
                        }
                    }
                }
                if (!shouldAddResult) {
                    featureList

                } else {
                    // At most six chips are kept. The copy is stored in item.history so later
                    // binds skip the scan.
                    val endIndex = if (addResultToFeatureList.size > 6) {
                        6
                    } else {
                        addResultToFeatureList.size
                    }

                    val subList = addResultToFeatureList.subList(0, endIndex)?.let { list ->
                        ArrayList<String>().apply { addAll(list) }
                            .also { item.history = it }
                    }



                    subList
                }
            }

            FeatureList(cellVhReal.chipsLayout, context, null, featureList, 4)
        }

        featureList.render(40f, ChipCallback(this, 4, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 1 inflates the footer layout into a RecentSearchViewHolder. Any other type
        // inflates a session row into a CellViewHolder.
        return if (viewType == 1) {
            val at = LayoutInflater.from(parent.context).inflate(
                2131492977, parent, false
            )
            val self = RecentSearchViewHolder(at)
            val eventActionKey = at.findViewById<View>(2131296676) as ImageView

            self
        } else {
            val result = LayoutInflater.from(parent.context).inflate(2131493112, parent, false)
            CellViewHolder(result)
        }
    }

    /**
     * Read only by openSearch when modifySearch is true; while it is null, that path does nothing.
     */
    @JvmField var fragment: RecentSearchesFragment? = null

    /**
     * true stores every session from RecentSearchStore.getSearchAgents as the selection, and false
     * stores an empty list. Either way the list is written through AppConfig.lock under the same
     * key and mirrored in RecentSearchStore.selectedSearches. The rows are then regrouped and
     * redrawn.
     */
    fun saveSelectedSearches(searches: Boolean) {
        if (searches) {
            val originalList: ArrayList<SearchSession> = RecentSearchStore.getSearchAgents() as ArrayList<SearchSession>

            val formattedList = ArrayList<HashMap<String, Any>>()

            for (searchCriteria in originalList) {
                formattedList.add(searchCriteria.session as HashMap<String, Any>)
            }
            AppConfig.lock.writeObject(
                formattedList,
                "SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2",
                AppDelegate.context
            )
            RecentSearchStore.selectedSearches = formattedList
        } else {
            val emptyList = ArrayList<HashMap<String, Any>>()
            AppConfig.lock.writeObject(
                emptyList,
                "SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2",
                AppDelegate.context
            )
            RecentSearchStore.selectedSearches = emptyList
        }

        refreshRecentSearches()
    }

    /**
     * Logs saved_search_click with content "notified_search" for sessions with an email token and
     * "simple_search" otherwise. It then saves the full session, country included, as the current
     * criteria and records its token and session in SelectedCarHolder.
     */
    fun openSearch(item: SearchSession, modifySearch: Boolean) {
        val lockedSearch = item.hasEmailToken()
        val countParams = Bundle()

        if (lockedSearch) {
            countParams.putString(
                FirebaseAnalytics.Param.CONTENT,
                "notified_search"
            )
        } else {
            countParams.putString(
                FirebaseAnalytics.Param.CONTENT,
                "simple_search"
            )
        }

        val tracker = FirebaseAnalytics.getInstance(context)
        tracker.logEvent("saved_search_click", countParams)

        AppConfig.INSTANCE.saveSearchCriteria(item.session)

        SelectedCarHolder.selectedAuthToken = item.getAuthToken()
        SelectedCarHolder.criteria = item

        // Editing needs a search object, since the `!!` throws without one. The object goes to the
        // fragment's filterState callback; without that callback, a failed_new_search event is
        // logged instead.
        if (modifySearch) {
            fragment?.let { fragment ->
                val searchCriteria = item.getSearchObject()!!
                var done = false
                fragment.filterState?.also { state ->
                    state.invoke(searchCriteria)
                    done = true
                }
                if (!done) {
                    val params = bundleOf("screen_page" to "SolnoVio->Edit")

                    FirebaseAnalytics.getInstance(fragment.requireContext())
                        .logEvent("failed_new_search", params)
                }
            }
        } else {
            // Otherwise the search object becomes SelectedCarHolder.query before the controller
            // navigates to a fixed destination.
            SelectedCarHolder.query = item.getSearchObject()
            navController.navigate(2131296334, null)
        }
    }

    /**
     * For each session, keys whose entry type is on_off, ignoring case, are collected into
     * selected_options of one extra entry stored under a string-resource key; then the rows are
     * redrawn. Every entry value must be a non-null HashMap or the cast fails. The added entry has
     * no "type", so later calls do not count it as on/off. The original on_off entries stay in the
     * session.
     */
    fun refreshRecentSearches() {
        for (search in recentSearches) {
            val onOffValues = ArrayList<String?>()
            val oldSession = search.session as HashMap<String, Any?>

            for (key in oldSession.keys) {
                val currentValue = oldSession[key] as HashMap<String, Any>
                val valueAsString: String? = currentValue.get("type") as String?

                if (valueAsString != null && valueAsString.equals("on_off", ignoreCase = true)) {
                    onOffValues.add(key)
                }
            }

            // Group all on/off filters under a single features entry
            if (onOffValues.size > 0) {
                val newOnOffFilterObj = HashMap<String, Any?>()
                newOnOffFilterObj["selected_options"] = onOffValues

                oldSession[context.getString(2131886320)] = newOnOffFilterObj
                search.session = oldSession
            }
        }

        notifyDataSetChanged()

    }


}
