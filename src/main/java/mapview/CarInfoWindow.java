package mapview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaldero.activity.AdvertActivity;

import analytics.AnalyticsHelper;
import billing.SelectedCarHolder;
import search.FendaTo;

/**
 * The car shown on the map screen, with the screen and its views; a tap on its card opens the
 * car's advert.
 */
public final class CarInfoWindow implements View.OnClickListener {
    public Activity activity;
    public FendaTo car;
    public View binding;

    @Override
    public void onClick(View view) {
        AnalyticsHelper.trackEvent("Outgoing click");
        AnalyticsHelper.trackOutgoingClick(this.car, this.activity, "android-app-car-details-mapview-cta");
        AnalyticsHelper.trackSellerClick(this.car, this.car.highlightedAdvert);
        SelectedCarHolder.advert = this.car.highlightedAdvert;
        Intent intent = new Intent(this.activity, AdvertActivity.class);
        intent.putExtra("ref", "android-app-car-details-mapview-cta");
        this.activity.startActivity(intent);
    }
}
