/*
 * Handles a tap on a car row of the home feed. Kind 0 treats the tap as a featured-car click, and
 * any other kind treats it as a top-headline click. A click that leads to the advert screen first
 * stores the car and its highlighted advert in SelectedCarHolder. It then logs the click through
 * CarTracking and starts AdvertActivity with a ref extra naming where the tap came from. A
 * paid-click car on the headline path opens a verified-dealer bottom sheet instead and never
 * starts the advert screen.
 */
package app.listing

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import analytics.CarTracking
import bottomsheet.VerifiedDealerBottomSheet
import com.jaldero.activity.AdvertActivity
import com.google.firebase.analytics.FirebaseAnalytics
import search.FendaTo as Car
import billing.SelectedCarHolder

/**
 * kind picks the branch in onClick, and owner supplies the Context used both for tracking and for
 * starting activities.
 */
class CarClickListener(val car: Car, val owner: HomeFeedAdapter, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val car = this.car
                val adapter = this.owner
                SelectedCarHolder.car = car
                SelectedCarHolder.advert = car.highlightedAdvert
                CarTracking.logEvent("Featured car outgoing click")
                CarTracking.logOutgoingClick(car, car.highlightedAdvert?.subtitle)
                val context = adapter.context
                CarTracking.logCtaClick(
                    car,
                    context,
                    "android-app-cars-listing-featured-car-cta"
                )
                val link = Intent(context, AdvertActivity::class.java)
                // The ref extra carries the same label given to logCtaClick, so the tracked CTA
                // and the launched screen agree; the car itself reaches the screen only through
                // SelectedCarHolder, not the Intent.
                link.putExtra("ref", "android-app-cars-listing-featured-car-cta")
                context.startActivity(link)
            }
            else -> {
                val car = this.car
                val adapter = this.owner
                // A null paidClick counts as false, so only an explicit true takes the
                // bottom-sheet path.
                val isPaidClick: Boolean = car.paidClick == true
                val context = adapter.context
                if (isPaidClick) {
                    // Requires the adapter's context to be an AppCompatActivity; any other Context
                    // throws ClassCastException here.
                    val activity = context as AppCompatActivity
                    val fragmentManager = activity.supportFragmentManager
                    val bottomSheet = VerifiedDealerBottomSheet()
                    bottomSheet.show(fragmentManager, "VerifiedDealerBottomSheet")
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    firebaseAnalytics.logEvent("verified_dealer_click", null)
                } else {
                    // Same steps as the featured branch; only the CTA label passed to tracking and
                    // to the ref extra differs.
                    SelectedCarHolder.car = car
                    SelectedCarHolder.advert = car.highlightedAdvert
                    CarTracking.logEvent("Featured car outgoing click")
                    CarTracking.logOutgoingClick(car, car.highlightedAdvert?.subtitle)
                    CarTracking.logCtaClick(
                        car,
                        context,
                        "android-app-cars-listing-top-headline-cta"
                    )
                    val link = Intent(context, AdvertActivity::class.java)
                    link.putExtra("ref", "android-app-cars-listing-top-headline-cta")
                    context.startActivity(link)
                }
            }
        }
    }
}
