/*
 * Handles four taps on the car details screen, picked by kind. They toggle the shown car as a
 * favourite, open the app's store page at the end of the rating prompt, and open the car's advert
 * from two call-to-action buttons. Each branch works only through the activity passed in, and the
 * two advert kinds differ only in the referral tag they pass to openAdvert.
 */
package app.tabs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jaldero.activity.CarDetailsActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.AppRateState;
import app.main.FavouriteCars;
import kotlin.jvm.internal.Intrinsics;
import search.FendaTo;

public final class CarDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final CarDetailsActivity activity;

    public CarDetailsClickListener(CarDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.kind) {
            // Favourite toggle. A saved car is removed and an unsaved one is added, and each
            // change is logged as its own analytics event. With no car loaded nothing changes, but
            // the button is still refreshed.
            case 0: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                FendaTo fendaTo2 = this.activity.car;
                if (fendaTo2 != null) {
                    if (fendaTo2.isSaved().equals(Boolean.TRUE)) {
                        FavouriteCars.removeFavourite(fendaTo2);
                        FirebaseAnalytics.getInstance(this.activity).logEvent("unfavourized_car", (Bundle) null);
                    } else {
                        FavouriteCars.addFavourite(fendaTo2);
                        FirebaseAnalytics.getInstance(this.activity).logEvent("favourized_car", (Bundle) null);
                    }
                }
                // Runs after the add or remove, so the button shows the new state.
                this.activity.updateFavouriteButton();
                return;
            }
            case 1: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                CarDetailsActivity carDetailsActivity = this.activity;
                Intrinsics.checkNotNullParameter(carDetailsActivity, "this$0");
                // Both store pages and both web fallbacks are addressed by this app's package
                // name.
                String packageName = carDetailsActivity.getPackageName();
                // Play services decide the store. When they are available (0) the Play Store is
                // used, falling back to the web page if no market app is installed. Otherwise
                // AppGallery is used with a web fallback.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(carDetailsActivity) == 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i != 0) {
                    try {
                        carDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused) {
                        carDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                } else {
                    try {
                        carDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("appmarket://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused2) {
                        carDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appgallery.huawei.com/#/app/APP_ID_PLACEHOLDER?pkgName=" + packageName)));
                    }
                }
                // Once a store page has been opened, the prompt is flagged not to show again. This
                // is the same persisted flag that ButtonActionListener kind 0 sets on a decline.
                AppRateState appRateState = AppRateState.INSTANCE;
                appRateState.shouldNotShowAgain = Boolean.TRUE;
                appRateState.saveAll();
                Bundle bundle = new Bundle();
                bundle.putString("content", "enjoying Motorly - go to App Store");
                FirebaseAnalytics.getInstance(carDetailsActivity).logEvent("app_rate_view", bundle);
                return;
            }
            // Main call-to-action; the string is the referral tag handed to openAdvert.
            case 2: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.openAdvert("android-app-car-details-main-cta");
                return;
            }
            // Any other kind is the floating call-to-action, which has its own referral tag.
            default: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.openAdvert("android-app-car-details-floating-cta");
                return;
            }
        }
    }
}
