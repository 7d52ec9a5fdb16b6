/*
 * Shows the details of one car listing and keeps the screen in step with scrolling, bookmarking
 * and the network replies for that car. onCreate inflates the layout, checks that every required
 * child view exists, and builds a SettingsPanelBinding from them. It then either posts a
 * PriceHistoryUpdater for the car already held in memory, or requests the car by an ID stored in
 * shared preferences. refreshContent fills every section from car, stores mainBinding and
 * bottomBarBinding, and starts the additional-info and similar-cars requests, whose callbacks
 * receive this activity. updateBottomBarVisibility, run from the scroll listeners, and
 * updateFavouriteButton then work on the bindings that refreshContent left behind.
 */
package com.jaldero.activity

import app.solnovio.ui.CarDetailsPagerAdapter
import app.solnovio.ui.CarouselAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import billing.SelectedCarHolder
import app.workdb.ResponseHandler as ResponseCallback
import chips.FeatureList as FeatureChipsRenderer
import app.listing.ItemClickListener
import com.jaldero.app.R
import com.jaldero.lib.AppDelegate
import androidx.core.text.HtmlCompat
import com.google.android.gms.internal.ads.yq
import com.google.android.gms.internal.measurement.I1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.viewpagerindicator.LinePageIndicator
import com.facebook.appevents.InternalAppEventsLogger as EventLogger
import rating.RatingDrawables
import app.util2.ComponentWrapper
import app.util2.SimilarCarsBuilder
import ui.binding.CardItemBinding
import ui.binding.CellGridBinding
import ui.binding.ChartScreenBinding
import ui.binding.ContactDetailBinding
import ui.binding.DetailScreenBinding
import ui.binding.ListPagerBinding
import ui.binding.SearchListBinding
import ui.binding.SettingsPanelBinding
import ui.binding.StickyBarBinding
import details.CarDetailsHolder
import app.callbacks2.SwitchLambda
import app.highlights.ui.DisplayUtils
import com.jaldero.lib.AUImageLoader
import app.ui.embedding.LayoutListener
import com.jaldero.activity.ChildViews as ApiClient
import app.support.ApiClient as RestClient
import org.lucasr.twowayview.TwoWayView
import search.Badge
import search.FendaTo
import search.SearchFilter
import search.ServiceAd
import search2.CarDetailsView
import search2.CarInfoSection
import search2.LocationClickListener
import app.main.AppConfig
import app.main.AppRateState
import app.main.CountryUtil
import app.fendato.TextFormatter
import analytics.CarTracking
import app.tabs.BaseActivity
import app.tabs.ButtonActionListener
import app.tabs.CarDetailsClickListener
import app.tabs.CarLinkClickListener
import app.tabs.PageChangeListener
import app.tabs.PriceHistoryUpdater
import app.tabs.ScrollChangeListener
import app.tabs.ScrollChangedListener
import app.tabs.ScrollTouchListener
import java.util.Date
import java.util.Locale

/**
 * Detail screen for the single listing held in SelectedCarHolder.selectedCar. Most methods
 * dereference car with !!, so they assume that holder was set before this activity started;
 * refreshContent must not run while car is null.
 */
