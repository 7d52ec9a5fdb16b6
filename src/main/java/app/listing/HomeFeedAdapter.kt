/*
 * Drives a RecyclerView whose rows come from one mixed list: car objects, nested lists shown as
 * horizontal carousels, marker strings, and highlight view models. getItemViewType maps each item
 * to an integer type, onCreateViewHolder inflates the matching holder for that type, and
 * onBindViewHolder fills it by checking the holder's class. Reassigning items resets columnCount
 * and refreshes every row. The carousel and header rows read carItems and highlightInfo instead of
 * their own list entry. Banner rows take ad views from adLoader by position, and construction
 * starts a feed request that gets this adapter as its listener.
 */
package app.listing

import app.ui.actions.ActionLambda
import androidx.fragment.app.FragmentActivity as HostActivity
import app.adapters.MultiTypeAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.SearchLambda
import com.jaldero.lib.DottedUnderlineTextView
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel
import com.google.android.gms.ads.admanager.AdManagerAdView
import androidx.core.text.HtmlCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.firebase.analytics.FirebaseAnalytics
import ui.binding.ListItemBinding as ButtonViewHolderBinding
import ui.binding.CellGridBinding as RatingDots
import ui.binding.DialogBinding as SectionHeaderBinding
import kotlin.properties.Delegates.observable
import chips.FeatureList
import androidx.navigation.NavController as FeedHelper
import experiments.FeatureFlags
import app.fendato.TextFormatter as Formatters
import app.workdb.ResponseHandler
import highlights.HighlightsLambda
import com.jaldero.lib.AUImageLoader as ImageLoader
import kotlin.jvm.internal.Ref
import labels.setLabelValue
import listener.FeedListener
import app.main.AdBannerManager
import app.main.CountryUtil
import search.FendaTo as Car
import search.SearchState
import search.SearchSummary
import app.listing.HighlightViewHolder as HeaderHighlightViewHolder
import app.listing.ItemClickListener as CarCallbackClick
import app.listing.OnClickDispatcher as ButtonClickListener
import app.support.ApiClient
import androidx.recyclerview.widget.RecyclerView.ViewHolder as V_2
import androidx.recyclerview.widget.RecyclerView.Adapter as x_2
import rating.RatingDrawables
import app.jaldero.web.MultiTypeListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * The items argument only seeds the observable items property in the first init block, and scope
 * is kept as given.
 */
class HomeFeedAdapter(@JvmField val context: HostActivity, items: ArrayList<Any>, val showChanges: Boolean, @JvmField val helper: FeedHelper?, scope: Function2<*, *, *>) : x_2<V_2>() {

    /**
     * The carousel branch reads this list through the carousel holder's adapter, not from items. A
     * null or empty value collapses that row to zero size.
     */
    var carItems: ArrayList<Any>? = null
    /**
     * Source for the highlight header row. While it is null, that row is left unbound and keeps
     * whatever its views last showed.
     */
    @JvmField
    var highlightInfo: SearchState? = null

    val scope: Function2<*, *, *> = scope
    var callback: FeedListener? = null

    /**
     * Reset to 5 every time items is reassigned. Nothing in this adapter reads it.
     */
    @JvmField
    var columnCount = 5

    /**
     * Only reassignment fires the observer, which resets columnCount and calls
     * notifyDataSetChanged. Adding to or removing from the current list in place refreshes
     * nothing.
     */
    var items: ArrayList<Any> by observable(ArrayList()) { _, _, _ ->
        columnCount = 5
        notifyDataSetChanged()
    }

    init {
        // Goes through the delegate, so the observer already runs once during construction.
        this.items = items
    }

    /**
     * Banner rows look up their ad view in this manager's bannerViews using the adapter position.
     */
    @JvmField
    val adLoader: AdBannerManager = AdBannerManager(context)

