/*
 * Renders each FendaTo car in a featured-car carousel cell and handles clicks on the cells. A cell
 * shows mileage, price, seller, rating text, colours and dots, German CO2 details, a savings
 * label, optional extra info, the title and an image. A click logs analytics events and then opens
 * either the featured advert in AdvertActivity, when the car's highlighted advert is enabled, or
 * CarDetailsActivity for the car. Either way, the car is handed over through static
 * SelectedCarHolder fields. getView reads cars from the ArrayAdapter's own list, while onItemClick
 * reads the items field. activity and carouselName must be set before either method runs.
 */
package app.solnovio.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.CarDetailsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.CarTracking;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.main.CountryUtil;
import billing.SelectedCarHolder;
import search.FendaTo;
import search.SearchFilter;
import ui.binding.CellGridBinding;
import rating.RatingDrawables;
import com.jaldero.lib.AUImageLoader;
import location.LocationInfo;
import experiments.ExperimentsConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Featured-car carousel cell; car.rating holds the rating string "0" to "5", used for text, colours,
 * dots and label drawables.
 */
public final class CarouselAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {
    public CarDetailsActivity activity;
    public ArrayList items;
    public String carouselName;

    /**
     * The list passed here backs getItem and the row count used by getView.
     */
    public CarouselAdapter(Context context, int resource, List list) {
        super(context, resource, list);
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        View result;
        // A recycled cell is reused as it is, so each view below is set again for the new car.
        if (view == null) {
            result = LayoutInflater.from(this.getContext()).inflate(2131493085, parent, false);
        } else {
            result = view;
        }
        FendaTo car = (FendaTo) this.getItem(pos);
        CarDetailsActivity activity = this.activity;
        if (car != null && result != null) {
            TextView mileageTextView = (TextView) result.findViewById(2131296713);
            TextView priceTextView = (TextView) result.findViewById(2131297104);
            TextView sellerTextView = (TextView) result.findViewById(2131296650);
            mileageTextView.setText(car.km);
            priceTextView.setText(car.getPriceText());
            boolean enabled = car.highlightedAdvert.enabled;
            String empty = "";
            // An enabled highlighted advert shows its title with a tinted trailing icon. Otherwise
            // the title gets a " >" suffix, so "Example" shows "Example >", and any icon left by a
            // recycled cell is cleared.
            if (enabled) {
                Drawable drawable = DrawableCompat.wrap(activity.getResources().getDrawable(2131231559));
                DrawableCompat.setTint(drawable, ContextCompat.getColor(activity, 2131099673));
                SearchFilter seller = car.highlightedAdvert;
                sellerTextView.setText(seller != null ? seller.title : empty);
                sellerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                sellerTextView.setCompoundDrawables(null, null, null, null);
                sellerTextView.setText(car.highlightedAdvert != null ? car.highlightedAdvert.title + " >" : empty);
            }
        }
        String rating = car.rating;
        TextView ratingTextView = (TextView) result.findViewById(2131296647);
        // The label comes from a string resource looked up by name, so rating "4" needs a string
        // named rating_4. A missing name gives id 0, and getString then throws.
        ratingTextView.setText(activity.getResources()
                .getString(activity.getResources().getIdentifier("rating_".concat(rating), "string", activity.getPackageName()))
                .toUpperCase());
        // The colour map is keyed by the rating string. A rating outside "0" to "5" gets null, and
        // parseColor throws on it.
        HashMap ratingColors = new HashMap<>();
        ratingColors.put("5", "#09972D");
        ratingColors.put("4", "#73B034");
        ratingColors.put("3", "#02CB8E");
        ratingColors.put("2", "#E8D12F");
        ratingColors.put("1", "#B6201A");
        ratingColors.put("0", "#D8D8D8");
        ratingTextView.setTextColor(Color.parseColor((String) ratingColors.get(rating)));
        CellGridBinding ratingDots = CellGridBinding.bind(result.findViewById(2131296381));
        // ratingValue drives the five dots. Rating 3 gives dots 1 to 3 the rating's drawable and
        // dots 4 and 5 the rating-0 drawable. A non-numeric rating throws NumberFormatException.
        int ratingValue = Integer.parseInt(car.rating);
        ArrayList dotViews = new ArrayList<>();
        View dot4 = ratingDots.item4;
        View dot5 = ratingDots.item5;
        dotViews.addAll(CollectionsKt.listOf(new View[]{ratingDots.item1, ratingDots.item2, ratingDots.item3, dot4, dot5}));
        for (int index = 1; index < 6; index++) {
            int dotResource = RatingDrawables.forRating(ratingValue);
            Object dot = dotViews.get(index - 1);
            Intrinsics.checkNotNullExpressionValue(dot, "ratingDotsViews!![index - 1]");
            View dotView = (View) dot;
            if (index <= ratingValue) {
                dotView.setBackgroundResource(dotResource);
            } else {
                dotView.setBackgroundResource(RatingDrawables.forRating(0));
            }
        }
        TextView detailsTextView = (TextView) result.findViewById(2131296648);
        // Extra details (CO2 class and emissions) appear only for the "de" country; with an empty
        // CO2 class only the emissions show.
        if (CountryUtil.getCountry().equals("de")) {
            detailsTextView.setVisibility(0);
            if (car.co2Class.isEmpty()) {
                detailsTextView.setText(car.emissionsDescription);
            } else {
                // With a CO2 class of "B", this yields the label string followed by ": B, " and
                // the emissions text.
                detailsTextView.setText(new StringBuilder(activity.getResources().getString(2131886218)).append(": ").append(car.co2Class)
                        .append(", ").append(car.emissionsDescription).toString());
            }
        } else {
            detailsTextView.setVisibility(8);
        }
        TextView saveLabel = (TextView) result.findViewById(2131297158);
        // The label background is a drawable looked up by name, for example save_label_aurating_2
        // for rating "2". The text colour follows the same rating through labelColors.
        String drawableName = "save_label_aurating_".concat(car.rating);
        saveLabel.setBackgroundResource(activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName()));
        String labelRating = car.rating;
        HashMap labelColors = new HashMap<>();
        labelColors.put("5", "#FFFFFF");
        labelColors.put("4", "#FFFFFF");
        labelColors.put("3", "#FFFFFF");
        labelColors.put("2", "#8031333D");
        labelColors.put("1", "#8031333D");
        labelColors.put("0", "#8031333D");
        saveLabel.setTextColor(Color.parseColor((String) labelColors.get(labelRating)));
        saveLabel.setVisibility(0);
        // The label text takes the first case that applies. A price reduction shows the savings.
        // Otherwise, a price drop shows the price difference for ratings 3 to 5, or the retail
        // price for ratings 0 to 2. Otherwise the label is hidden.
        if (car.isPriceReduced()) {
            saveLabel.setText(activity.getString(2131886671) + " " + car.getSavingsText());
        } else if (car.hasPriceDrop()) {
            if (Integer.parseInt(car.rating) > 2) {
                saveLabel.setText(activity.getString(2131886107) + " " + car.getPriceDifference());
            } else {
                saveLabel.setText(activity.getString(2131886621) + " " + car.getRetailPriceText());
            }
        } else {
            saveLabel.setVisibility(8);
        }
        // A non-empty valuationExplanation name replaces whatever the branch above chose, and
        // makes the label visible even if that branch hid it.
        String dealerName = car.valuationExplanation.name;
        if (dealerName != null && !dealerName.isEmpty()) {
            saveLabel.setText(car.valuationExplanation.name);
            saveLabel.setVisibility(0);
        }
        View extraInfo = (LinearLayout) result.findViewById(2131296635);
        // The extra-info block is shown only when ExperimentsConfig.get(3) returns
        // newDesignSmallExtraInfo. Mileage and label are filled in only in that case.
        if (!ExperimentsConfig.get(3).equals("newDesignSmallExtraInfo")) {
            extraInfo.setVisibility(8);
        } else {
            extraInfo.setVisibility(0);
            TextView mileageInfo = (TextView) extraInfo.findViewById(2131297333);
            TextView labelInfo = (TextView) extraInfo.findViewById(2131297338);
            mileageInfo.setText(car.getMileageText());
            labelInfo.setText(car.label);
        }
        ((TextView) result.findViewById(2131297336)).setText(car.getDisplayTitle());
        ImageView imageView = (ImageView) result.findViewById(2131296649);
        ExperimentsConfig.applyTo(activity, imageView);
        LocationInfo location = car.locationInfo;
        // Without an image URL, a fixed drawable resource is shown. This also replaces any picture
        // a recycled cell still held.
        if (location.getImageUrl() != null) {
            AUImageLoader.getIntance(activity).displayImage(location.getImageUrl(), imageView);
        } else {
            imageView.setImageResource(2131231535);
        }
        return result;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clicks take the car from the items field by position, not from the adapter's own list.
        FendaTo carToClick = (FendaTo) this.items.get(position);
        // enabled is a Boolean here, so unboxing a null value throws.
        Boolean enabled = carToClick.highlightedAdvert.enabled;
        Bundle bundle = BundleKt.bundleOf(new Pair("origin", "Android"));
        // The bundle records whether the car links directly to an advert. It is logged under a
        // carousel-specific event and again under all_carousel_clicks. The specific event is
        // chosen by a case-insensitive match of carouselName against "Car Details"; any other name
        // counts as search results.
        bundle.putString("content", enabled.booleanValue() ? "direct_link_enabled" : "direct_link_disabled");
        boolean isCarDetails = this.carouselName.equalsIgnoreCase("Car Details");
        Context context = this.activity;
        if (isCarDetails) {
            FirebaseAnalytics.getInstance(context).logEvent("car_details_carousel_click", bundle);
        } else {
            FirebaseAnalytics.getInstance(context).logEvent("search_results_carousel_click", bundle);
        }
        FirebaseAnalytics.getInstance(context).logEvent("all_carousel_clicks", bundle);
        if (carToClick.highlightedAdvert.enabled) {
            CarTracking.logEvent("Featured car outgoing click");
            CarTracking.trackCarVisit(carToClick, carToClick.id);
            // The ref is carouselName lowercased with spaces turned into hyphens, so "Car Details"
            // gives android-app-car-details-featured-cars-carousel. The same string goes to the
            // referral tracker and into the intent.
            CarTracking.trackCarReferral(carToClick, context,
                    "android-app-" + this.carouselName.toLowerCase().replace(" ", "-") + "-featured-cars-carousel");
            // The intent carries only the ref, so the car and its advert reach the next screen
            // through these static fields.
            SelectedCarHolder.car = carToClick;
            SelectedCarHolder.advert = carToClick.highlightedAdvert;
            Intent intent = new Intent(context, AdvertActivity.class);
            intent.putExtra("ref", "android-app-" + this.carouselName.toLowerCase().replace(" ", "-") + "-featured-cars-carousel");
            context.startActivity(intent);
        } else {
            // Only the car is set on this path, so SelectedCarHolder.advert keeps whatever value
            // it held before.
            SelectedCarHolder.car = carToClick;
            context.startActivity(new Intent(context, CarDetailsActivity.class));
        }
    }
}
