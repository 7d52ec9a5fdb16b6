/*
 * Drives a RecyclerView of search filter rows, one row per entry in searchCriterias, choosing a
 * row layout from each criteria's runtime type and search key. Binding wires each row's widgets to
 * listeners that share state through the adapter and through Ref holders. Selections from rows and
 * from address autocomplete go through onCriteriaSelected, which stores the country or address,
 * logs analytics, redraws the list, and then informs the fragment and the refresher, in that
 * order. The fragment must be set before any selection arrives, and countryCriteria must be set
 * before a location row binds.
 */
package app.listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FilterAdapter
import app.adapters.MultiTypeAdapter
import app.fendato.TextFormatter
import app.filter.BrandButton
import app.filter.BrandModelFilter
import app.filter.ChoiceFilter
import app.filter.CriteriaView
import app.filter.MultiSelectCriteria
import app.filter.OptionFilter
import app.filter.RangeCriteria
import app.filter.SearchCriteria
import app.filter.SelectCriteria
import app.filter.ObservableDelegatesKt.observable
import app.main.AppConfig
import app.main.SearchSelectionListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import androidx.recyclerview.widget.RecyclerView.Adapter as DataAdapter
import app.ui.actions.SectionBindCallback
import com.jaldero.fragments.SearchFragment
import app.filter.PostcodeDistanceFilter as AddressCriteria
import app.filter.SingleChoiceFilter as CountrySearchCriteria
import com.google.android.material.slider.LabelFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.fragment.app.FragmentActivity as AppContext
import layer.FilterLayer
import org.json.JSONException
import app.format.PriceFormatter
import com.jaldero.R
import kotlin.jvm.internal.Ref

/**
 * context is used for system services, strings, toasts and analytics, and refresher is invoked at
 * the end of every selection.
 */