    init {
        // Fired once per adapter instance at construction, with an empty parameter map. The
        // listener holds a reference back to this adapter.
        ApiClient.fetchApi("/mobile_feeds", HashMap<String, Any>(), MultiTypeListener(21, this))
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Branches are tested in order on the holder's class. Each branch sets every view it touches,
     * because recycled holders keep the previous row's state.
     */
    override fun onBindViewHolder(holder: V_2, position: Int) {
        if (holder is CarViewHolder) {
            // The Car row is only chosen for items getItemViewType maps to 1, so this cast expects
            // a car object there. nextCar stays null at the end of the list or when the next item
            // is not a car.
            val car = items[position] as Car
            var nextCar: Car? = null
            val carItem = items.getOrNull(position + 1)
            if (carItem is Car) {
                nextCar = carItem
            }
            // True only for the first row. It is used later only to decide whether the trending
            // marker shows.
            val addBottomMargin = position == 0
            holder.titleView.text = car.getDisplayTitle()
            // paidClick is nullable, so null counts as false. The event is logged on every bind,
            // so scrolling a paid row back into view logs it again.
            if (car.paidClick != null && car.paidClick) {
                val dealerName = context.getString(2131886701)
                holder.dealerView.setShowUnderline(true)
                holder.dealerView.text = dealerName
                FirebaseAnalytics.getInstance(context).logEvent("verified_dealer_impression", null)
            } else {
                holder.dealerView.setShowUnderline(false)
                holder.dealerView.text = car.highlightedAdvert?.title
            }
            holder.mileageView.text = car.getMileageText()
            holder.fuelView.text = car.fuel
            holder.priceView.text = car.getPriceText()

            // Builds an optional month prefix for the year label. For example, regMonth "3" sets
            // MONTH to 2 and formats as that month's short name in the default locale plus a
            // space. A non-numeric or out-of-range value leaves it empty, and the parse exception
            // is swallowed.
            var month = ""
            val calendar = Calendar.getInstance(Locale.getDefault())
            try {
                val monthInt = Integer.parseInt(car.regMonth)
                if (monthInt > 0 && monthInt <= 12) {
                    // The day is set to 1 before the month so a current day such as the 31st
                    // cannot roll a short month into the following one.
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    calendar[Calendar.MONTH] = monthInt - 1
                    val dateFormat = SimpleDateFormat("MMM")
                    dateFormat.calendar = calendar
                    month = dateFormat.format(calendar.time)
                    month += " "
                }
            } catch (ignored: Exception) {
            }

            // These nine labels are paired by index with the nine icons built below. Reordering or
            // adding an entry in one list needs the same change in the other.
            val stringArrayList = arrayListOf(
                month + car.year,
                car.location,
                car.getMileageLabel(),
                car.gearType,
                car.fuel,
                Formatters.dashToNull(car.fuelEconomy)
                    ?: car.getEnergyConsumptionText(),
                car.getHorsepowerText(),
                if (car.co2Class.isNotEmpty()) context.resources.getString(2131886218) + ": " + car.co2Class else "-",
                car.variant
            )

            // Each !! throws if the drawable cannot be loaded.
            val locationDrawable = ContextCompat.getDrawable(context, 2131231368)!!
            val calendarDrawable = ContextCompat.getDrawable(context, 2131231352)!!
            val odoMeterDrawable = ContextCompat.getDrawable(context, 2131231102)!!
            val transmissionDrawable = ContextCompat.getDrawable(context, 2131231350)!!
            val fuelDrawable = ContextCompat.getDrawable(context, 2131231160)!!
            val engineDrawable = ContextCompat.getDrawable(context, 2131231125)!!
            val carDoorDrawable = ContextCompat.getDrawable(context, 2131231086)!!
            val colorDrawable = ContextCompat.getDrawable(context, 2131231087)!!
            val trimLevelDrawable = ContextCompat.getDrawable(context, 2131231098)!!
            val drawables = arrayListOf<Drawable>(
                calendarDrawable,
                locationDrawable,
                odoMeterDrawable,
                transmissionDrawable,
                fuelDrawable,
                engineDrawable,
                carDoorDrawable,
                colorDrawable,
                trimLevelDrawable
            )

            // The FeatureList is given context, container, labels, icons and kind before render is
            // called. The width argument works out to 32f.
            val featureList = FeatureList()
            featureList.context = context
            featureList.container = holder.featureRow
            featureList.labels = stringArrayList
            featureList.kind = 5
            featureList.icons = drawables
            featureList.render(2f * 16f, null)

            // parseInt throws for a non-numeric rating, and nothing here catches it.
            val ratingDots = RatingDots.bind(holder.ratingView)
            val rating = Integer.parseInt(car.rating)
            val ratingViews = ArrayList<View>()
            ratingViews.addAll(
                arrayListOf(
                    ratingDots.item1, ratingDots.item2, ratingDots.item3, ratingDots.item4, ratingDots.item5
                )
            )

            // Fills the five dots from the left. For rating 3, dots 1 to 3 get forRating(3) and
            // dots 4 and 5 get forRating(0). The same resource is fetched on every pass.
            for (i in 1..5) {
                val resource = RatingDrawables.forRating(rating)
                val view = ratingViews[i - 1]
                if (i <= rating) {
                    view.setBackgroundResource(resource)
                } else {
                    view.setBackgroundResource(RatingDrawables.forRating(0))
                }
            }

            // set rating color
            val color = HashMap<String, String>()
            // Keys are the rating strings "0" to "5". The lookup uses car.rating as text, not the
            // parsed number used for the dots.
            color["5"] = "#09972D"
            color["4"] = "#73B034"
            color["3"] = "#02CB8E"
            color["2"] = "#E8D12F"
            color["1"] = "#B6201A"
            color["0"] = "#D8D8D8"
            val carColor = Color.parseColor(color[car.rating])
            // set rating text
            val ratingStringResourceId = context.resources.getIdentifier(
                "rating_" + car.rating, "string", context.packageName
            )
            val caRating = context.resources.getString(ratingStringResourceId).uppercase(Locale.getDefault())
            holder.ratingTextView.text = caRating
            holder.ratingTextView.setTextColor(carColor)

            // save button
            val saveSource = Ref.IntRef()
            saveSource.element = 2131231103
            if (car.isSaved()) {
                saveSource.element = 2131231104
            }

            holder.saveView.setImageResource(saveSource.element)
            val finalCar = car
            holder.saveView.setOnClickListener(
                ClickHandler(
                    finalCar,
                    this,
                    saveSource,
                    holder,
                    0
                )
            )
            // car logo
            var brand: String? = null
            // The brand is the value of the first SearchSummary in locationInfo.images. A null or
            // empty image list leaves it null.
            val carLogos = car.locationInfo
            val summaryList = carLogos.images
            if (summaryList != null && summaryList.size > 0) {
                val carLogo = carLogos.images[0] as SearchSummary
                val logoHref = carLogo.value
                brand = logoHref
            }
            val imageViewGone = holder.logoPlaceholder
            val imageView = holder.logoView

            // With no brand, a fallback image is set and the placeholder text is shown. Otherwise
            // the same first image value is loaded as a URL and the placeholder is hidden.
            if (brand == null) {
                imageView.setImageResource(2131231535)
                imageViewGone.visibility = View.VISIBLE
            } else {
                val imageLoader = ImageLoader.getIntance(context)
                var url: String? = null
                val carLogo = carLogos.images
                if (carLogo != null && carLogo.size > 0) {
                    url = (carLogos.images[0] as SearchSummary).value
                }
                imageLoader.displayImage(url, imageView)
                imageViewGone.visibility = View.GONE
            }

            val guaranteedLabel = car.dealer
            val verifiedCar = holder.dealerReviewView
            // The dealer name is wrapped in <u> and parsed as HTML so it shows underlined. API N
            // and above use HtmlCompat with flags 0, older versions use the single-argument
            // Html.fromHtml.
            if (guaranteedLabel != null) {
                verifiedCar.visibility = View.VISIBLE
                val longDescription =
                    "<u>" + (guaranteedLabel.name) + "</u>"
                verifiedCar.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(longDescription, 0)
                } else {
                    Html.fromHtml(
                        longDescription
                    )
                }
            } else {
                verifiedCar.visibility = View.GONE
            }

            // The listener is attached even when the label is gone. It uses tag 0, while the
            // whole-item listener further down uses tag 1.
            verifiedCar.setOnClickListener(CarClickListener(car, this, 0))

            // add SPECIAL_OFFER label
            val specialOfferTextView =
                holder.specialOfferLabel.findViewById<View>(2131297010) as TextView
            // findViewById on a view matches the view itself first, so this resolves to
            // holder.specialOfferLabel, which was found by the same ID.
            setLabelValue(context, car, specialOfferTextView)

            // INVISIBLE keeps the label's space in the layout. Setting it here also undoes a GONE
            // left by the discount branch for an earlier car in this recycled row.
            if (car.hasFeaturedSource) {
                specialOfferTextView.visibility = View.VISIBLE
            } else {
                specialOfferTextView.visibility = View.INVISIBLE
            }
            // add OCCASION label
            val occasionTextView =
                holder.occasionLabel.findViewById<View>(2131297240) as TextView
            occasionTextView.setBackgroundResource(2131231601)
            // isUsed is nullable, so null counts as not used. The background is set on every bind
            // whether or not the label shows.
            if (car.isUsed == true) {
                occasionTextView.visibility = View.VISIBLE
            } else {
                occasionTextView.visibility = View.INVISIBLE
            }

            // DISCOUNT label
            val showDiscount = car.isPriceReduced()

            val discountTextView = holder.discountLabel
            // The discount label only shows for reduced-price cars that are not used. It replaces
            // a featured special-offer label by removing that label from the layout.
            if (showDiscount && car.isUsed != true) {
                discountTextView.text = car.getSavingsText()
                discountTextView.visibility = View.VISIBLE
                if (car.hasFeaturedSource) {
                    // hide SPECIAL_OFFER label
                    holder.specialOfferLabel.visibility = View.GONE
                }
                setLabelValue(context, car, discountTextView)
            } else {
                discountTextView.visibility = View.GONE
            }


            // PRICE_DROP label
            val showPriceDrop = car.hasPriceDrop()
            val priceDropTextView = holder.priceDropLabel
            // Price drop text wins over featured text. If neither applies, the label is
            // cleared and hidden.
            if (showPriceDrop.equals(true)) {
                priceDropTextView.text =
                    context.getString(2131886671) + " " + car.getPriceDifference()
                priceDropTextView.visibility = View.VISIBLE
            } else if (car.featured == true) {
                priceDropTextView.text = (context.getString(2131886107) + " " + car.label)
                priceDropTextView.visibility = View.VISIBLE
            } else {
                priceDropTextView.text = ""
                priceDropTextView.visibility = View.GONE
            }

            // A valuation explanation name overrides whichever text the branches above chose and
            // forces the label visible. For example, a car with no price drop and no featured flag
            // still shows the label when this name is present.
            if (car.valuationExplanation?.name != null) {
                priceDropTextView.text = car.valuationExplanation.name
                priceDropTextView.visibility = View.VISIBLE
            }

            val rrp = car.listPrice
            val rrpTextView = holder.rrpView
            var rrpShown = false
            // The rrpShown flag covers both a null listPrice and one emptyToNull turns into null,
            // so either case hides the view below.
            if (rrp != null) {
                val str = Formatters.emptyToNull(rrp)
                if (str != null) {
                    rrpTextView.visibility = View.VISIBLE
                    rrpTextView.text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlCompat.fromHtml(str, 0) else Html.fromHtml(
                        str
                    ))
                    rrpShown = true
                }
            }

            if (!rrpShown) {
                rrpTextView.visibility = View.GONE
            }

            holder.itemContainer.setOnClickListener(CarClickListener(car, this, 1))

            // set car price label
            val source = "save_label_aurating_" + car.rating
            priceDropTextView.setBackgroundResource(
                context.resources.getIdentifier(
                    source, "drawable", context.packageName
                )
            )
            // Looked up by the rating string. Ratings 3 to 5 share one text color and 0 to 2 share
            // another.
            val ratingsWtColorPriceDrop = car.rating
            val colorsWT = HashMap<String, String>()
            colorsWT["5"] = "#FFFFFF"
            colorsWT["4"] = "#FFFFFF"
            colorsWT["3"] = "#FFFFFF"
            colorsWT["2"] = "#8031333D"
            colorsWT["1"] = "#8031333D"
            colorsWT["0"] = "#8031333D"
            (priceDropTextView).setTextColor(Color.parseColor(colorsWT[ratingsWtColorPriceDrop]))

            val trendingImage = holder.trendingImage
            val newCarImage = holder.newCarImage

            // Markers only show when the adapter was built with showChanges. An available first
            // row always gets the trending marker. Any other available car gets the new-car marker
            // only when the next item is a car that is not available. A non-car neighbour leaves
            // nextCar null and hides both.
            if (showChanges) {
                if (addBottomMargin && car.isAvailable()) {
                    trendingImage.visibility = View.VISIBLE
                    newCarImage.visibility = View.GONE
                } else if (car.isAvailable() && nextCar != null && !nextCar.isAvailable()) {
                    trendingImage.visibility = View.GONE
                    newCarImage.visibility = View.VISIBLE
                } else {
                    trendingImage.visibility = View.GONE
                    newCarImage.visibility = View.GONE
                }
            } else {
                trendingImage.visibility = View.GONE
                newCarImage.visibility = View.GONE
            }
        } else if (holder is HorizontalListViewHolder) {
            val listViewHolder = holder
            // Unchecked cast. getItemViewType sends only ArrayList items to this holder type.
            val listings = items[position] as ArrayList<Any>

            // An empty nested list collapses the row to zero size instead of showing an empty
            // carousel; a list with items gives a recycled row its layout's size back.
            if (listings.size == 0) {
                val layout = LinearLayout.LayoutParams(0, 0)
                listViewHolder.itemView.layoutParams = layout
                return
            }
            // Set on every non-empty bind so a holder collapsed earlier for an empty list gets its
            // full width back.
            listViewHolder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Works out the 1-based order of this nested list among all nested lists up to this
            // position. For items [car, list, car, list], position 3 gives 2. It stays -1 when the
            // item at the position is not a list or the position is past the end.
            val cellAdapter = listViewHolder.adapter
            var storeIndex: Int? = null
            if (cellAdapter.items.size > position) {
                val itemAtIndex = cellAdapter.items[position]
                if (itemAtIndex is ArrayList<*>) {
                    var finalIndex = 0
                    var index = 0
                    for (items in cellAdapter.items) {
                        if (items is ArrayList<*>) {
                            if (index <= position) {
                                finalIndex++
                                if (index == position) {
                                    storeIndex = finalIndex
                                    break
                                }
                            }
                        }
                        index++
                    }
                }
            }
            val carouselIndex = storeIndex ?: -1
            val context = cellAdapter.context
            val button = listViewHolder.subtitleTextView
            val titleText = listViewHolder.featuredCarsTextView
            // When the feature flag is on, the title gets an icon, custom text, a medium typeface,
            // and 20 pixels of drawable padding. The carousel button is also shown.
            if (carouselIndex > 2 && ((carouselIndex - 1) % 3 == 0)) { // every third carousel from the fourth on (4, 7, 10, ...)
                val isFeatureEnabled = FeatureFlags.isEnabled(5)
                if (isFeatureEnabled) {
                    button.visibility = View.VISIBLE
                    val resource = ContextCompat.getDrawable(context, 2131231351)
                    titleText.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                    titleText.compoundDrawablePadding = 20
                    titleText.text = context.resources.getText(2131886712)
                    titleText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } else {
                    // The icon and button are cleared explicitly because a recycled row may still
                    // carry them from an earlier carousel that showed them.
                    titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    button.visibility = View.GONE
                    titleText.text = context.resources.getText(2131886319)
                }
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                button.visibility = View.GONE
                titleText.text = context.resources.getText(2131886319)
            }
            // A fresh inner adapter and layout manager are created on every bind. As a result, the
            // carousel starts from its first item again each time the row is rebound.
            val adapter = MultiTypeAdapter()
            adapter.owner = context
            adapter.items = listings
            adapter.listener = "Home Listing"
            val itemCount = listings.size
            adapter.notifyItemRangeInserted(0, itemCount)

            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val recyclerView = listViewHolder.recyclerView
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        } else if (holder is CarouselViewHolder) {
            val carouselViewHolder = holder
            // The carousel is driven by carItems, not by the item at this position. A null or
            // empty list collapses the row; a list with items gives it its layout's size back.
            if (carouselViewHolder.adapter.carItems?.size ?: 0 == 0) {
                val layout = LinearLayout.LayoutParams(0, 0)
                carouselViewHolder.itemView.layoutParams = layout
                return
            }
            carouselViewHolder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The size check above already ruled out null here, so the !! cannot fail. The cast to
            // a SearchState list is unchecked.
            val carouselItems = carouselViewHolder.adapter.carItems?.let {
                it}!!
            val itemClickListener = SearchLambda(
                4, carouselViewHolder.adapter
            )
            val adapter = MultiTypeAdapter(
                carouselViewHolder.adapter.context, carouselItems as ArrayList<SearchState>, itemClickListener
            )
            val layoutManager = LinearLayoutManager(
                carouselViewHolder.adapter.context, RecyclerView.HORIZONTAL, false
            )
            val recyclerView = carouselViewHolder.recyclerView
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        } else if (holder is ButtonViewHolder) {
            val itemViewHolder = holder
            val instance = itemViewHolder.owner
            // The click dispatcher gets the holder's owner, tag 0, and the holder itself, and is
            // reattached on every bind.
            val clickListener = ButtonClickListener(instance, 0, itemViewHolder)
            itemViewHolder.button.setOnClickListener(clickListener)

        } else if (holder is HeaderHighlightViewHolder) {
            val info = highlightInfo
            if (info != null) {
                val binding = holder.binding
                (binding.label as TextView).text = info.sortOrder
                (binding.secondView as TextView).text = info.sortField

                // Only this region triggers a count request, which is sent again on every bind of
                // the row. The response is handled by HeaderCountCallback, which holds the binding
                // and adapter so it can fill in the views later.
                val isNewlyAddedClick = info.region == "home_tab_newly_added_click"
                val adapter = holder.adapter
                if (isNewlyAddedClick) {
                    val country = CountryUtil.getCountry()
                    val countCallback = HeaderCountCallback(binding, 0, adapter)
                    val target = ResponseHandler(22, countCallback)
                    ApiClient.enqueueGet(ApiClient.buildRequest("/number_of_cars_and_websites", country, null).toString(), target)
                }
                (binding.firstView as AppCompatButton).setOnClickListener(CarCallbackClick(adapter, 1, info))
            }
        } else if (holder is ComposeHeaderViewHolder) {
            val viewHolder = holder

            val goAllListings = SearchLambda(3, viewHolder)
            // The content lambda calls SearchLambda directly with the current composer, so the
            // card is rebuilt from this lambda whenever the ComposeView composes.
            val cardComposable: @Composable () -> Unit = { goAllListings.invoke(currentComposer, 0) }

            viewHolder.composeView.setContent(cardComposable)
        } else if (holder is HighlightsComposeViewHolder) {
            val carSpecificHighlights = items[position] as CarSearchHighlightsViewModel

            // Content is only set once the view model's highlights value is non-null. Otherwise a
            // DelayedRunnable carrying this position is posted to the row's message queue and runs
            // after this bind returns.
            if (carSpecificHighlights.highlights.value != null) {
                val instance = holder
                val component = instance.adapter
                val composableLambda = HighlightsLambda(
                    component, carSpecificHighlights, instance, 1
                )
                val itemComposable: @Composable () -> Unit = { composableLambda() }
                instance.composeView.setContent(itemComposable)
            } else {
                val runnable = DelayedRunnable(position, 0, this)
                holder.itemView.post(runnable)
            }
        } else if (holder is ExtraViewHolder)