class CarDetailsActivity : BaseActivity() {
    /**
     * The listing on screen, copied once from SelectedCarHolder.car in onCreate. A later change to
     * the holder does not reach this field.
     */
    @JvmField var car: FendaTo? = null
    /**
     * Gallery pager. It is set only in refreshContent, and only when the car has location images,
     * so it stays null for cars without them.
     */
    @JvmField var viewPager: ViewPager? = null
    /**
     * Pager adapter built from the car's images. Its getCount supplies the N in the "1/N" image
     * counter.
     */
    @JvmField var galleryAdapter: CarDetailsPagerAdapter? = null
    /**
     * Adapter for the similar-cars carousel. Each setSimilarCars call replaces it, and it serves
     * as both the list adapter and the item click listener.
     */
    var similarCarsAdapter: CarouselAdapter? = null
    /**
     * While this is true and AppRateState says the prompt would show, onDestroy counts leaving
     * this screen as one ignored rating prompt.
     */
    @JvmField var ratingPromptEnabled = true
    /**
     * Inline call-to-action layout taken from mainBinding.ctaLayout. It is null until
     * refreshContent has bound the details section.
     */
    var bottomBar: ConstraintLayout? = null
    /**
     * Binding for the sticky bar. updateBottomBarVisibility shows or hides its root and uses the
     * root's height as bottom padding for the scroll view.
     */
    var bottomBarBinding: StickyBarBinding? = null
    /**
     * Assigned in refreshContent from the price section binding and the car. It is kept on the
     * activity after construction.
     */
    @JvmField var pricePresenter: yq? = null
    var hasScrolledPastCta = false
    /**
     * Details-section binding, null until refreshContent runs. onResume, updateFavouriteButton and
     * the later steps of refreshContent all check for null before using it.
     */
    @JvmField var mainBinding: DetailScreenBinding? = null
    /**
     * Despite the name, this holds the similar-cars section binding, which setSimilarCars rebinds
     * on every call.
     */
    var headerBinding: ListPagerBinding? = null
    /**
     * Cached indicator for the image pager. It is filled either by onResume from mainBinding or by
     * the gallery setup in refreshContent.
     */
    @JvmField var pageIndicator: LinePageIndicator? = null
    /**
     * Assigned in onCreate only after every required view has been found. Reading it before then
     * throws UninitializedPropertyAccessException, so refreshContent must not run earlier.
     */
    lateinit var binding: SettingsPanelBinding

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The car is read before any inflation, so the branch at the end of onCreate sees the
        // holder's value as it was when the activity was created.
        car = SelectedCarHolder.car
        // The layout is inflated with no parent and attachToRoot set to false. Its root must be a
        // RelativeLayout, because it is cast to one when the binding is built.
        val inflate = layoutInflater.inflate(R.layout.activity_car_details, null, false)
        // Each required child is looked up by ID, and a missing one throws a NullPointerException
        // naming the resource. The checks run in a fixed order, so the first absent view in that
        // order is the one reported.
        if (ApiClient.findChildViewById(inflate, R.id.main_content) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.main_content)))
        }
        val findViewById = ApiClient.findChildViewById(inflate, R.id.tab_bar)
        if (findViewById == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.tab_bar)))
        }
        // Only the views that SettingsPanelBinding needs are wrapped in bindings. main_content and
        // the numeric ID checked below are tested for presence but are never bound.
        val bind = ContactDetailBinding.bind(findViewById)
        val findViewById2 = ApiClient.findChildViewById(inflate, R.id.share_button)
        if (findViewById2 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.share_button)))
        }
        val bind2 = ListPagerBinding.bind(findViewById2)
        val findViewById3 = ApiClient.findChildViewById(inflate, R.id.about)
        if (findViewById3 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.about)))
        }
        val bind3 = SearchListBinding.bind(findViewById3)
        // This view is only checked for presence and is not passed to any binding.
        if (ApiClient.findChildViewById(inflate, 2131296435) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(2131296435)))
        }
        val findViewById4 = ApiClient.findChildViewById(inflate, R.id.origin)
        if (findViewById4 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.origin)))
        }
        val l1 = CardItemBinding.bind(findViewById4)
        val findViewById5 = ApiClient.findChildViewById(inflate, R.id.header)
        if (findViewById5 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.header)))
        }
        val bind4 = DetailScreenBinding.bind(findViewById5)
        val findViewById6 = ApiClient.findChildViewById(inflate, R.id.price_history)
        if (findViewById6 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.price_history)))
        }
        val bind5 = ChartScreenBinding.bind(findViewById6)
        val findViewById7 = ApiClient.findChildViewById(inflate, R.id.image_pager_container)
        if (findViewById7 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.image_pager_container)))
        }
        // The sticky bar binding is built directly from the ConstraintLayout, with a second
        // argument of 0, instead of through a bind call.
        val bind6 = StickyBarBinding(findViewById7 as ConstraintLayout, 0)
        val findViewById8 = ApiClient.findChildViewById(inflate, R.id.bottom_line)
        if (findViewById8 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.bottom_line)))
        }
        val constraintLayout = findViewById8 as ConstraintLayout
        val findViewById9 = ApiClient.findChildViewById(inflate, R.id.similar_car_list_view)
        if (findViewById9 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.similar_car_list_view)))
        }
        // The similar-cars view goes through bindList, not bind, unlike the other ListPagerBinding
        // created above.
        val bind7 = ListPagerBinding.bindList(findViewById9)
        val findViewById10 = ApiClient.findChildViewById(inflate, R.id.scrollView)
        // scrollView is the last required view. Its check is inverted, so the success path sits
        // inside this block and the failure throws after the block ends.
        if (findViewById10 != null) {
            // The arguments are positional, so their order must match the SettingsPanelBinding
            // constructor exactly.
            binding = SettingsPanelBinding(
                inflate as RelativeLayout,
                bind,
                bind2,
                bind3,
                l1,
                bind4,
                bind5,
                bind6,
                constraintLayout,
                bind7,
                findViewById10 as ScrollView
            )
            // The content view is set only after the whole binding has been built, so a missing
            // view aborts creation before anything is shown.
            setContentView(inflate)
            setTitle(R.string.screen_car_details)
            // With a car in memory and no stored selectedCarID, the screen is built from the
            // in-memory car through a PriceHistoryUpdater posted to the UI thread. In every other
            // case, including a null car, the car is fetched by the stored ID.
            if (car != null && AppDelegate.context.getSharedPreferences("com.jaldero.app", 0).getString("selectedCarID", null) == null) {
                runOnUiThread(PriceHistoryUpdater(this, 1))
            } else {
                // The path is built from the stored ID; for example, a stored "abc123" gives
                // "/cars/abc123", requested for the current country.
                val path = "/cars/" + AppDelegate.context.getSharedPreferences("com.jaldero.app", 0).getString("selectedCarID", null)
                val callback = ResponseCallback(21, this)
                RestClient.enqueueGet(RestClient.buildRequest(path, CountryUtil.getCountry(), null).toString(), callback)
                // The stored ID is cleared with commit, which writes synchronously, right after
                // the request is enqueued. A later onCreate with a car in memory therefore takes
                // the first branch and does not fetch again.
                AppDelegate.context.getSharedPreferences("com.jaldero.app", 0).edit().putString("selectedCarID", null).commit()
            }
            // This view event is logged on every onCreate, whichever branch loaded the car.
            FirebaseAnalytics.getInstance(this).logEvent("car_details_view", null)
            return
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.scrollView)))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The ignore counter and its save run only when the rating prompt would show and this
        // screen has not disabled it.
        val rateState = AppRateState.INSTANCE
        if (rateState.shouldShowRate() && ratingPromptEnabled) {
            val i = rateState.ignoresCount + 1
            rateState.ignoresCount = i
            // Example: with ignoresCount at 5, this visit makes it 6, which records the current
            // date as lastIgnoreDate and resets the count to 0. At 4, the count just becomes 5 and
            // is saved.
            if (i >= 6) {
                rateState.lastIgnoreDate = Date()
                rateState.ignoresCount = 0
            }
            rateState.saveAll()
        }
    }

    public override fun onResume() {
        super.onResume()
        if (car != null) {
            // pageIndicator is cached from mainBinding the first time it is needed. Before
            // refreshContent runs, mainBinding is null and this step is skipped.
            if (pageIndicator == null) {
                val mainBinding = mainBinding
                pageIndicator = mainBinding?.pageIndicator
            }
            val indicator = pageIndicator
            if (indicator != null) {
                // Each resume moves the indicator back to the first image. This applies only once
                // the indicator has been found through mainBinding or set by the gallery setup.
                indicator.setCurrentItem(0)
            }
        }
        // This is logged on every resume, even while car is null.
        FirebaseAnalytics.getInstance(this).logEvent("app_became_active", null)
    }

    /**
     * Maps rating strings "0" to "5" to text colours. Any other value, null included, gives null.
     * Callers pass the result straight to Color.parseColor, so car.rating must be one of these six
     * strings.
     */
    fun ratingColor(): String? {
        val colors = HashMap<String, String>()
        colors["5"] = "#118C28"
        colors["4"] = "#68A52E"
        colors["3"] = "#0DC483"
        colors["2"] = "#E5CB2A"
        colors["1"] = "#AD1D19"
        colors["0"] = "#D6DCE7"
        return colors[car!!.rating]
    }

    fun refreshContent() {
        // A country on the car overrides the app-wide country before anything below reads it. The
        // recently viewed key, the requests and the country-specific sections all use the
        // overridden value.
        if (car!!.country != null) {
            CountryUtil.setCountry(car!!.country)
        }
        val carId = car!!.id
        var country = CountryUtil.getCountry()
        // This remapping applies only to the recently viewed key. Example: id "123" with country
        // "co.uk" gives "123_uk", and with "dk" gives "123_da".
        if (country == "dk") {
            country = "da"
        } else if (country == "co.uk") {
            country = "uk"
        }
        val carKey = carId + "_" + country

        // Move this car to the front of the recently viewed list, keeping at most 50 entries
        if (SelectedCarHolder.recentlyViewed == null) {
            // The stored list is loaded only when the in-memory list is null. A stored object that
            // is missing, empty or not an ArrayList leaves a new empty list. The cast assumes the
            // stored elements are strings.
            val readObject = AppConfig.INSTANCE.readObject("recentlyViewedCarsKey", AppDelegate.context)
            val storedList = if (readObject is ArrayList<*>) readObject else null
            SelectedCarHolder.recentlyViewed = if ((storedList?.size ?: 0) > 0) {
                storedList as ArrayList<String>
            } else {
                ArrayList()
            }
        }
        val recentCars = SelectedCarHolder.recentlyViewed
        if (recentCars != null) {
            // An existing entry for the same key is removed before the key is reinserted at index
            // 0. Every pass does this, so the list never holds a key twice.
            val existing = recentCars.firstOrNull { carKey == it }
            if (existing != null) {
                SelectedCarHolder.recentlyViewed?.remove(existing)
            }
        }
        SelectedCarHolder.recentlyViewed?.add(0, carKey)
        // The cap keeps the newest 50 keys. Example: after inserting into a list of 50, the size
        // is 51, so the limit is 50 and the oldest key is dropped. At a size of 10, the limit is
        // 10 and nothing is lost.
        val limit = if ((SelectedCarHolder.recentlyViewed?.size ?: 51) <= 50) (SelectedCarHolder.recentlyViewed?.size ?: 0) else 50
        val collection: Collection<String> = SelectedCarHolder.recentlyViewed?.take(limit) ?: ArrayList()
        // The trimmed copy replaces the holder's list and is written back to storage on every
        // refreshContent call.
        SelectedCarHolder.recentlyViewed = ArrayList(collection)
        AppConfig.INSTANCE.writeObject(SelectedCarHolder.recentlyViewed, "recentlyViewedCarsKey", AppDelegate.context)

        val settingsPanelBinding = binding
        val list = car!!.badges
        // Badges are added one by one to a builder rooted at the panel. An exception from the cast
        // or from addBadge ends the loop without reporting it, and the badges added before the
        // failure stay.
        val badgeBuilder = SimilarCarsBuilder()
        badgeBuilder.rootLayout = settingsPanelBinding.root
        badgeBuilder.activity = this
        var index = 0
        try {
            while (index < list.size) {
                badgeBuilder.addBadge(list[index] as Badge)
                index++
            }
        } catch (unused: Exception) {
        }

        val infoCar = car!!
        val onInfoLoaded = SwitchLambda(8, this)
        val infoCarId = infoCar.id
        // The additional-info request is sent only when the car has an ID. Its callback receives
        // the SwitchLambda and the same car instance.
        if (infoCarId != null) {
            RestClient.enqueueGet(
                RestClient.buildApiUrl("/cars/" + infoCarId + "/additional_info"),
                I1_2(17, onInfoLoaded, infoCar, false)
            )
        }

        // From here on mainBinding is non-null, which the later null checks, onResume and
        // updateFavouriteButton depend on.
        val bind2 = DetailScreenBinding.bind(binding.detailsSection.root)
        mainBinding = bind2
        bind2.contentLayout.visibility = View.VISIBLE
        val parseColor = Color.parseColor(ratingColor())
        // The label is looked up by resource name. For example, rating "4" looks up "rating_4".
        // getIdentifier returns 0 when no such string exists, and getString(0) then throws
        // Resources.NotFoundException.
        val string = resources.getString(resources.getIdentifier(
            "rating_".plus(
                car!!.rating
            ), "string", packageName
        ))
        val locale = Locale.getDefault()
        val ratingLabel = string.uppercase(locale)
        bind2.ratingText.text = ratingLabel
        bind2.ratingText.setTextColor(parseColor)
        // These are the same hues written as #AARRGGBB with alpha 1A, so the price-change box gets
        // a faint tint of the rating colour.
        val backgroundColors = HashMap<String, String>()
        backgroundColors["5"] = "#1A118C28"
        backgroundColors["4"] = "#1A68A52E"
        backgroundColors["3"] = "#1A0DC483"
        backgroundColors["2"] = "#1AE5CB2A"
        backgroundColors["1"] = "#1AAD1D19"
        backgroundColors["0"] = "#1A118C28"
        val parseColor2 = Color.parseColor(backgroundColors[car!!.rating])
        bind2.priceChangeLayout.setBackgroundColor(parseColor2)
        bind2.priceChangeTitle.setTextColor(parseColor)
        bind2.priceChangeValue.setTextColor(parseColor)
        val fendaTo = car
        if (fendaTo != null) {
            // A reduced price takes precedence over a price drop. When neither applies, the whole
            // price-change box is hidden.
            if (fendaTo.isPriceReduced()) {
                bind2.priceChangeTitle.text = getString(R.string.title_price_reduced)
                bind2.priceChangeValue.text = fendaTo.getSavingsText()
            } else if (fendaTo.hasPriceDrop()) {
                bind2.priceChangeTitle.text = getString(R.string.title_price_drop)
                bind2.priceChangeValue.text = fendaTo.getPriceDifference()
            } else {
                bind2.priceChangeLayout.visibility = View.GONE
            }
            // Only rating "0" shows the valuation explanation. Its name and description may be
            // null, which leaves the text views empty.
            if (fendaTo.rating.equals("0", ignoreCase = true)) {
                bind2.dealerLayout.visibility = View.VISIBLE
                bind2.dealerName.text = fendaTo.valuationExplanation?.name
                bind2.dealerDescription.text = fendaTo.valuationExplanation?.description
            } else {
                bind2.dealerLayout.visibility = View.GONE
            }
            // CarLinkClickListener is created with mode 0 here, mode 2 for the source button and
            // mode 1 for the phone button in the gallery header.
            bind2.advertLinkButton.setOnClickListener(CarLinkClickListener(this, this, 0))
            bind2.priceText.text = fendaTo.getPriceText()
            val retailPrice = fendaTo.getRetailPriceText()
            // The retail price row is hidden when the price is null or TextFormatter.emptyToNull
            // turns it into null.
            val retailPriceText = if (retailPrice != null) TextFormatter.emptyToNull(retailPrice) else null
            if (retailPriceText != null) {
                bind2.retailPriceText.text = retailPriceText
            } else {
                bind2.retailPriceLayout.visibility = View.GONE
            }
            bind2.sourceButton.setOnClickListener(CarLinkClickListener(this, this, 2))
            val layout = mainBinding!!
            // The holder collects the car and its header views so that the LocationClickListener
            // instances below can use them.
            val cVar = CarDetailsHolder(0)
            cVar.activity = this
            cVar.car = fendaTo
            cVar.titleView = layout.titleText
            cVar.variantView = layout.variantText
            cVar.locationView = layout.locationText
            cVar.sourcesView = layout.sourcesText
            cVar.featuresLayout = layout.featuresLayout
            cVar.sellerView = layout.sellerText
            // The features start with engine size, mileage and gear type. Optional entries are
            // then appended in this order: kW (only where the country uses kWh), horsepower,
            // category, energy consumption and fuel range. Each optional entry is skipped when
            // emptyToNull returns null.
            cVar.features = arrayListOf(fendaTo.engineSize, fendaTo.getMileageLabel(), fendaTo.gearType)
            val kwh = TextFormatter.emptyToNull(fendaTo.getPowerKwText())
            if (kwh != null && CountryUtil.usesKwh()) {
                (cVar.features as ArrayList<String>?)?.add(kwh)
            }
            val hp = TextFormatter.emptyToNull(fendaTo.getHorsepowerText())
            if (hp != null) {
                (cVar.features as ArrayList<String>?)?.add(hp)
            }
            val fuelEconomy = TextFormatter.emptyToNull(fendaTo.getCategoryText())
            if (fuelEconomy != null) {
                (cVar.features as ArrayList<String>?)?.add(fuelEconomy)
            }
            val energyConsumption = TextFormatter.emptyToNull(fendaTo.getEnergyConsumptionText())
            if (energyConsumption != null) {
                (cVar.features as ArrayList<String>?)?.add(energyConsumption)
            }
            val driveRange = TextFormatter.emptyToNull(fendaTo.getFuelText(true))
            if (driveRange != null) {
                (cVar.features as ArrayList<String>?)?.add(driveRange)
            }
            // The chips are rendered into the features layout from the list built above, with
            // 40.0f passed to render.
            FeatureChipsRenderer(
                cVar.featuresLayout as LinearLayout,
                this,
                fendaTo,
                cVar.features as ArrayList<String>?,
                1
            ).render(40.0f, null)
            val titleView = cVar.titleView as TextView
            val headline = fendaTo.getDisplayTitle()
            // A variant that is null or the literal string "null" is treated as empty, so no
            // "null" text appears after the title.
            val variant = if (fendaTo.variant != null && fendaTo.variant != "null") fendaTo.variant else ""
            SpannableString(headline).setSpan(AbsoluteSizeSpan(20, true), 0, headline.length, 18)
            val variantSpan = SpannableString(variant)
            variantSpan.setSpan(AbsoluteSizeSpan(13, true), 0, variant.length, 18)
            // The title line joins the headline, a space and the variant. The variant is kept at
            // 13 dip through an AbsoluteSizeSpan.
            titleView.text = TextUtils.concat(headline, " ", variantSpan)
            (cVar.variantView as TextView).text = fendaTo.variant
            // The cast assumes adverts is a non-null list. Example with four adverts titled A, B,
            // C and D: "Found on A, B and 2 more". With none, the sources line is hidden.
            val adverts = fendaTo.adverts as ArrayList<SearchFilter>
            val foundOn: String? = if (adverts.size == 1) {
                "Found on " + adverts[0].title
            } else if (adverts.size == 2) {
                "Found on " + adverts[0].title + ", " + adverts[1].title
            } else if (adverts.size > 2) {
                "Found on " + adverts[0].title + ", " + adverts[1].title + " and " + (adverts.size - 2) + " more"
            } else {
                null
            }
            if (foundOn != null) {
                (cVar.sourcesView as TextView).text = foundOn
            } else {
                (cVar.sourcesView as TextView).visibility = View.GONE
            }
            // When a location exists, the location line is shown and clickable with mode 0. The
            // seller line further down uses mode 1 of the same listener.
            val location = TextFormatter.emptyToNull(fendaTo.location)
            if (location != null) {
                (cVar.locationView as TextView).visibility = View.VISIBLE
                (cVar.locationView as TextView).text = location
                (cVar.locationView as TextView).setOnClickListener(LocationClickListener(cVar, 0))
            } else {
                (cVar.locationView as TextView).visibility = View.GONE
            }
            val highlighted = fendaTo.highlightedAdvert
            if (highlighted != null) {
                if (highlighted.title.length > 0) {
                    (cVar.sellerView as TextView).text = fendaTo.highlightedAdvert.title
                }
            }
            // The seller line ends up with the highlighted advert's title, or "-" when there is no
            // highlighted advert, whatever was set just above.
            val textView = cVar.sellerView as TextView
            textView.text = fendaTo.highlightedAdvert?.title ?: "-"
            (cVar.sellerView as TextView).setOnClickListener(LocationClickListener(cVar, 1))
            // measure(0, 0) measures the title at its natural width with no constraint. Example:
            // on a 1080 px screen at density 2.625, the margin is 105 px. A 900 px title fits
            // (1005 is at most 1080), so the separate variant line is hidden. A wider title is
            // reset to the plain display title, and the variant gets its own line.
            val margin = DisplayUtils.dpToPx(this, 40.0f)
            (cVar.titleView as TextView).measure(0, 0)
            if ((cVar.titleView as TextView).measuredWidth + margin <= DisplayUtils.screenWidth(this)) {
                (cVar.variantView as TextView).visibility = View.GONE
            } else {
                (cVar.titleView as TextView).text = fendaTo.getDisplayTitle()
                (cVar.variantView as TextView).visibility = View.VISIBLE
            }
            val carDetails1 = CellGridBinding.bind(bind2.ratingDots.root)
            // parseInt throws NumberFormatException for a rating that is not an integer, so the
            // rating must be numeric as well as one of the mapped strings.
            val parseInt = Integer.parseInt(fendaTo.rating)
            val arrayList = ArrayList<View>()
            arrayList.addAll(arrayListOf(
                carDetails1.item1, carDetails1.item2, carDetails1.item3, carDetails1.item4, carDetails1.item5))
            // Dots 1 to rating get the drawable for the rating, and the rest get the rating-0
            // drawable. Example: rating 3 fills items 1 to 3 with forRating(3), and items 4 and 5
            // with forRating(0).
            for (i6 in 1 until 6) {
                val drawable = RatingDrawables.forRating(parseInt)
                val dotView = arrayList[i6 - 1]
                if (i6 <= parseInt) {
                    dotView.setBackgroundResource(drawable)
                } else {
                    dotView.setBackgroundResource(RatingDrawables.forRating(0))
                }
            }
        }
        val contactSection = ContactDetailBinding.bind(binding.contactSection.root)
        // The contact section and, further down, the info section are filled by constructors whose
        // results are not kept.
        CarInfoSection(this, contactSection, car!!)
        val carDetailTags = SearchListBinding.bind(binding.serviceAdsSection.root)
        val serviceAds = car!!.serviceAds
        val tagsContainer = carDetailTags.root
        // A null ad list hides the section. An empty list also hides it, through the visibility
        // line, while the loop runs zero times.
        if (serviceAds != null) {
            tagsContainer.visibility = if (serviceAds.size == 0) View.GONE else View.VISIBLE
            // One ComponentWrapper whose target is this activity is shared by every row's click
            // listener.
            val aVar2 = ComponentWrapper(16, false)
            aVar2.target = this
            val linearLayout: ViewGroup = carDetailTags.primaryView as ViewGroup
            for (serviceAd in serviceAds as ArrayList<ServiceAd>) {
                val activity = aVar2.target as CarDetailsActivity
                val serviceAdLayout = View.inflate(activity, R.layout.item_car_details_tag, null) as LinearLayout
                val textView2 = serviceAdLayout.findViewById<TextView>(R.id.tv_tag_name)!!
                val linkText: TextView = serviceAdLayout.findViewById(R.id.link_text)!!
                val price: TextView = serviceAdLayout.findViewById(R.id.price)!!
                val priceSubtext: TextView = serviceAdLayout.findViewById(R.id.priceSubtext)!!
                val imageView = serviceAdLayout.findViewById<ImageView>(R.id.iv_tag_icon)
                // A missing title or price shows as empty text. The subtext row appears only when
                // subtext is non-null.
                textView2.text = serviceAd.title ?: ""
                price.text = serviceAd.price ?: ""
                val subtext = serviceAd.priceSubtext
                if (subtext != null) {
                    priceSubtext.text = subtext
                    priceSubtext.visibility = View.VISIBLE
                } else {
                    priceSubtext.visibility = View.GONE
                }
                AUImageLoader.getIntance(activity).displayImage(serviceAd.imageUrl, imageView)
                // The title is bold by default. When the ad has link text, the link line is shown
                // and the title switches to normal weight.
                linkText.visibility = View.GONE
                textView2.setTypeface(null, Typeface.BOLD)
                val text = serviceAd.linkText
                if (text != null) {
                    linkText.text = text
                    linkText.visibility = View.VISIBLE
                    textView2.setTypeface(null, Typeface.NORMAL)
                }
                serviceAdLayout.setOnClickListener(ItemClickListener(serviceAd, 19, aVar2))
                // Each ad row is appended to the section's primary view.
                linearLayout.addView(serviceAdLayout)
            }
        } else {
            tagsContainer.visibility = View.GONE
        }
        val infoSection = CardItemBinding.bind(binding.infoSection.root)
        CarDetailsView(this, infoSection, car!!)
        val bind10 = ChartScreenBinding.bind(binding.priceSection.root)
        pricePresenter = yq(this, bind10, car!!)
        val bind11 = ListPagerBinding.bind(binding.gallerySection.root)
        val textViewTag = bind11.primaryView as TextView
        textViewTag.setBackgroundResource(R.drawable.drawable_few_left)
        val tagCar = car
        if (tagCar != null) {
            // The few-left tag follows isFewLeft, and the no-photos tag follows hasNoPhotos. Both
            // tags get their backgrounds set here.
            textViewTag.visibility = if (tagCar.isFewLeft()) View.VISIBLE else View.GONE
            val textViewTimeLeft = bind11.contentView as TextView
            textViewTimeLeft.setBackgroundResource(R.drawable.drawable_rounded_tag_with_background)
            textViewTimeLeft.visibility = if (tagCar.hasNoPhotos()) View.VISIBLE else View.GONE
            val hasNoPhotos: Boolean = tagCar.hasNoPhotos()
            val textViewFiltered = bind11.label as TextView?
            if (!hasNoPhotos && tagCar.isAvailable()) {
                textViewFiltered?.text = "${tagCar.priceChange} %"
                textViewTag.visibility = View.GONE
            } else {
                textViewFiltered?.visibility = View.GONE
            }
        }
        // The gallery is built only when the car has a location image list. Otherwise viewPager
        // and galleryAdapter stay unset.
        val imageUrlList = car?.locationInfo?.images
        if (imageUrlList != null) {
            val bind12 = ListPagerBinding.bind(binding.gallerySection.root)
            // This inflated layout becomes the pager header, except for cars that belong to the
            // user. Its sticker, progress and sold-message views are only checked for presence.
            val inflate = layoutInflater.inflate(R.layout.view_sold_cover_ad, null, false)
            if (ApiClient.findChildViewById(inflate, R.id.iv_sticker) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.iv_sticker))
                )
            }
            val btnMobilePhone = ApiClient.findChildViewById(inflate, R.id.btn_mobile_phone) as AppCompatButton?
            if (btnMobilePhone == null) {
                throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.btn_mobile_phone)))
            }
            if (ApiClient.findChildViewById(inflate, R.id.iv_progress) == null) {
                throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.iv_progress)))
            }
            if (ApiClient.findChildViewById(inflate, R.id.tv_sold_message) == null) {
                throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.tv_sold_message)))
            }
            var rootView: RelativeLayout? = inflate as RelativeLayout
            // This second layout supplies the previous and next buttons and the index text. It
            // becomes the pager footer only when the rating prompt would show.
            val adView = layoutInflater.inflate(2131492932, null, false)
            val btnPrevious = ApiClient.findChildViewById(adView, R.id.btn_prev) as AppCompatButton?
            if (btnPrevious == null) {
                throw NullPointerException("Missing required view with ID: ".plus(adView.resources.getResourceName(R.id.btn_prev)))
            }
            val btnNext = ApiClient.findChildViewById(adView, R.id.btn_next) as AppCompatButton?
            if (btnNext == null) {
                throw NullPointerException("Missing required view with ID: ".plus(adView.resources.getResourceName(R.id.btn_next)))
            }
            val tvIndex = ApiClient.findChildViewById(adView, R.id.tv_index) as TextView?
            if (tvIndex == null) {
                throw NullPointerException("Missing required view with ID: ".plus(adView.resources.getResourceName(R.id.tv_index)))
            }
            val adLayout = adView as RelativeLayout
            btnMobilePhone.setOnClickListener(CarLinkClickListener(this,
                this,
                1))
            val galleryResources = resources
            // Both buttons get the same index view and each other, through two different
            // ButtonActionListener constructors.
            btnPrevious.setOnClickListener(ButtonActionListener(tvIndex, galleryResources, btnPrevious, btnNext, this, 0))
            btnNext.setOnClickListener(ButtonActionListener(this, tvIndex, btnPrevious, galleryResources, btnNext))
            viewPager = bind12.secondaryView as ViewPager
            val galleryCar = car
            if (galleryCar != null) {
                if (galleryCar.belongsToUser) {
                    rootView = null
                }
                val showRate = AppRateState.INSTANCE.shouldShowRate()
                val carGallery = galleryCar.locationInfo
                val adapter = CarDetailsPagerAdapter()
                // The adapter receives a copy of the image list, so later changes to the car's
                // list do not reach the pager.
                adapter.adverts = ArrayList(carGallery.images)
                adapter.activity = this
                adapter.headerView = rootView
                if (showRate) {
                    adapter.footerView = adLayout
                }
                galleryAdapter = adapter
                viewPager?.adapter = adapter
            }
            val headerDetails = mainBinding
            if (headerDetails != null) {
                val indicator = headerDetails.pageIndicator
                pageIndicator = indicator
                indicator.viewTreeObserver?.addOnGlobalLayoutListener(
                    LayoutListener(
                        this,
                        1
                    )
                )
                pageIndicator?.setViewPager(viewPager)
                // The counter starts at "1/N", where N is the adapter's getCount, not the raw
                // number of images. The non-null assertion relies on the adapter having been
                // created just above.
                headerDetails.imageCounterText.text = "1/" + galleryAdapter!!.getCount()
                val shownIndicator = pageIndicator
                if (shownIndicator != null) {
                    val i3 = car?.locationInfo?.images?.size ?: 0
                    // INVISIBLE, not GONE, hides the indicator while keeping its space in the
                    // layout when there are no images.
                    if (i3 == 0) {
                        shownIndicator.visibility = View.INVISIBLE
                    } else {
                        shownIndicator.visibility = View.VISIBLE
                    }
                }
                pageIndicator?.setOnPageChangeListener(
                    PageChangeListener(
                        headerDetails,
                        this
                    )
                )
            }
            // The touch listener on the pager gets the outer scroll view along with the activity.
            viewPager?.setOnTouchListener(
                ScrollTouchListener(
                    binding.scrollView,
                    this
                )
            )
        }

        // The carousel is first set up with an empty list, then the similar-cars request is sent
        // with a callback that gets this activity.
        setSimilarCars(ArrayList<Any>())
        val similarPath = "/cars/" + car!!.id + "/similar_featured_cars"
        RestClient.enqueueGet(RestClient.buildRequest(similarPath, CountryUtil.getCountry(), null).toString(), I1_2(18, this, this, false))

        val stickyBarBinding = binding.financingSection
        // The financing section is shown only when the current country is "de".
        if (CountryUtil.getCountry() == "de") {
            stickyBarBinding.root.visibility = View.VISIBLE
        } else {
            stickyBarBinding.root.visibility = View.GONE
        }

        val eventCar = car!!
        val bundle = Bundle()
        bundle.putString("fb_content_type", "product")
        val country2 = CountryUtil.getCountry()
        // Only "dk" is remapped here, unlike the recently viewed key. Example: country "dk" with
        // id "77" gives the content id ["da77"], while "co.uk" stays as is.
        val tempCountry = if (country2 == "dk") "da" else country2
        bundle.putString(
            "fb_content_id",
            "[\"" + tempCountry + eventCar.id + "\"]"
        )
        bundle.putString("event_type", "jaldero_apps")
        bundle.putString("is_featured", if (eventCar.hasFeaturedSource) "true" else "false")
        EventLogger(AppDelegate.context, null).logEvent("fb_mobile_content_view", bundle)

        // bottomBar is null if mainBinding was never bound. Every later use goes through a safe
        // call.
        bottomBar = mainBinding?.ctaLayout

        // The sticky bar's children are checked by numeric ID. Any missing one throws, and several
        // are checked without being used.
        val cta = binding.stickyBar
        val ratingDotsView = ApiClient.findChildViewById(cta, 2131296381)
        if (ratingDotsView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296381)))
        }
        val ratingDotsBinding = CellGridBinding.bind(ratingDotsView)
        if (ApiClient.findChildViewById(cta, 2131296375) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296375)))
        }
        val ratingText = ApiClient.findChildViewById(cta, 2131296383) as TextView?
        if (ratingText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296383)))
        }
        if (ApiClient.findChildViewById(cta, 2131296536) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296536)))
        }
        if (ApiClient.findChildViewById(cta, 2131296622) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296622)))
        }
        val retailPriceLayout = ApiClient.findChildViewById(cta, 2131296623) as LinearLayout?
        if (retailPriceLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296623)))
        }
        val retailPriceText = ApiClient.findChildViewById(cta, 2131296624) as TextView?
        if (retailPriceText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296624)))
        }
        if (ApiClient.findChildViewById(cta, 2131296811) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296811)))
        }
        val ctaButton = ApiClient.findChildViewById(cta, 2131296846) as Button?
        if (ctaButton == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131296846)))
        }
        val priceText = ApiClient.findChildViewById(cta, 2131297104) as TextView?
        if (priceText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131297104)))
        }
        val sourceText = ApiClient.findChildViewById(cta, 2131297244) as TextView?
        if (sourceText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131297244)))
        }
        val savingsLayout = ApiClient.findChildViewById(cta, 2131297505) as LinearLayout?
        if (savingsLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131297505)))
        }
        val savingsTitle = ApiClient.findChildViewById(cta, 2131297506) as TextView?
        if (savingsTitle == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131297506)))
        }
        val savingsText = ApiClient.findChildViewById(cta, 2131297507) as TextView?
        if (savingsText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(cta.resources.getResourceName(2131297507)))
        }

        bottomBarBinding = StickyBarBinding(cta, 0)

        val carData = car
        if (carData != null) {
            // With no adverts, the sticky bar is hidden and no scroll listener is attached in this
            // pass.
            if ((carData.adverts?.size ?: 0) == 0) {
                // Without any adverts there is nothing to link to from the sticky bar
                cta.visibility = View.GONE
            } else {
                priceText.text = carData.getPriceText()

                // The sticky bar uses the same rating colour and label lookup as the header, with
                // the same rule that the rating must map to both.
                val parsedColor: Int = Color.parseColor(ratingColor())

                val rating = resources.getString(
                    resources.getIdentifier(
                        "rating_".plus(car!!.rating),
                        "string",
                        packageName
                    )
                )

                ratingText.text = rating.uppercase(Locale.getDefault())

                ratingText.setTextColor(parsedColor)

                val price = carData.getRetailPriceText()
                if (price != null && TextFormatter.emptyToNull(price) != null) {
                    retailPriceText.text = carData.getRetailPriceText()
                } else {
                    retailPriceLayout.visibility = View.GONE
                }

                savingsTitle.setTextColor(parsedColor)
                savingsText.setTextColor(parsedColor)
                savingsText.text = carData.getSavingsText()
                // The sticky bar shows savings only for a reduced price. A price drop alone does
                // not show them here, unlike in the header box.
                savingsLayout.visibility =
                    if (carData.isPriceReduced()) View.VISIBLE else View.GONE

                if (carData.belongsToUser) {
                    ctaButton.text = getString(R.string.bottom_bar_button_go_to_used_car)
                }

                // Listener modes differ by target: 3 for the sticky bar button, 2 for the inline
                // bar and 0 for the bookmark button.
                ctaButton.setOnClickListener(CarDetailsClickListener(this, 3))

                // The binding is rebuilt from the root of the dot binding made earlier, then
                // filled with the same dot rule as the header.
                val carDetails = CellGridBinding.bind(ratingDotsBinding.root)
                val rate = Integer.parseInt(carData.rating)
                val rankings = ArrayList<View>()
                rankings.addAll(arrayListOf(carDetails.item1,
                    carDetails.item2, carDetails.item3, carDetails.item4, carDetails.item5))

                for (i in 1 until 6) {
                    val icon = RatingDrawables.forRating(rate)
                    val dotView = rankings[i - 1]
                    if (i <= rate) {
                        dotView.setBackgroundResource(icon)
                    } else {
                        dotView.setBackgroundResource(
                            RatingDrawables.forRating(0)
                        )
                    }
                }

                val highlightedAdvert = carData.highlightedAdvert
                if (highlightedAdvert != null) {
                    sourceText.text = highlightedAdvert.title
                } else {
                    sourceText.visibility = View.GONE
                }

                // Show or hide the sticky bar depending on the scroll position
                val scrollView = binding.scrollView
                // View.setOnScrollChangeListener exists from API 23. Older versions get a
                // ViewTreeObserver scroll listener instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    scrollView.setOnScrollChangeListener(ScrollChangeListener(scrollView, this))
                } else {
                    scrollView.viewTreeObserver.addOnScrollChangedListener(
                        ScrollChangedListener(scrollView, this)
                    )
                }
            }
        }

        val stickyBar = bottomBarBinding
        val headerDetailsBinding = mainBinding
        if (headerDetailsBinding != null) {
            val viewData = car
            if (viewData != null) {
                val isUsedCar: Boolean = viewData.belongsToUser
                val ctaSourceText = headerDetailsBinding.ctaSourceText

                // For a car that belongs to the user, the inline bar hides the source line and
                // uses the go-to-used-car label, matching the sticky bar button.
                if (isUsedCar) {
                    ctaSourceText.visibility = View.GONE
                    headerDetailsBinding.ctaButtonText.text = getString(R.string.bottom_bar_button_go_to_used_car)
                }

                // With no photos, both the inline bar and the sticky bar are hidden.
                // updateBottomBarVisibility then also returns early, so the sticky bar stays hidden.
                if (viewData.hasNoPhotos()) {
                    bottomBar?.visibility = View.GONE
                    stickyBar?.root?.visibility = View.GONE
                } else {
                    bottomBar?.visibility = View.VISIBLE

                    // The seller name on the inline bar is hidden when it is missing or
                    // emptyToNull returns null.
                    val sellerName = viewData.highlightedAdvert?.title
                    val formattedSeller = if (sellerName != null) TextFormatter.emptyToNull(sellerName) else null

                    if (formattedSeller != null) {
                        ctaSourceText.text = formattedSeller
                    } else {
                        ctaSourceText.visibility = View.GONE
                    }
                }

                val shownBottomBar = bottomBar
                if (shownBottomBar != null) {
                    // This runs after the photo check and decides the inline bar's final
                    // visibility from adverts alone. Example: a car with no photos but two adverts
                    // ends with bottomBar VISIBLE.
                    shownBottomBar.visibility = if ((viewData.adverts?.size ?: 0) == 0) View.GONE else View.VISIBLE
                }

                bottomBar?.setOnClickListener(CarDetailsClickListener(this, 2))

                val descriptionHtml = viewData.descriptionHtml
                val carInformation = headerDetailsBinding.descriptionText
                // A null or empty description leaves the text view's content unchanged. Its
                // visibility is decided separately below.
                if (descriptionHtml != null) {
                    val titleText = TextFormatter.emptyToNull(descriptionHtml)
                    if (titleText != null) {
                        // API 24 and above goes through HtmlCompat. Older versions use the deprecated
                        // one-argument Html.fromHtml.
                        carInformation.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                HtmlCompat.fromHtml(titleText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            } else {
                                Html.fromHtml(titleText)
                            }
                    }
                }
                val showDescription = viewData.showDescription
                // A null showDescription counts as false, which hides the description.
                carInformation.visibility = if (showDescription ?: false) View.VISIBLE else View.GONE
            }
        }
        // This call comes after mainBinding and car are both set, so the bookmark label reflects
        // the saved state.
        updateFavouriteButton()
        val headerDetailBinding = mainBinding
        if (headerDetailBinding != null) {
            val bookmarkCarClickListener = CarDetailsClickListener(this, 0)
            headerDetailBinding.bookmarkButton.setOnClickListener(bookmarkCarClickListener)
        }
        val headerDetailBinding2 = mainBinding
        if (headerDetailBinding2 != null) {
            val car = car
            if (car != null) {
                // The share button is wired only when both the binding and the car exist.
                val mItemClickListener = ItemClickListener(this, 15, car)
                headerDetailBinding2.shareButton.setOnClickListener(mItemClickListener)
            }
        }
    }

    fun openAdvert(ref: String?) {
        // An outgoing click is logged, then the referral and the visit are tracked before the
        // advert screen opens.
        CarTracking.logEvent("Outgoing click")
        CarTracking.trackCarReferral(car!!, this, ref)
        CarTracking.trackCarVisit(car!!, car!!.id)
        // The advert screen reads the highlighted advert from SelectedCarHolder, so it is
        // published there before startActivity. It may be null.
        SelectedCarHolder.advert = car!!.highlightedAdvert
        val intent = Intent(this, AdvertActivity::class.java)
        // The ref value is both tracked and passed on as the "ref" extra.
        intent.putExtra("ref", ref)
        startActivity(intent)
    }

    fun setSimilarCars(cars: ArrayList<*>) {
        // A new adapter is built on every call, so earlier items are dropped, not merged.
        val carouselAdapter = CarouselAdapter(this,
            cars.size,
            cars)
        carouselAdapter.items = cars
        carouselAdapter.activity = this
        similarCarsAdapter = carouselAdapter
        carouselAdapter.carouselName = "Car Details"
        // The similar-cars section is rebound on each call, and headerBinding is updated to point
        // at it.
        val similarSection = ListPagerBinding.bindList(binding.similarCarsSection.root)
        headerBinding = similarSection
        val listView = similarSection.contentView as TwoWayView
        listView.setAdapter(similarCarsAdapter)
        listView.setOnItemClickListener(similarCarsAdapter)
        // The list, its container and its label all share one light blue background.
        val parseColor = Color.parseColor("#EBF9FD")
        listView.setBackgroundColor(parseColor)
        (similarSection.primaryView as LinearLayout).setBackgroundColor(parseColor)
        (similarSection.label as TextView).setBackgroundColor(parseColor)
    }

    fun updateBottomBarVisibility(scrollView: ScrollView?, scrollY: Int, threshold: Int) {
        // For cars without photos the sticky bar never appears, matching the hiding done in
        // refreshContent.
        if (car!!.hasNoPhotos()) {
            return
        }
        // Example: with threshold 800, scrollY 801 shows the bar and 800 hides it. The event is
        // logged only on the first crossing, through hasScrolledPastCta.
        if (scrollY > threshold) {
            if (!hasScrolledPastCta) {
                hasScrolledPastCta = true
                FirebaseAnalytics.getInstance(this)
                    .logEvent("scrolled_past_main_cta", null)
            }
            if (bottomBarBinding != null) {
                bottomBarBinding!!.root.visibility = View.VISIBLE
            }
            // The bottom padding equals the sticky bar's height, so the end of the content stays
            // scrollable above the bar. The height is 0 before the bar has been laid out.
            scrollView!!.setPadding(
                0,
                0,
                0,
                if (bottomBarBinding != null) bottomBarBinding!!.root.height else 0
            )
            return
        }
        if (bottomBarBinding != null) {
            bottomBarBinding!!.root.visibility = View.GONE
        }
        // Below the threshold the padding is cleared. The scrollView argument must be non-null in
        // both branches.
        scrollView!!.setPadding(0, 0, 0, 0)
    }

    /**
     * Does nothing until both mainBinding and car exist, so the call at the end of refreshContent
     * is the first one that can take effect. A null isSaved counts as not saved.
     */
    fun updateFavouriteButton() {
        if (mainBinding != null && car != null) {
            if (car!!.isSaved() == true) {
                mainBinding!!.bookmarkButton.text = resources.getString(R.string.bookmarked_car)
                mainBinding!!.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.ic_bookmark_blue),
                    null,
                    null,
                    null
                )
                return
            }
            // The unsaved state sets the plain label and the outline bookmark icon. Both branches
            // replace only the left drawable.
            mainBinding!!.bookmarkButton.text = resources.getString(R.string.bookmark_car)
            mainBinding!!.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_bookmark),
                null,
                null,
                null
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
