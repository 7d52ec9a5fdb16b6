/*
 * Fills a filter-option list from one SearchCriteria, choosing one row layout for the whole list
 * from the criteria kind and marking which rows are selected. The init block copies the option
 * labels once. getItemViewType picks a type from the search key or the ChoiceFilter class, and
 * onCreateViewHolder inflates the matching holder and wires its row click through
 * ItemClickListener with a FilterLambda bound to this adapter. onBindViewHolder reads the filter's
 * selection on each bind to set background and text colours. Row 0 counts as selected whenever the
 * filter holds no selection, and rating rows also draw five coloured dots.
 */
package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.ChoiceFilter
import app.filter.SearchCriteria
import app.listing.ItemClickListener
import app.listing.OptionSelectionHandler
import androidx.core.content.ContextCompat as ColorResources
import com.jaldero.R
import com.jaldero.lib.AppDelegate
import rating.RatingDrawables
import androidx.core.widget.TextViewCompat as CurrencyHelper
import ui.binding.CellGridBinding

class FilterAdapter(val filter: SearchCriteria, val optionListener: OptionSelectionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row labels, one per adapter position; getItemCount and every bind branch index into this
     * list, so it must stay in step with what the filter offers.
     */
    @JvmField var options: ArrayList<String> = ArrayList()
    /**
     * Icons are indexed by the same position as options, with 0 at row 0, so the first row passes
     * resource 0. An icon row past position 9 has no entry here, so a body-types filter must have
     * at most ten options.
     */
    val icons: ArrayList<Int> = arrayListOf(0, R.drawable.ic_filter_car, R.drawable.ic_filter_car_suv, R.drawable.ic_filter_car_cabriolet, R.drawable.ic_filter_car_hatchback, R.drawable.ic_filter_car_saloon, R.drawable.ic_filter_car_coupe, R.drawable.ic_filter_car_combi, R.drawable.ic_filter_car_minivan, R.drawable.ic_filter_car_others)

    /**
     * A ChoiceFilter keeps its options as criteria objects, so each one is cast to SearchCriteria
     * and reduced to its name; other filters hand back label strings from getOptions.
     */
    init {
        this.options = when (filter) {
            is ChoiceFilter -> filter.options.map { (it as SearchCriteria).getName() } as ArrayList<String>
            else -> filter.getOptions() as ArrayList<String>
        }
        notifyItemRangeChanged(0, options.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view type comes from getItemViewType: 1 is a plain selectable row, 3 a choice text
        // row and 4 a rating row. Type 2 (body types) and anything else fall through to the icon
        // layout.
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.listing_select_item_layout, parent, false)

                // Each branch pairs a distinct FilterLambda index with a distinct
                // ItemClickListener code (0/10 here, then 1/8, 2/9 and 3/7). Keep each pair
                // together when changing or adding a row kind.
                val selfListener = FilterLambda(this, 0)
                val holder = SelectableViewHolder(view).apply {
                    titleView = view.findViewById(R.id.select_text_view)!!
                }

                view.setOnClickListener(ItemClickListener(holder, 10, selfListener))
                holder
            }
            3 -> {
                val view = inflater.inflate(R.layout.listing_select_item_layout, parent, false)

                val selfListener = FilterLambda(this, 1)
                val holder = TextOptionViewHolder(view).apply {
                    titleView = view.findViewById(R.id.select_text_view)!!
                }

                view.setOnClickListener(ItemClickListener(holder, 8, selfListener))
                holder
            }
            4 -> {
                val view = inflater.inflate(R.layout.selection_rating_cell, parent, false)

                val selfListener = FilterLambda(this, 2)
                val holder = RatingViewHolder(view).apply {
                    titleView = view.findViewById(R.id.select_text_view)!!
                    dotsView = view.findViewById(R.id.car_rating_layout)!!
                }

                view.setOnClickListener(ItemClickListener(holder, 9, selfListener))
                holder
            }
            else -> {
                val view = inflater.inflate(R.layout.listing_select_image_layout, parent, false)

                val selfListener = FilterLambda(this, 3)
                val holder = IconViewHolder(view).apply {
                    titleView = view.findViewById(R.id.select_text_view)!!
                    iconView = view.findViewById(R.id.filter_icon_image_view)!!
                }

                view.setOnClickListener(ItemClickListener(holder, 7, selfListener))
                holder
            }
        }
    } // FilterAdapter$onCreateViewHolder

    /**
     * The body-types key is tested before the ChoiceFilter check, so a ChoiceFilter with that key
     * still gets icon rows. The result depends only on the filter, so every row in one adapter
     * shares the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            filter.getSearchKey() == "s[body_types]" -> 2
            filter is ChoiceFilter -> 3
            filter.getSearchKey() == "s[with_ratings]" -> 4
            else -> 1
        }
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is SelectableViewHolder -> {
                val label = options[position]
                val vh = holder
                vh.titleView.text = label
                // Row 0 acts as the catch-all entry and shows as selected when the filter reports
                // no selected values. For example, if getSelectedValues() is null, row 0 gets the
                // blue background and white text while the other rows stay gray with dark blue
                // text.
                val selected = filter.isSelected(label) || (position == 0 && filter.getSelectedValues() == null)
                vh.selected = selected
                vh.titleView.setBackgroundResource(
                    if (selected) R.drawable.bk_select_12b_blue else R.drawable.bk_select_12b_gray
                )

                val textColor = when {
                    vh.selected -> ColorResources.getColor(AppDelegate.context, R.color.white)
                    else -> ColorResources.getColor(AppDelegate.context, R.color.darkBlue)
                }

                vh.titleView.setTextColor(textColor)
            }
            holder is TextOptionViewHolder -> {
                val label = options[position]
                val vh = holder
                vh.titleView.text = label

                val selections = filter.selections
                // Unlike the plain branch, an empty selection list also selects row 0, not only a
                // null one.
                val selected = filter.isSelected(label) || (position == 0 &&
                        (selections == null || selections.size == 0))

                vh.selected = selected
                vh.titleView.setBackgroundResource(
                    if (selected) R.drawable.bk_select_12b_blue else R.drawable.bk_select_12b_gray
                )
                val textColor = when {
                    vh.selected -> ColorResources.getColor(AppDelegate.context, R.color.white)
                    else -> ColorResources.getColor(AppDelegate.context, R.color.darkBlue)
                }
                vh.titleView.setTextColor(textColor)
            }
            holder is IconViewHolder -> {
                val label = options[position]
                val vh = holder
                vh.titleView.text = label
                // icons[position] pairs the icon with the label at the same index.
                vh.iconView.setImageResource(icons[position])

                val selected = filter.isSelected(label) || (position == 0 && filter.getSelectedValues() == null)
                vh.selected = selected
                // Icon rows put the bk_next backgrounds on the whole item view rather than on the
                // title view.
                holder.itemView
                    .setBackgroundResource(
                        if (selected) R.drawable.bk_next_12b_blue else R.drawable.bk_next_12b_gray
                    )

                val textColor = when {
                    vh.selected -> ColorResources.getColor(AppDelegate.context, R.color.white)
                    else -> ColorResources.getColor(AppDelegate.context, R.color.darkBlue)
                }
                vh.titleView.setTextColor(textColor)
            } //IconViewHolder
            holder is RatingViewHolder -> {
                val rating = options[position]
                val vh = holder
                vh.titleView.text = rating

                // Because && binds before ||, this reads as isSelected(rating) or (row 0 with no
                // selected values), the same rule as in the other branches.
                val selected = filter.isSelected(rating) || (position == 0) && filter.getSelectedValues() == null

                vh.selected = selected
                holder.itemView.setBackgroundResource(
                    when {
                        selected -> R.drawable.bk_select_12b_blue
                        else -> R.drawable.bk_select_12b_gray
                    }
                )

                val textColor = when {
                    vh.selected -> ColorResources.getColor(AppDelegate.context, R.color.white)
                    else -> ColorResources.getColor(AppDelegate.context, R.color.darkBlue)
                }

                // Rating rows run from highest to lowest: row 1 stands for rating 5, row 5 for 1
                // and row 6 for 0 (6 - position), while row 0 has no rating.
                val ratingRepr = when {
                    position == 0 -> null
                    else -> 6 - position
                }

                // The rating number picks a fixed title colour. Row 0 (null), or any value outside
                // 0 to 5, yields false. For example, position 7 gives -1, finds no colour and uses
                // the fallback below.
                val applySuccess = (ratingRepr?.toString())?.let { aur ->
                    val color = when (aur) {
                        "5" -> "#09972D"
                        "4" -> "#73B034"
                        "3" -> "#02CB8E"
                        "2" -> "#E8D12F"
                        "1" -> "#B6201A"
                        "0" -> "#D8D8D8"
                        else -> null
                    }

                    if (color != null) {
                        vh.titleView.setTextColor(Color.parseColor(color))
                        true
                    } else false
                } ?: false

                // Only rows without a fixed rating colour get the shared selection colour and the
                // MontserratSemiBold text appearance.
                if (!applySuccess) {
                    vh.titleView.setTextColor(textColor)
                    CurrencyHelper.setTextAppearance(vh.titleView, R.style.MontserratSemiBold)
                }

                // Binds the dots layout through CellGridBinding to reach its five dot views, item1
                // to item5.
                val ratingDots = CellGridBinding.bind(vh.dotsView)

                if (ratingRepr != null) {
                    ratingDots.root.visibility = View.VISIBLE
                    val ratingValue = ratingRepr
                    val ratingViews = ArrayList<View>()
                    ratingViews.addAll(
                        arrayListOf<View>(ratingDots.item1, ratingDots.item2, ratingDots.item3, ratingDots.item4, ratingDots.item5)
                    )
                    // Fills dots 1 to 5. The first ratingValue dots get the drawable for that
                    // rating and the rest get the rating-0 drawable. For example, rating 3 paints
                    // dots 1-3 with forRating(3) and dots 4-5 with forRating(0), while rating 0
                    // gives all five the rating-0 drawable.
                    var i = 1
                    while (true) {
                        val ratingDrawable = RatingDrawables.forRating(ratingValue)
                        val ratingDot: View = ratingViews[i - 1]
                        if (i <= ratingValue) {
                            ratingDot.setBackgroundResource(ratingDrawable)
                        } else {
                            ratingDot.setBackgroundResource(RatingDrawables.forRating(0))
                        }
                        // The loop exits right after dot 5, so each bind sets all five dots.
                        if (i == 5) {
                            break
                        }
                        i++
                    }
                } else {
                    // Hidden for the "any" row; rating rows make the dots visible again.
                    ratingDots.root.visibility = View.GONE
                }
            }
        }
    } //onbind

} //FilterAdapter