        {
            // The ad view has to be removed from its previous parent before it is added to this one.
            val bannerAdviewHolder = holder
            val adManager = bannerAdviewHolder.owner.adLoader
            if (adManager != null) {
                val constraintLayout = bannerAdviewHolder.binding.root as ConstraintLayout
                val bannerViews = adManager.bannerViews
                // Banner views are keyed by adapter position, and a missing entry leaves the
                // container unchanged.
                val bannerView = bannerViews.get(position) as AdManagerAdView?

                if (bannerView != null) {
                    val adContainerView: ConstraintLayout =
                        constraintLayout.findViewById<ConstraintLayout>(2131296342)!!
                    // The container is emptied first so a recycled row does not keep a banner from
                    // another position.
                    adContainerView.removeAllViews()

                    (bannerViews.get(position) as AdManagerAdView?)?.let { viewToBeAdded ->
                        (viewToBeAdded.parent as? ConstraintLayout)?.removeAllViews()
                    }

                    adContainerView.addView(bannerView)
                }
            }
        }
    }

    /**
     * Each branch builds the holder for one value returned by getItemViewType. Type 1 and any
     * unknown type fall through to the car row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V_2 {

        return when (viewType) {
            0 -> {
                HorizontalListViewHolder(
                    this, LayoutInflater.from(parent.context).inflate(2131492974, parent, false)
                )
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131492926, parent, false)
                // The banner layout must contain this child container, or the holder cannot be
                // built. The exception message names the missing resource.
                val layout = ViewBindings.findChildViewById<View>(view, 2131296342) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131296342)
                    )
                ExtraViewHolder(this, ButtonViewHolderBinding(0, layout, view as ConstraintLayout))
            }
            7 -> {
                ComposeHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(2131492940, parent, false)
                )
            }
            6 -> {
                HighlightsComposeViewHolder(
                    this, LayoutInflater.from(parent.context).inflate(2131492955, parent, false)
                )
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131492998, parent, false)
                // missingId is moved forward after each child is found, so the exception names the
                // first required view that is absent. For example, with the button present but the
                // card missing, it names the card's ID.
                var missingId = 2131296306
                val button = ViewBindings.findChildViewById<View>(view, 2131296306) as AppCompatButton?
                if (button != null) {
                    missingId = 2131296447
                    if ((ViewBindings.findChildViewById<View>(view, 2131296447) as CardView?) != null) {
                        missingId = 2131297280
                        val purpose = ViewBindings.findChildViewById<View>(view, 2131297280) as TextView?
                        if (purpose != null) {
                            missingId = 2131297352
                            val tagLine = ViewBindings.findChildViewById<View>(view, 2131297352) as TextView?
                            if (tagLine != null) {
                                val layout = view as ConstraintLayout
                                return HeaderHighlightViewHolder(
                                    this, SectionHeaderBinding(layout, button, purpose, tagLine, 2)
                                )
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                CarouselViewHolder(
                    this, LayoutInflater.from(parent.context).inflate(2131493108, parent, false)
                )
            }
            4 -> {
                ButtonViewHolder(this, LayoutInflater.from(parent.context).inflate(2131492921, parent, false))
            }
            else -> {
                // Every car-row view is found once here and stored on the holder. Each cast throws
                // if its ID is missing from the inflated layout.
                val itemView = LayoutInflater.from(parent.context).inflate(2131493008, parent, false)
                val clickListener = ActionLambda(9, this)
                val holder = CarViewHolder(itemView)
                holder.titleView = itemView.findViewById<View>(2131297332) as TextView
                holder.itemContainer = itemView.findViewById<View>(2131297361) as RelativeLayout
                holder.dealerView = itemView.findViewById<View>(2131297337) as DottedUnderlineTextView
                holder.mileageView = itemView.findViewById<View>(2131297334) as TextView
                holder.fuelView = itemView.findViewById<View>(2131297336) as TextView
                holder.priceView = itemView.findViewById<View>(2131297335) as TextView
                holder.dealerReviewView = itemView.findViewById<View>(2131297331) as TextView
                holder.ratingView = itemView.findViewById<View>(2131296381) as ConstraintLayout
                holder.ratingTextView = itemView.findViewById<View>(2131297329) as TextView
                holder.logoView = itemView.findViewById<View>(2131296758) as ImageView
                holder.saveView = itemView.findViewById<View>(2131296640) as ImageView
                holder.specialOfferLabel = itemView.findViewById<View>(2131297010) as TextView
                holder.occasionLabel = itemView.findViewById<View>(2131297240) as TextView
                holder.discountLabel = itemView.findViewById<View>(2131297130) as TextView
                holder.priceDropLabel = itemView.findViewById<View>(2131297158) as TextView
                holder.trendingImage = itemView.findViewById<View>(2131297199) as View
                holder.newCarImage = itemView.findViewById<View>(2131297200) as View
                holder.rrpView = itemView.findViewById<View>(2131296587) as TextView
                holder.featureRow = itemView.findViewById<View>(2131296620) as LinearLayout
                val vHolder = holder
                holder.logoPlaceholder = itemView.findViewById<View>(2131297019) as TextView

                // The whole row gets a listener wrapping ActionLambda with tag 0. The inner
                // itemContainer gets its own CarClickListener on every bind.
                itemView.setOnClickListener(CarCallbackClick(clickListener, 0, vHolder))
                return holder
            }
        }
    }


    /**
     * Can be called from any thread. runOnUiThread runs the DispatchRunnable right away when
     * already on the UI thread, and otherwise posts it there.
     */
    fun updateItemOnUiThread(objectIndex: Int, item: Any) {
        val updateListings = DispatchRunnable(this, objectIndex, item, 0)
        context.runOnUiThread(updateListings)
    }

    override fun getItemViewType(position: Int): Int {
        val itemValue = items[position]
        // Order matters: nested lists are checked first, then marker strings by equality, then
        // highlight models. Cars and anything unmatched get 1, which builds a car row whose bind
        // casts the item to a car.
        return when (itemValue) {
            is ArrayList<*> -> {
                0
            }

            "banner" -> {
                2
            }

            "dealer" -> {
                3
            }

            "auAd" -> {
                4
            }

            "homePageTabInfo" -> {
                5
            }

            "carValuation" -> {
                7
            }

            is CarSearchHighlightsViewModel -> {
                6
            }

            is Car -> {
                1
            }

            else -> {
                1
            }
        }

    }
}