class SearchAdapter(
    @JvmField val context: AppContext,
    val searchCriterias: ArrayList<SearchCriteria>,
    @JvmField val refresher: SectionBindCallback) : DataAdapter<BaseViewHolder>(), SearchSelectionListener {

    /**
     * Each assignment runs the observable callback, which redraws the whole list. Setting either
     * field inside onCriteriaSelected therefore adds to the explicit notifyDataSetChanged there.
     */
    var countryCriteria: CountrySearchCriteria? by observable<CountrySearchCriteria?>(null) { notifyDataSetChanged() }
    var addressCriteria: AddressCriteria? by observable<AddressCriteria?>(null) { notifyDataSetChanged() }

    @JvmField var callback: SearchSectionRunnable? = null
    @JvmField var fragment: SearchFragment? = null

    init {
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun resetField(adapter: SearchAdapter, view: TextView?) {
            // Hides the soft keyboard attached to the view's window, then drops focus only when
            // the view can hold it. A null view does nothing.
            view?.let { fakeV ->
                val imm: InputMethodManager = adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(fakeV.windowToken, 0)
                if (fakeV.isFocusable) {
                    fakeV.clearFocus()
                }
            }
        }
    }

    override fun getItemCount(): Int = searchCriterias.size

    /**
     * Each position is its own view type, so onCreateViewHolder can look the criteria up by
     * viewType, and a holder is only reused for that same position's row.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Country selections are only stored. Address selections are stored and also replace the first
     * AddressCriteria in searchCriterias, so the location row binds the new one. A null criteria
     * skips tracking but still redraws and reaches the fragment, which is dereferenced with !! and
     * so must be non-null here.
     */
    override fun onCriteriaSelected(criteria: SearchCriteria?) {
        when (criteria) {
            is CountrySearchCriteria -> {
                countryCriteria = criteria
            }
            is AddressCriteria -> {
                addressCriteria = criteria
                val list = searchCriterias
                val idx = list.indexOfFirst { it is AddressCriteria }
                list[idx] = criteria
            }
        }
        criteria?.let {
            trackSelection(criteria)
        }
        notifyDataSetChanged()
        fragment!!.onSearchCriteriaChanged(criteria)
        refresher.invoke()
    }

    /**
     * Checks an autocompleted address against the known countries before accepting it. A null
     * address shows the invalid-address toast and stops. A missing country criteria in AppConfig,
     * an unset countryCriteria or a null label stop without any message.
     */
    override fun onAddressCriteriaChanged(address: AddressCriteria?) {
        if (address == null) {
            val m = context.getString(R.string.flash_address_from_autocomplete_not_valid_message)
            Toast.makeText(context, m, Toast.LENGTH_LONG).show()
        }

        if (address == null) {
            return
        }

        val countries = AppConfig.searchCriteria?.find { it is CountrySearchCriteria } as? CountrySearchCriteria
        countries ?: return

        val countryNames = countries.getValueList()
        val saved = countryCriteria

        val country = saved?.getOptionNames("values") ?: return
        val newName = address.label ?: return
        val countryCode = address.countryCode?.lowercase()

        // Accepted when the label is one of the saved country option names or the lowercased
        // country code is in the configured value list; for example, code "FR" is checked as "fr".
        if (country.contains(newName) || countryNames.contains(countryCode)) {
            val current = countries.getCurrentValue()?.lowercase()
            // The country selection is only rewritten when the displayed value differs from the
            // label and the selected value also differs from the code. When the code is null, the
            // label is used as the name, and assigning countryCriteria redraws the list.
            if (!current.equals(newName.lowercase(), false)) {
                if (countries.getSelectedValue() != countryCode) {
                    countries.setSelectedName(countryCode ?: newName)
                    countryCriteria = countries
                }
            }

            val list = searchCriterias
            val idx = list.indexOfFirst { it is AddressCriteria }
            val w = address.name ?: ""
            // An address without a name is rejected with a toast even though its country matched.
            // Otherwise it replaces the location entry and runs the normal selection path.
            if (w == "") {
                Toast.makeText(context, context.getString(R.string.flash_address_from_autocomplete_not_valid_message), Toast.LENGTH_LONG).show()
            } else {
                list[idx] = address
                onCriteriaSelected(address)
            }
        } else {
            // An address outside the country list gets a separate toast and leaves all state
            // unchanged.
            Toast.makeText(context, R.string.flash_address_not_in_list_message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Branches on the holder class made in onCreateViewHolder. Each branch reassigns its listeners
     * and clears the child views it rebuilds, since the same holder is rebound after every
     * notifyDataSetChanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val criteria = searchCriterias[position]

        if (holder is ScrollableTableHolder) {

            val brandCrit = criteria as? BrandModelFilter

            // Rows whose criteria is not a BrandModelFilter, including the fallback holder from
            // onCreateViewHolder, are left unbound.
            brandCrit ?: return

            val baseView = holder.owner

            val clickFunc = ClickHandler2(brandCrit, baseView, this, 0)

            holder.actionButton.setOnClickListener(clickFunc)
            // The two arrays are paired by index, so each button gets the image at the same
            // position, and both must keep the same length.
            val brands = arrayOf("Tesla", "BMW", "Audi", "Mercedes", "Volkswagen", "Volvo", "Renault","Opel","Fiat","Ford")
            val brandImages = arrayListOf(R.drawable.ic_brand1, R.drawable.ic_brand2, R.drawable.ic_brand3, R.drawable.ic_brand4, R.drawable.ic_brand5, R.drawable.ic_brand6, R.drawable.ic_brand7, R.drawable.ic_brand8, R.drawable.ic_brand9, R.drawable.ic_brand10)

            val tableRow = holder.firstRow
            // Cleared first so that rebinding does not append a second set of buttons.
            tableRow.removeAllViews()
            for (i in brands.indices) {
                val brand = brands[i]
                val context = baseView.context
                val brandImage = brandImages[i]
                val btn = BrandButton(context, brandCrit, brand, brandImage, this)
                tableRow.addView(btn)
            }

            val btn = holder.actionButton
            val mLayout = holder.secondRow
            mLayout.removeAllViews()
            val fakeSelections = brandCrit.getSelectionSummary()

            // With no models selected, the brand buttons are shown and the action reads see more.
            // Once any model is selected, the buttons are hidden and each model gets a removable
            // row.
            if (fakeSelections.isEmpty()) {
                holder.scrollView.setVisibility(View.VISIBLE)
                btn.text = "+ " + baseView.context.getString(R.string.see_more)
            } else {
                holder.scrollView.setVisibility(View.GONE)
                btn.text = "+ " + baseView.context.getString(R.string.select_model)
                val models = brandCrit.getSelectionSummary()
                val inflater = LayoutInflater.from(baseView.context)
                mLayout.removeAllViews()
                var idx = 0
                for (model in models) {
                    val rowView = inflater.inflate(R.layout.filter_model_button, null) as LinearLayout
                    val rmBtn = rowView.findViewById<ImageButton>(R.id.remove_button)!!
                    val modelBtn = CriteriaView(baseView.context, brandCrit, this, idx).also {
                        it.setSelectedName(model as String)
                    }
                    rowView.addView(modelBtn, 0)
                    val params = TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, 10, 20, 0)
                    rowView.layoutParams = params

                    // Captured per iteration so that each remove listener keeps its own index. The
                    // same index places the row, so row positions follow the summary order.
                    val model_index = idx

                    rmBtn.setOnClickListener(RemoveFilterClickListener(mLayout, rowView, brandCrit, model_index, holder.owner))
                    mLayout.addView(rowView, model_index)
                    idx += 1
                }
            }
        } else if (holder is PriceRangeHolder) {
            val crit = criteria as RangeCriteria
            // Indices default to the full range, with length being the size of first_values: with
            // 20 options and nothing selected, minIdx is 0 and maxIdx is 19.
            var minIdx = crit.indexOfName(crit.getSelectedName())
            if (minIdx == -1) {
                minIdx = 0
            }

            var maxIdx = crit.indexOfName(crit.secondSelectedName)
            val length = crit.getOptionNames("first_values").size

            if (maxIdx == -1) {
                maxIdx = length - 1
            }

            var minValue = crit.nameAtIndex(minIdx)
            var maxValue = crit.nameAtIndex(maxIdx)

            // Shared with the slider listeners below
            var minV = -1
            // A selected value overrides the name-based index, and an unknown value falls back to
            // 0. Price and km keys show the value through PriceFormatter, while other keys show
            // the raw text. toInt throws on non-numeric text.
            crit.getSelectedValue()?.let {
                val m = TextFormatter.emptyToNull(it)
                if (m != null) {
                    val value = m.toInt()
                    minIdx = crit.indexOfValue(value)
                    minIdx = if (minIdx != -1) minIdx else 0

                    if (crit.getSearchKey() == "s[min_price]" || crit.getSearchKey() == "s[min_km]") {
                        minValue = PriceFormatter.format(value)
                    } else {
                        minValue = m
                    }
                }
            }

            // Same handling for the upper bound, falling back to the last index.
            crit.getSecondSelectedValue()?.let {
                val m = TextFormatter.emptyToNull(it)
                if (m != null) {
                    val value = m.toInt()
                    maxIdx = crit.indexOfValue(value)
                    maxIdx = if (maxIdx != -1) maxIdx else length - 1

                    if (crit.getSearchKey() == "s[min_price]" || crit.getSearchKey() == "s[min_km]") {
                        maxValue = PriceFormatter.format(value)
                    } else {
                        maxValue = m
                    }
                }
            }

            val lt = holder.owner
            // The listeners share the indices, texts and active thumb through these holders.
            val minIdxRef = Ref.ObjectRef<Any?>().apply { element = minIdx }
            val maxIdxRef = Ref.ObjectRef<Any?>().apply { element = maxIdx }
            val minValueRef = Ref.ObjectRef<Any?>().apply { element = minValue }
            val maxValueRef = Ref.ObjectRef<Any?>().apply { element = maxValue }
            val minVRef = Ref.IntRef().apply { element = minV }
            val rangeListener = SearchFilterBinder(minIdxRef, maxIdxRef, minValueRef, crit, maxValueRef, minVRef, holder, lt)
            // Old listeners are removed first; otherwise a rebound holder would keep firing
            // listeners that hold the previous bind's Refs.
            holder.slider.clearOnChangeListeners()
            holder.slider.clearOnSliderTouchListeners()
            holder.slider.addOnChangeListener(rangeListener)
            holder.slider.addOnSliderTouchListener(SearchCriteriaHolder(minVRef, crit, holder.owner))
            holder.minInput.onFocusChangeListener = FocusableToggleListener(holder, 0)
            holder.maxInput.onFocusChangeListener = FocusableToggleListener(holder, 1)
            holder.minInput.setOnEditorActionListener(PriceRangeEditorListener(holder.owner, crit, minIdxRef, holder, maxIdxRef))
            holder.maxInput.setOnEditorActionListener(PriceRangeEditorListener(crit, holder.owner, maxIdxRef, holder, minIdxRef))

            val isElectricRange = crit.getSearchKey() == "s[min_electric_drive_range]"
            if (isElectricRange) {
                holder.titleView.text = crit.getName() + " (Km)"
            } else {
                holder.titleView.text = crit.getName()
            }

            // Only price and electric range rows show a title, and the electric range title also
            // gets a km suffix.
            holder.titleView.visibility = if ((crit.getSearchKey() == "s[min_price]") || (crit.getSearchKey() == "s[min_electric_drive_range]")) View.VISIBLE else View.GONE
            // The slider works in option indices, not values. For example, 20 options give a 0 to
            // 19 range with a step size of 0 and thumbs at least one index apart, and applyRange
            // shows the matching values in the inputs.
            holder.slider.valueFrom  = 0.0f
            holder.slider.valueTo = length.toFloat() - 1
            holder.slider.stepSize = 0.0f
            holder.slider.minSeparation  = 1.0f
            holder.slider.values = arrayListOf<Float>(minIdx.toFloat(), maxIdx.toFloat())
            holder.slider.labelBehavior = LabelFormatter.LABEL_GONE
            holder.applyRange(holder.minInput, holder.maxInput, holder.slider, crit, minIdx, maxIdx, minValue, maxValue)

        } else if (holder is LinearContainerHolder) {

            // Asserts that a country criteria was set before the location row binds. The layer
            // receives it together with the row's criteria, the container and this adapter.
            countryCriteria!!
            val singleChoice = holder.owner.countryCriteria
            FilterLayer(holder.owner.context, holder.container, criteria, singleChoice, this)

        } else if (holder is PriceInputHolder) {
            val crit = criteria as SelectCriteria
            holder.minLabel.text = "Fuel consumption"
            // A numeric selected name is shown as typed. Otherwise the field is cleared and the
            // hint depends on the order of the option values.
            val selected = crit.getSelectedName()?.toIntOrNull()

            val input = holder.inputField
            if (selected != null) {
                input.setText(crit.getSelectedName())
            } else {
                input.setText("")
                val minAsc = try {
                    val values = crit.getJsonArray("values")
                    // Compares the values at indices 1 and 2, skipping index 0. For example, 8
                    // then 6 gives a Min hint, while fewer than three entries or malformed JSON
                    // give Max.
                    if (values.length() > 2) {
                        val firstValue = values.getJSONObject(1).getInt("value")
                        val secondValue = values.getJSONObject(2).getInt("value")

                        firstValue > secondValue
                    } else {
                        false
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    false
                }
                input.hint = if (minAsc) "Min" else "Max"
            }

            holder.maxLabel.text = crit.getName()
            input.setOnEditorActionListener(SearchEditorActionListener(holder, crit))
            input.setOnFocusChangeListener(PriceFocusListener(holder, crit))

        } else if (holder is TitledRecyclerHolder) {

            // Horizontal option list. The title is hidden for body type, fuel type and
            // ChoiceFilter rows.
            val linearLayoutManager = LinearLayoutManager(holder.owner.context, LinearLayoutManager.HORIZONTAL, false)

            val listView = holder.recyclerView
            listView.layoutManager = linearLayoutManager
            val listener = OptionSelectionHandler(criteria, holder.owner, holder)
            listView.adapter = FilterAdapter(criteria, listener)

            val title = criteria.getName()
            holder.titleView.text = title
            holder.titleView.visibility = if (criteria.getSearchKey() == "s[body_types]" || criteria.getSearchKey() == "s[fuel_types]" || criteria is ChoiceFilter) View.GONE else View.VISIBLE

        } else if (holder is TitledListHolder) {

            // These select rows get the same horizontal layout but use a MultiTypeAdapter and
            // never show a title.
            val crit = criteria as SelectCriteria
            val linearLayoutManager = LinearLayoutManager(holder.owner.context, LinearLayoutManager.HORIZONTAL, false)

            val listView = holder.recyclerView
            listView.layoutManager = linearLayoutManager
            val listener = OptionSelectionHandler(crit, holder, holder.owner)
            listView.adapter = MultiTypeAdapter(crit, listener)

            holder.titleView.visibility = View.GONE

        } else if (holder is TitledConstraintHolder) {

            // Default Table View Layout
            val title = criteria.getName()
            holder.titleView.text = title
            val tags = criteria.displayableOptions()
            val subtitle = TextFormatter.emptyToNull(tags)

            // The subtitle hides when emptyToNull gives null. With more than two selections it
            // shows a count, such as 3 selections; otherwise it shows the option text.
            if (subtitle == null) {
                holder.subtitleView.visibility = View.GONE
            } else {
                holder.subtitleView.visibility = View.VISIBLE
                val prefix = criteria.selections.size
                if (prefix > 2) {
                    holder.subtitleView.text = "${prefix} selections"
                } else {
                    holder.subtitleView.text = criteria.displayableOptions()
                }
            }
            val listener = ClickHandler2(criteria, holder.owner, this, 1)
            holder.container.setOnClickListener(listener)
        }
    }

    /**
     * viewType is the position, so the criteria is read by it. The first matching branch wins, so
     * the order of these type checks decides the layout for a criteria that matches several of
     * them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when(searchCriterias[viewType]) {
        is BrandModelFilter -> {
            ScrollableTableHolder(this, parent.inflate(R.layout.listview_brand_cell, false))
        }
        is RangeCriteria -> {
            PriceRangeHolder(this, parent.inflate(R.layout.filter_range_cell, false))
        }
        is OptionFilter -> {
            TitledConstraintHolder(this, parent.inflate(R.layout.simple_cell, false))
        }

        is AddressCriteria -> {
            LinearContainerHolder(this, parent.inflate(R.layout.location_cell, false))
        }
        is SelectCriteria -> {
            // Three listed keys use the horizontal list layout, and any other select key gets the
            // single numeric input cell.
            when (searchCriterias[viewType].getSearchKey()) {
                "s[available_for_online_sales]",
                "s[has_auto_gear]",
                "s[seller_kind]" -> TitledListHolder(this, parent.inflate(R.layout.sub_list_layout, false))
                else -> {
                    PriceInputHolder(
                        this,
                        parent.inflate(R.layout.listview_fuel_cell, false)
                    )
                }
            }
        }
        is MultiSelectCriteria -> {
            // Colors use the simple tappable cell, and other multi-selects get the horizontal
            // list.
            if (searchCriterias[viewType].getSearchKey() == "s[colors]") {
                TitledConstraintHolder(this, parent.inflate(R.layout.simple_cell, false))
            } else {
                TitledRecyclerHolder(this, parent.inflate(R.layout.sub_list_layout, false))
            }
        }
        is ChoiceFilter -> {
            TitledRecyclerHolder(this, parent.inflate(R.layout.sub_list_layout, false))
        }
        else -> {
            // Unknown types get a bare View, and bind then returns early because the criteria is
            // not a BrandModelFilter.
            val view = View(context)
            ScrollableTableHolder(this, view)
        }
    }

    /**
     * Every call logs selected_search_criteria with the search key. Before that,
     * used_search_filter is logged only for the postcode key with a non-empty selected name.
     */
    fun trackSelection(criteria: SearchCriteria) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, criteria.getSearchKey())
        }
        if (criteria.getSearchKey() == "s[close_to_postcode]" && criteria.getSelectedName() != null && criteria.getSelectedName() != "") {
            FirebaseAnalytics.getInstance(context).logEvent("used_search_filter", params)
        }
        FirebaseAnalytics.getInstance(context).logEvent("selected_search_criteria", params)
    }
}
