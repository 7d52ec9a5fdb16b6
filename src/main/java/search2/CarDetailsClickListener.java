/*
 * Handles clicks on the car-info section, with mode choosing the action: mode 0 toggles the
 * section's expanded state, logs it and updates the views, while any other mode logs an outgoing
 * click, records referral and visit tracking, stores the car's highlighted advert in
 * SelectedCarHolder and opens the advert screen. It reads and writes the owning CarInfoSection's
 * fields directly.
 */
package search2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.CarDetailsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import analytics.CarTracking;
import billing.SelectedCarHolder;
import search.FendaTo;
import search.SearchFilter;

public final class CarDetailsClickListener implements View.OnClickListener {
	public final int mode;
	public final CarInfoSection owner;

	public CarDetailsClickListener(CarInfoSection carInfoSection, int i) {
		this.mode = i;
		this.owner = carInfoSection;
	}

	@Override
	public final void onClick(View view) {
		FirebaseAnalytics firebaseAnalytics;
		String str;
		switch (this.mode) {
			case 0:
				CarInfoSection carInfoSection = this.owner;
				Intrinsics.checkNotNullParameter(carInfoSection, "this$0");
				// The state is flipped first, so the logged event name and the views below follow
				// the new state; e.g. collapsed to expanded logs car_and_equipment_expanded.
				boolean z10 = !carInfoSection.expanded;
				carInfoSection.expanded = z10;
				CarDetailsActivity carDetailsActivity = carInfoSection.activity;
				if (z10) {
					firebaseAnalytics = FirebaseAnalytics.getInstance(carDetailsActivity);
					str = "car_and_equipment_expanded";
				} else {
					firebaseAnalytics = FirebaseAnalytics.getInstance(carDetailsActivity);
					str = "car_and_equipment_collapsed";
				}
				firebaseAnalytics.logEvent(str, null);
				// Expanding shows the header, turns the arrow 180 degrees and hides the divider;
				// collapsing reverses all three (8 is View.GONE). Each view is null-checked, so a
				// missing one is skipped.
				if (carInfoSection.expanded) {
					View view2 = carInfoSection.headerLayout;
					if (view2 != null) {
						view2.setVisibility(View.VISIBLE);
					}
					View view3 = carInfoSection.expandButton;
					if (view3 != null) {
						view3.setRotation(180.0f);
					}
					View view4 = carInfoSection.dividerView;
					if (view4 != null) {
						view4.setVisibility(View.GONE);
					}
				} else {
					View view5 = carInfoSection.headerLayout;
					if (view5 != null) {
						view5.setVisibility(8);
					}
					View view6 = carInfoSection.expandButton;
					if (view6 != null) {
						view6.setRotation(0.0f);
					}
					View view7 = carInfoSection.dividerView;
					if (view7 != null) {
						view7.setVisibility(View.VISIBLE);
					}
				}
				break;
			default:
				CarInfoSection carInfoSection2 = this.owner;
				Intrinsics.checkNotNullParameter(carInfoSection2, "this$0");
				CarTracking.logEvent("Outgoing click");
				Context context = carInfoSection2.activity;
				FendaTo car = carInfoSection2.car;
				CarTracking.trackCarReferral(car, context, "android-app-car-details-in-box-cta");
				SearchFilter seller = car.highlightedAdvert;
				CarTracking.trackCarVisit(car, car.id);
				SearchFilter searchFilter = car.highlightedAdvert;
				// The advert goes into the static holder before startActivity, and the same ref
				// string is used both for referral tracking and for the intent extra.
				SelectedCarHolder.advert = searchFilter;
				android.content.Intent intent = new android.content.Intent(context, AdvertActivity.class);
                intent.putExtra("ref", "android-app-car-details-in-box-cta");
				context.startActivity(intent);
				break;
		}
	}
}
