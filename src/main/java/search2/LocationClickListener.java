/*
 * Click handler for a car-details holder: mode 0 logs a map-view event, puts the holder's car in
 * SelectedCarHolder.car and opens the map screen, while any other mode logs an outgoing click,
 * tracks referral and visit with the found-on ref, stores the highlighted advert in
 * SelectedCarHolder.advert and opens the advert screen with that ref as an extra.
 */
package search2;

import details.CarDetailsHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.MapsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import analytics.CarTracking;
import billing.SelectedCarHolder;
import search.FendaTo;
import search.SearchFilter;

public final class LocationClickListener implements View.OnClickListener {
	public final int mode;
	public final CarDetailsHolder owner;

	public LocationClickListener(CarDetailsHolder carDetailsHolder, int i) {
		this.mode = i;
		this.owner = carDetailsHolder;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				CarDetailsHolder carDetailsHolder = this.owner;
				Intrinsics.checkNotNullParameter(carDetailsHolder, "this$0");
				android.content.Context context = (CarDetailsActivity) carDetailsHolder.activity;
				FirebaseAnalytics.getInstance(context).logEvent("location_map_view", null);
				Intent intent = new Intent(context, MapsActivity.class);
				FendaTo car = (FendaTo) carDetailsHolder.car;
				// The car is set in the static holder before startActivity, so it is in place when
				// the map screen is launched.
				SelectedCarHolder.car = car;
				context.startActivity(intent);
				return;
			default:
				CarDetailsHolder carDetailsHolder2 = this.owner;
				Intrinsics.checkNotNullParameter(carDetailsHolder2, "this$0");
				CarTracking.logEvent("Outgoing click");
				Context context2 = (CarDetailsActivity) carDetailsHolder2.activity;
				FendaTo car2 = (FendaTo) carDetailsHolder2.car;
				CarTracking.trackCarReferral(car2, context2, "android-app-car-details-found-on-cta");
				SearchFilter seller = car2.highlightedAdvert;
				CarTracking.trackCarVisit(car2, car2.id);
				SearchFilter searchFilter = car2.highlightedAdvert;
				SelectedCarHolder.advert = searchFilter;
				Intent intent2 = new Intent(context2, AdvertActivity.class);
                // The extra uses the same ref as trackCarReferral above; keep both in step.
                intent2.putExtra("ref", "android-app-car-details-found-on-cta");
				context2.startActivity(intent2);
				return;
		}
	}
}
