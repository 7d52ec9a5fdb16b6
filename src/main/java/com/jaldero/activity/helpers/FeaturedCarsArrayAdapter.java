/*
 * Binds featured cars to `featured_car_cell` views for a carousel and handles taps on them.
 * `getView` fills in the headline, price, source name, predicted price, rating block, German
 * emissions info and image. A tap records tracking events, stores the car and its highlighted
 * advert in `SelectionManager`, then opens `AdvertActivity`. The public `sourceView` must be set
 * before any tap, because it names the tracking category and builds the "ref" extra.
 */
package com.jaldero.activity.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUImageLoader;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.CountryManager;
import com.jaldero.lib.SelectionManager;
import com.jaldero.model.Car;

import java.util.ArrayList;
import java.util.HashMap;

public class FeaturedCarsArrayAdapter extends ArrayAdapter<Car> implements AdapterView.OnItemClickListener {

    public ArrayList<Car> cars;
    Context context;
    public String sourceView;

    public FeaturedCarsArrayAdapter(Context featuredCarsActivityContext, ArrayList<Car> cars) {
        super(featuredCarsActivityContext, cars.size(), cars);
        this.cars = cars;
        this.context = featuredCarsActivityContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates against the parent without attaching, so the cell's XML layout parameters
            // apply inside the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.featured_car_cell, parent, false);
        }
        Car car = getItem(position);

        handleCarDescription(car, convertView);

