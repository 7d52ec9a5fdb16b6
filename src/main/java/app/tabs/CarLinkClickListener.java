/*
 * Starts follow-up screens from the car details screen. Kind 0 and any kind above 1 open the
 * rating explanations, and kind 1 opens the external advert. Two activity references are held: the
 * first supplies the car and starts the new screen, and the second serves only as the Intent's
 * Context. Data reaches the new screens through static fields set just before startActivity, so
 * those assignments must stay ahead of the launch.
 */
package app.tabs;

import android.content.Intent;
import android.view.View;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.RatingExplanationsActivity;

import billing.SelectedCarHolder;
import kotlin.jvm.internal.Intrinsics;
import search.FendaTo;
import analytics.CarTracking;

public final class CarLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final CarDetailsActivity activity;
    public final CarDetailsActivity secondActivity;

    public CarLinkClickListener(CarDetailsActivity carDetailsActivity, CarDetailsActivity carDetailsActivity2, int kind) {
        this.kind = kind;
        this.activity = carDetailsActivity;
        this.secondActivity = carDetailsActivity2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                CarDetailsActivity carDetailsActivity = this.activity;
                Intrinsics.checkNotNullParameter(carDetailsActivity, "this$0");
                // Static hand-off: the explanations screen reads the car from this field, so it
                // must be set before the screen starts. A null car is passed on as is.
                RatingExplanationsActivity.car = carDetailsActivity.car;
                carDetailsActivity.startActivity(new Intent(this.secondActivity, RatingExplanationsActivity.class));
                return;
            }
            // Advert click. It logs the click, records a referral and a visit for the car, stores
            // the car's highlighted advert for the advert screen, then opens that screen. A null
            // car throws NullPointerException right after the first event is logged.
            case 1: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                CarDetailsActivity carDetailsActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(carDetailsActivity2, "this$0");
                CarTracking.logEvent("Outgoing click");
                FendaTo fendaTo = carDetailsActivity2.car;
                Intrinsics.checkNotNull(fendaTo);
                CarTracking.trackCarReferral(fendaTo, carDetailsActivity2, "android-app-car-details-last-image-cta");
                FendaTo fendaTo2 = carDetailsActivity2.car;
                Intrinsics.checkNotNull(fendaTo2);
                FendaTo fendaTo3 = carDetailsActivity2.car;
                Intrinsics.checkNotNull(fendaTo3);
                CarTracking.trackCarVisit(fendaTo2, fendaTo2.id);
                FendaTo fendaTo4 = carDetailsActivity2.car;
                Intrinsics.checkNotNull(fendaTo4);
                SelectedCarHolder.advert = fendaTo4.highlightedAdvert;
                FendaTo fendaTo5 = carDetailsActivity2.car;
                Intrinsics.checkNotNull(fendaTo5);
                // hasFeaturedSource must also be non-null, or the check below throws. When it is
                // true, an extra featured-click event is logged.
                Boolean bool = fendaTo5.hasFeaturedSource;
                Intrinsics.checkNotNullExpressionValue(bool, "car!!.hasFeaturedSource");
                if (bool.booleanValue()) {
                    CarTracking.logEvent("Featured car outgoing click");
                }
                Intent intent = new Intent(this.secondActivity, AdvertActivity.class);
                // The ref extra carries the same tag that was passed to trackCarReferral above.
                intent.putExtra("ref", "android-app-car-details-last-image-cta");
                carDetailsActivity2.startActivity(intent);
                return;
            }
            // Behaves exactly like kind 0.
            default: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                CarDetailsActivity carDetailsActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(carDetailsActivity3, "this$0");
                RatingExplanationsActivity.car = carDetailsActivity3.car;
                carDetailsActivity3.startActivity(new Intent(this.secondActivity, RatingExplanationsActivity.class));
                return;
            }
        }
    }
}
