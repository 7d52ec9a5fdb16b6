/*
 * Drives three different lists from one RecyclerView adapter, with the mode fixed by whichever
 * constructor is used: small car listing cells, single-choice option rows for a SelectCriteria,
 * and SearchState cells that show a title and a remotely loaded image. onCreateViewHolder and
 * onBindViewHolder both switch on mode rather than on the view type, so the holder that is built
 * matches the cast applied when binding. owner holds the Activity or criteria that each branch
 * casts back, and items holds rows of the matching element type. Row clicks go through
 * ItemClickListener with a DispatchLambda or SearchLambda bound to this adapter.
 */
package app.adapters

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.SearchLambda
import app.consent2.DispatchLambda
import app.filter.SelectCriteria
import app.listing.ItemClickListener
import app.listing.OptionSelectionHandler
import app.main.CountryUtil
import android.app.Activity
import androidx.core.content.ContextCompat as ColorResources
import com.jaldero.R
import com.jaldero.lib.AppDelegate
import com.squareup.picasso.Picasso
import experiments.ExperimentsConfig as TabSettings
import app.fendato.TextFormatter
import androidx.core.graphics.drawable.DrawableCompat as DrawableUtils
import com.jaldero.lib.AUImageLoader as EntryPoints
import rating.RatingDrawables
import search.FendaTo
import search.SearchState
import androidx.core.graphics.drawable.DrawableCompat as TintCompat
import ui.binding.CellGridBinding
import java.io.Serializable