        handleMainImage(car, convertView);
        return convertView;
    }

    private void handleCarDescription(Car car, View convertView) {
        handleBasicCarInfo(car, convertView);
        handleCarValuationInfo(car, convertView);
        handleCarRating(car, convertView);
        handleCarEmissionInfo(car, convertView);
    }

    private void handleBasicCarInfo(Car car, View convertView) {
        if (car == null || convertView == null) {
            return;
        }

        // Get components
        TextView headline_textView = (TextView) convertView.findViewById(R.id.headlineTextView);
        TextView price_textView = (TextView) convertView.findViewById(R.id.priceTextView);
        TextView sourceName_textView = (TextView) convertView.findViewById(R.id.featuredCarSourceTextView);

        headline_textView.setText(car.headline);
        price_textView.setText(car.formattedPrice());

        // A car without a highlighted advert shows an empty source label instead of failing.
        String sourceName = car.highlightedAdvert == null ? "" : car.highlightedAdvert.sourceName + " >";
        sourceName_textView.setText(sourceName);
    }

    private void handleCarValuationInfo(Car car, View convertView) {
        String featuredPredictedPrice = car.formattedPredictedPrice();
        TextView evaluationPrice_textView = (TextView) convertView.findViewById(R.id.featuredCarEvaluationTextView);
        TextView evaluationExplanation_textView = (TextView) convertView.findViewById(R.id.featuredCarEvaluationExplanationTextView);

        evaluationPrice_textView.setText(featuredPredictedPrice);
        if (featuredPredictedPrice == "-") {
            // INVISIBLE keeps the explanation's space, so the cell height stays the same either
            // way.
            evaluationExplanation_textView.setVisibility(View.INVISIBLE);
        } else {
            evaluationExplanation_textView.setVisibility(View.VISIBLE);
        }

    }

    private void handleCarRating(Car car, View convertView) {
        String auRating = car.auRating;
        TextView autoscore_textView = (TextView) convertView.findViewById(R.id.featuredCarAutoscoreTextView);
        LinearLayout autoScoreLayout = (LinearLayout) convertView.findViewById(R.id.featuredCarAutoscoreLinearLayout);
        LinearLayout priceDescriptionLayout = (LinearLayout) convertView.findViewById(R.id.featuredCarPriceDescriptionLinearLayout);

        // Compares the text, so a rating of "0" built at runtime also hides the score block.
        if ("0".equals(auRating)) {
            autoScoreLayout.setVisibility(View.INVISIBLE);
            priceDescriptionLayout.setBackgroundResource(0);
        } else {
            autoScoreLayout.setVisibility(View.VISIBLE);
            priceDescriptionLayout.setBackgroundResource(R.drawable.grayborder_left);

            // Looks up a string resource named from the rating; for example, "4" maps to
            // `rating_4`. The rating must have a matching `rating_` string, or `getString` throws.
            int jalderoRatingResourceId = context.getResources().getIdentifier("rating_" + auRating, "string", context.getPackageName());
            String jaldeRoRating = context.getResources().getString(jalderoRatingResourceId).toUpperCase();
            autoscore_textView.setText(jaldeRoRating);
            // For example, a rating of "4" colors the text `#73B034`.
            autoscore_textView.setTextColor(Color.parseColor(auRatingColorHex(auRating)));
            ImageView autoscoreimageView = (ImageView) convertView.findViewById(R.id.featuredCarAutoscoreImageView);
            ImageHelper.assignImageNamedToImageView(car.imageManager.autoscoreBubblesImageName(), autoscoreimageView, context);
        }

    }

    private void handleCarEmissionInfo(Car car, View convertView) {
        TextView emissionInfoTextView = (TextView) convertView.findViewById(R.id.featuredCarEmissionInfoTextView);
        LinearLayout emissionDescriptionLayout = (LinearLayout) convertView.findViewById(R.id.featuredCarEmissionInfoLinearLayout);
        // The emissions block appears only when the current country is "de", and only then is its
        // text filled.
        if (CountryManager.getCountry().equals("de")) {
            emissionDescriptionLayout.setVisibility(View.VISIBLE);
            emissionInfoTextView.setText(car.emissionsDescription);
        } else {
            emissionDescriptionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Car car = this.cars.get(position);

        // Assumes every tappable car has a highlighted advert, since its source name is read here
        // without a null check.
        AUTracker.trackEvent(this.sourceView, "Featured car outgoing click", car.highlightedAdvert.sourceName, 1L);
        AUTracker.logFacebookEvent("Featured car outgoing click");
        AUTracker.trackFacebookAddToCart(car, car.highlightedAdvert);

        SelectionManager.setSelectedCar(car);
        SelectionManager.setSelectedAdvert(car.highlightedAdvert);

        Intent intent = new Intent(context, AdvertActivity.class);
        // Lower-cases `sourceView` and replaces spaces with hyphens; for example, "Cars Listing"
        // gives "android-app-cars-listing-featured-cars-carousel".
        intent.putExtra("ref", "android-app-" + this.sourceView.toLowerCase().replace(" ", "-") + "-featured-cars-carousel");
        context.startActivity(intent);
    }

    private void handleMainImage(Car car, View convertView) {
        ImageView imageView = (ImageView) convertView.findViewById(R.id.featuredCarImageView);
        // In "de" the second medium image is used when it exists. Otherwise the main medium image
        // is used, and if neither exists the bundled placeholder is shown.
        if (CountryManager.getCountry().equals("de") && car.imageManager.secondImageMediumURL() != null) {
            AUImageLoader.getIntance(context).displayImage(car.imageManager.secondImageMediumURL(), imageView);

        } else if (car.imageManager.mainImageMediumURL() != null) {
            AUImageLoader.getIntance(context).displayImage(car.imageManager.mainImageMediumURL(), imageView);

        } else {
            ImageHelper.assignImageNamedToImageView("no_car_image", imageView, context);

        }
    }

    /**
     * Maps rating strings "0" through "5" to text colors; any other value returns null.
     */
    private String auRatingColorHex(String auRating) {
        HashMap<String, String> ratingColor = new HashMap<String, String>();
        ratingColor.put("5", "#09972D");
        ratingColor.put("4", "#73B034");
        ratingColor.put("3", "#02CB8E");
        ratingColor.put("2", "#E8D12F");
        ratingColor.put("1", "#B6201A");
        ratingColor.put("0", "#D8D8D8");
        return ratingColor.get(auRating);
    }
}