// mode 0: car listings, 1: selectable options, 2: mobile feeds
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per instance by the constructor; it selects the layout, the holder and the binding
     * code.
     */
    @JvmField
    val mode: Int
    /**
     * Modes 0 and 2 store an Activity here and mode 1 stores the SelectCriteria. The bind branches
     * cast it back without checks, so its type must match the mode.
     */
    @JvmField
    var owner: Any? = null
    /**
     * The element type depends on the mode: FendaTo for 0, String option names for 1 and
     * SearchState for 2.
     */
    lateinit var items: ArrayList<*>
    /**
     * Holds the handler given to the mode 1 or mode 2 constructor; the no-argument constructor
     * leaves it null.
     */
    @JvmField
    var listener: Serializable? = null

    companion object {
        // One loader for every adapter, since a carousel row builds a new adapter on each bind.
        private val picasso: Picasso by lazy { Picasso.Builder(AppDelegate.context).build() }
    }

    /**
     * Leaves owner and items unset; onBindViewHolder casts owner to Activity in mode 0, so the
     * caller must set both first.
     */
    constructor() : super() {
        mode = 0
    }

    constructor(criteria: SelectCriteria, listener: OptionSelectionHandler) : super() {
        mode = 1
        owner = criteria
        this.listener = listener
        items = ArrayList<String>()
        // The empty list set on the line above is replaced at once by the names the criteria
        // returns for the "values" key.
        items = criteria.getOptionNames("values")
        notifyItemRangeChanged(0, items.size)
    }

    constructor(context: Activity, mobileFeeds: ArrayList<SearchState>, listener: SearchLambda) : super() {
        mode = 2
        owner = context
        items = mobileFeeds
        this.listener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Modes 0 and 2 report type 1 and mode 1 reports the default. Creation switches on mode, so
     * the value returned here does not choose a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> 1
            2 -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val vh = holder as CarViewHolder
                val listing = items[position] as FendaTo
                // titleView shows the price text and subtitleView shows the mileage. Holder field
                // names do not always match their content; mileageView below gets the display
                // title.
                vh.titleView.text = listing.getPriceText()
                vh.subtitleView.text = listing.mileage
                val context = owner as Activity
                // An enabled highlighted advert shows its title with a tinted arrow_link icon on
                // the right. Otherwise the icon is removed and " >" is appended to the title as
                // text.
                if (listing.highlightedAdvert.enabled) {
                    val drawable = DrawableUtils.wrap(context.resources.getDrawable(R.drawable.arrow_link))
                    TintCompat.setTint(drawable, ColorResources.getColor(context, R.color.link_direct_label))
                    val advert = listing.highlightedAdvert
                    vh.linkView.text = if (advert != null) advert.title else ""
                    vh.linkView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    vh.linkView.setCompoundDrawables(null, null, null, null)
                    val advert = listing.highlightedAdvert
                    vh.linkView.text = if (advert != null) advert.title + " >" else ""
                }
                // Looks up the string resource named "rating_" plus the rating and upper-cases it;
                // for example, rating "4" reads rating_4. Each rating value needs a matching
                // string resource for getString to succeed.
                val aurResourceId =
                    context.resources.getIdentifier("rating_" + listing.rating, "string", context.packageName)
                val aur = context.resources.getString(aurResourceId).uppercase()
                vh.ratingView.text = aur
                val aurating = listing.rating
                // The label colour is keyed by the rating string, so listing.rating must be one of
                // "0" to "5" for the lookup to find a colour.
                val colorMap = HashMap<String, String>()
                colorMap.put("5", "#09972D")
                colorMap.put("4", "#73B034")
                colorMap.put("3", "#02CB8E")
                colorMap.put("2", "#E8D12F")
                colorMap.put("1", "#B6201A")
                colorMap.put("0", "#D8D8D8")
                vh.ratingView.setTextColor(Color.parseColor(colorMap[aurating]))
                val ratingCellBinding = CellGridBinding.bind(vh.ratingDots)
                val rating = listing.rating.toInt()
                val ratingViews = ArrayList<View>()
                ratingViews.addAll(
                    arrayListOf<View>(
                        ratingCellBinding.item1,
                        ratingCellBinding.item2,
                        ratingCellBinding.item3,
                        ratingCellBinding.item4,
                        ratingCellBinding.item5
                    )
                )
                // Uses the same dot fill as the filter rating cell: dots up to the rating get
                // forRating(rating) and the rest get forRating(0). For example, rating 2 paints
                // dots 1-2 and gives dots 3-5 the rating-0 drawable.
                var i = 1
                while (i < 6) {
                    val ratingDrawable = RatingDrawables.forRating(rating)
                    val ratingDot: View = ratingViews[i - 1]
                    if (i <= rating) {
                        ratingDot.setBackgroundResource(ratingDrawable)
                    } else {
                        ratingDot.setBackgroundResource(RatingDrawables.forRating(0))
                    }
                    i++
                }
                // The CO2 line is shown only when CountryUtil reports "de". With a CO2 class it
                // reads "label: class, colour name"; otherwise it shows only the colour name. For
                // other countries the line is hidden.
                if (CountryUtil.getCountry() == "de") {
                    vh.co2View.visibility = View.VISIBLE
                    val formattedCO2 = TextFormatter.emptyToNull(listing.co2Class)
                    when {
                        formattedCO2 != null -> {
                            val co2Label = context.resources.getString(R.string.car_co2_class_label)
                            vh.co2View.text = "$co2Label: $formattedCO2, ${listing.colorName}"
                        }
                        else -> vh.co2View.text = listing.colorName
                    }
                } else {
                    vh.co2View.visibility = View.GONE
                }
                // The badge background comes from a drawable named "save_label_aurating_" plus the
                // rating, so each rating value needs that drawable.
                val auRatingBadge = "save_label_aurating_" + listing.rating
                val saveLabelResourceId = context.resources.getIdentifier(auRatingBadge, "drawable", context.packageName)
                vh.badgeView.setBackgroundResource(saveLabelResourceId)
                val badgeRating = listing.rating
                // Ratings 3 to 5 share one badge text colour and ratings 0 to 2 share another.
                val colorMap2 = HashMap<String, String>()
                colorMap2["5"] = "#FFFFFF"
                colorMap2["4"] = "#FFFFFF"
                colorMap2["3"] = "#FFFFFF"
                colorMap2["2"] = "#8031333D"
                colorMap2["1"] = "#8031333D"
                colorMap2["0"] = "#8031333D"
                vh.badgeView.setTextColor(Color.parseColor(colorMap2[badgeRating]))
                vh.badgeView.visibility = View.VISIBLE
                // Price reduction takes precedence over a price drop; with neither, the badge
                // text is cleared.
                when {
                    listing.isPriceReduced -> vh.badgeView.text =
                        context.getString(R.string.price_drop) + " " + listing.getSavingsText()
                    // Within a price drop, ratings above 2 show the featured label with the price
                    // difference, and lower ratings show the old retail price.
                    listing.hasPriceDrop() -> when {
                        listing.rating.toInt() > 2 -> vh.badgeView.text =
                            context.getString(R.string.featured) + " " + listing.getPriceDifference()
                        else -> vh.badgeView.text =
                            context.getString(R.string.old_price_with_colon) + " " + listing.getRetailPriceText()
                    }
                    else -> vh.badgeView.text = ""
                }
                // A non-empty dealer name replaces whatever badge text was set above, so it takes
                // the place of every price label.
                val dealerName = listing.dealer?.name
                if (!dealerName.isNullOrEmpty()) vh.badgeView.text = listing.dealer?.name
                // The extra info area depends on the value at TabSettings.get(3). Only
                // "newDesignSmallExtraInfo" shows it, filling the left label with the mileage text
                // and the right label with the listing label.
                val isNewSmallIconExtraInfoEnabled = TabSettings.get(3) == "newDesignSmallExtraInfo"
                if (!isNewSmallIconExtraInfoEnabled) {
                    vh.extraInfoView.visibility = View.GONE
                } else {
                    vh.extraInfoView.visibility = View.VISIBLE
                    val leftLabelView = vh.extraInfoView.findViewById<TextView>(R.id.left_label)!!
                    val rightLabelView = vh.extraInfoView.findViewById<TextView>(R.id.right_label)!!
                    leftLabelView.text = listing.getMileageText()
                    rightLabelView.text = listing.label
                }
                vh.mileageView.text = listing.getDisplayTitle()
                val imageView = vh.imageView
                // TabSettings.applyTo is applied to the image view on every bind, before the image
                // or placeholder is set.
                TabSettings.applyTo(context, imageView)
                val image = listing.locationInfo
                // Without an image URL in locationInfo, the car placeholder is shown; otherwise
                // the image loader fetches the URL into the view.
                if (image.imageUrl != null) {
                    EntryPoints.getIntance(context).displayImage(image.imageUrl, imageView)
                } else {
                    imageView.setImageResource(R.drawable.car_placeholder)
                }
            }
            1 -> {
                // The holder check guards the cast, since mode 1 creates OptionViewHolder rows.
                if (holder is OptionViewHolder) {
                    val option = items[position] as String
                    holder.titleView.text = option
                    val criterion = owner as SelectCriteria
                    // A row is selected when its name equals the criteria's selected name, or when
                    // it is row 0 and nothing is selected. For example, with no selection only row
                    // 0 turns blue with white text.
                    val isSelected = criterion.getSelectedName() == option ||
                            position == 0 && criterion.getSelectedName() == null
                    holder.selected = isSelected
                    holder.titleView.setBackgroundResource(
                        when {
                            isSelected -> R.drawable.bk_select_12b_blue
                            else -> R.drawable.bk_select_12b_gray
                        }
                    )
                    holder.titleView.setTextColor(
                        when {
                            holder.selected -> ColorResources.getColor(AppDelegate.context, R.color.white)
                            else -> ColorResources.getColor(AppDelegate.context, R.color.darkBlue)
                        }
                    )
                }
            }
            else -> {
                val vh = holder as AlertViewHolder
                // When item is null, the holder keeps its previous title and image.
                val item = if (position in 0..items.size) items[position] as SearchState else null

                item?.let {
                    // The title shows the state's sortOrder, and the image is loaded through the
                    // shared Picasso instance from its query parsed as a Uri.
                    vh.titleView.text = it.sortOrder
                    val uri = Uri.parse(it.query)
                    picasso.load(uri).into(vh.dealerImageView)
                }
            }
        }
    }

    /**
     * Switches on mode, not on viewType, so each holder built matches the cast used in
     * onBindViewHolder for the same mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.small_car_cell, parent, false)
                // Each mode pairs its own lambda, built with a fixed code and this adapter, with
                // its own ItemClickListener code (19/6 here, 17/11 and 20/12 below). In modes 0
                // and 2 the lambda is passed first and the holder last; mode 1 uses the reverse
                // order.
                val destroyLambda = DispatchLambda(19, this)
                val v = CarViewHolder(view).apply {
                    titleView = view.findViewById<TextView>(R.id.car_price_text_view)!!
                    subtitleView = view.findViewById<TextView>(R.id.car_mileage_text_view)!!
                    linkView = view.findViewById<TextView>(R.id.car_location_text_view)!!
                    ratingView = view.findViewById<TextView>(R.id.car_rating_text_view)!!
                    ratingDots = view.findViewById<View>(R.id.car_rating_layout)!!
                    co2View = view.findViewById<TextView>(R.id.co2_text_view)!!
                    badgeView = view.findViewById<TextView>(R.id.car_badge_text_view)!!
                    extraInfoView = view.findViewById<View>(R.id.small_extra_info_fragment_view)!!
                    mileageView = view.findViewById<TextView>(R.id.small_car_title_text_view)!!
                    imageView = view.findViewById<ImageView>(R.id.car_image_view)!!
                }
                view.setOnClickListener(ItemClickListener(destroyLambda, 6, v))
                v
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.listing_select_item_layout, parent, false)
                val destroyLambda = SearchLambda(17, this)
                val v = OptionViewHolder(view).apply {
                    titleView = view.findViewById<TextView>(R.id.select_text_view)!!
                }
                view.setOnClickListener(ItemClickListener(v, 11, destroyLambda))
                v
            }
            else -> {
                // Mode 2 cells use the price_checked_dealer_cell layout, which supplies a title
                // view and an image view.
                val root = LayoutInflater.from(parent.context).inflate(R.layout.price_checked_dealer_cell, parent, false)
                val destroyLambda = DispatchLambda(20, this)
                val view = AlertViewHolder(root).apply {
                    titleView = root.findViewById<TextView>(R.id.alert_title_text_view)!!
                    dealerImageView = root.findViewById<ImageView>(R.id.priceCheckedDealerImage)!!
                }
                root.setOnClickListener(ItemClickListener(destroyLambda, 12, view))
                view
            }
        }
    }
}
