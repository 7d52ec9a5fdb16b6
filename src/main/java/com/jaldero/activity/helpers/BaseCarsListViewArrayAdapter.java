/*
 * Binds one car to each row of a car list. `getView` reuses or inflates a `listview_cell` row,
 * hides its section header, then calls `loadCarData`. `loadCarData` fills the text fields and runs
 * one handler per badge or block. Each handler sets both the shown and the hidden state, because
 * recycled rows still carry the previous car's state. Some steps depend on earlier ones: the
 * reduced-price badge can hide the new-car badge, and the image height is set last from the
 * visibility the earlier handlers chose.
 */
package com.jaldero.activity.helpers;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUImageLoader;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.CountryManager;
import com.jaldero.lib.SelectionManager;
import com.jaldero.model.Car;
import com.jaldero.model.SearchObject;

public class BaseCarsListViewArrayAdapter extends BaseListViewArrayAdapter {

    public BaseCarsListViewArrayAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            // Inflating with a null parent means the root's layout attributes from the XML are not
            // resolved against the list.
            convertView = layoutInflater.inflate(R.layout.listview_cell, null);
        }
        View sectionView = convertView.findViewById(R.id.section);
        // Rows in this adapter never show a section header, so it is hidden on every bind,
        // including for recycled rows.
        sectionView.setVisibility(View.GONE);

        loadCarData(convertView, position);

        return convertView;
    }

    public void loadCarData(View convertView, int position) {
        // Get car
        Car car = (Car) this.items.get(position);

        ImageView recentlyChangedImageView = (ImageView) convertView.findViewById(R.id.recentlyChangedImageView);
        // Both branches are needed: a recycled row may still show the icon from the car it held
        // before.
        if (car.isRecentlyChanged) {
            recentlyChangedImageView.setVisibility(View.VISIBLE);
        } else {
            recentlyChangedImageView.setVisibility(View.GONE);
        }

        // Headline, Km, year, name of seller and city, price
        setTextViewText(R.id.textViewHeadline, car.headline, convertView);
        setTextViewText(R.id.textViewKm, car.kmDescription(), convertView);
        setTextViewText(R.id.textViewYear, car.year, convertView);
        setTextViewText(R.id.textViewSellerAndLocation, car.formattedSellerAndLocation(), convertView);
        setTextViewText(R.id.textViewPrice, car.formattedPrice(), convertView);
        setTextViewText(R.id.textViewEmissionsDescription, car.emissionsDescription, convertView);
        // Only the link text is set here; whether the link is shown, and its click handler, are
        // decided later in `handleListingFeaturedAdvertLink`.
        if (car.hasFeaturedSource) {
            setTextViewText(R.id.textViewFeaturedAdvertLink, car.highlightedAdvert.sourceName + " >", convertView);
        }

        // Engine size
        setTextViewText(R.id.textViewEngineSize, car.engineDescription(), convertView);


        // Favourite
        handleFavouriteMark(car, convertView);

        // Autoscore
        setupAutoscoreImageViews(car, convertView);

        // Main image
        handleMainImage(car, convertView);

        // new car
        handleNewCarMark(car, convertView);

        // sold car
        handleSoldCarMark(car, convertView);

        //rare car
        handleRareCarMark(car, convertView);

        // reduced car
        handleReducedCarMark(car, convertView);

        //bottom text view
        handleExtraInfoTextView(car, convertView);

        //emissions description for de
        handleEmissionsDescription(car,convertView);

        //logo source link
        handleListingFeaturedAdvertLink(car,convertView);

        // This must stay the last step: it reads the visibility of the emissions text and the
        // featured link, which are set by the two handlers just above.
        calculateMarginsBasedOnActiveTextViews(convertView);
    }

    /**
     * Sets the right-hand section's top margin and the main image height from which optional text
     * rows are visible. Emissions only gives a margin of 5 and 126dp. Neither gives -2 and 104dp.
     * The link alone gives 135dp. Both give 145dp. The first branch always sets a height, and the
     * second `if` then overrides it when the link is visible.
     */
    private void calculateMarginsBasedOnActiveTextViews(View convertView) {
        TextView emissionsDescription_textView = (TextView)convertView.findViewById(R.id.textViewEmissionsDescription);
        TextView featuredAdvertLink_textView = (TextView)convertView.findViewById(R.id.textViewFeaturedAdvertLink);
        LinearLayout rightSection_layout = (LinearLayout)convertView.findViewById(R.id.listViewRightSection);
        RelativeLayout.LayoutParams rightSectionLayoutParams = (RelativeLayout.LayoutParams)rightSection_layout.getLayoutParams();
        ImageView mainImage_imageView = (ImageView)convertView.findViewById(R.id.imageViewCarImage);
        if (isTextViewVisible(emissionsDescription_textView)) {
            // `setMargins` takes pixels, so the 5 and -2 here are not scaled by screen density,
            // unlike the heights.
            rightSectionLayoutParams.setMargins(0,5,0,0);
            rightSection_layout.setLayoutParams(rightSectionLayoutParams);
            mainImage_imageView.getLayoutParams().height = convertSizeToDip(126);
        }
        else {
            rightSectionLayoutParams.setMargins(0,-2,0,0);
            rightSection_layout.setLayoutParams(rightSectionLayoutParams);
            mainImage_imageView.getLayoutParams().height = convertSizeToDip(104);
        }

        // Each case tests both views, so the result does not depend on the order of the two
        // earlier handlers.
        if (isTextViewVisible(featuredAdvertLink_textView) && !isTextViewVisible(emissionsDescription_textView))
            mainImage_imageView.getLayoutParams().height = convertSizeToDip(135);
        else if (isTextViewVisible(featuredAdvertLink_textView) && isTextViewVisible(emissionsDescription_textView))
            mainImage_imageView.getLayoutParams().height = convertSizeToDip(145);

    }

    private boolean isTextViewVisible(TextView aTextView) {
        return aTextView.getVisibility() == View.VISIBLE;
    }

    private int convertSizeToDip(final int inputDipSize) {
       // Scales by screen density; for example, on a display with density 2.0, an input of 126
       // gives 252 pixels. The cast truncates any fractional pixel.
       return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,inputDipSize, context.getResources().getDisplayMetrics());
    }

    private void handleEmissionsDescription(Car car, View convertView) {
        TextView emissionsDescription_textView = (TextView)convertView.findViewById(R.id.textViewEmissionsDescription);

        // The emissions text is filled for every car in `loadCarData`, but it is shown only when
        // the current country is "de".
        if (CountryManager.getCountry().equals("de"))
            emissionsDescription_textView.setVisibility(View.VISIBLE);
        else
            emissionsDescription_textView.setVisibility(View.GONE);
    }

    private void handleListingFeaturedAdvertLink(final Car car, View convertView) {
        TextView outgoingLink_textView = (TextView) convertView.findViewById(R.id.textViewFeaturedAdvertLink);
        if (car.hasFeaturedSource) {
            outgoingLink_textView.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind, so a recycled row opens the advert of the
            // car it now shows, not the one it held before.
            outgoingLink_textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectionManager.setSelectedAdvert(car.highlightedAdvert);
                    AUTracker.logFacebookEvent("Featured car outgoing click");
                    AUTracker.trackEvent("Cars Listing", "Featured car outgoing click", car.highlightedAdvert.sourceName, 1L);
                    AUTracker.trackFacebookAddToCart(car,car.highlightedAdvert);

                    Intent intent;
                    intent = new Intent(v.getContext(), AdvertActivity.class);
                    // The "ref" extra tells `AdvertActivity` that the advert was opened from the
                    // featured link in the cars listing.
                    intent.putExtra("ref", "android-app-carslo-listing-featured-car-cta");
                    v.getContext().startActivity(intent);

                }
            });
        } else {
            // A listener from an earlier bind may still be attached, but a GONE view receives no
            // clicks.
            outgoingLink_textView.setVisibility(View.GONE);
        }
    }

    private void setupAutoscoreImageViews(Car car, View convertView) {
        ImageView autoscoreBubbles_imageView = (ImageView) convertView.findViewById(R.id.imageViewAutoscoreBubbles);
        ImageHelper.assignImageNamedToImageView(car.imageManager.autoscoreBubblesImageName(), autoscoreBubbles_imageView, this.context);
    }

    private void handleFavouriteMark(Car car, View convertView) {
        ImageView likeHeart_imageView = (ImageView) convertView.findViewById(R.id.favouriteImageView);
        // `isFavourite()` returns a `Boolean` that is unboxed here. INVISIBLE keeps the heart's
        // space, so the row layout does not shift between favourite and other cars.
        int visibility = car.isFavourite().booleanValue() ? View.VISIBLE : View.INVISIBLE;
        likeHeart_imageView.setVisibility(visibility);
    }

    private void handleMainImage(Car car, View convertView) {
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageViewCarImage);
        String mainImageLink = car.imageManager.mainImageSmallURL();
        // With no small image URL, the bundled "no_car_image" drawable is shown instead of
        // starting a download.
        if (mainImageLink != null) {
            AUImageLoader.getIntance(this.context).displayImage(car.imageManager.mainImageSmallURL(), imageView);
        } else {
            ImageHelper.assignImageNamedToImageView("no_car_image", imageView, this.context);
        }
    }

    private void handleNewCarMark(Car car, View convertView) {
        TextView new_car_textView = (TextView) convertView.findViewById(R.id.new_car_textview);
        // The background and padding are applied again on every bind; the padding values are in
        // pixels.
        new_car_textView.setBackgroundResource(R.drawable.new_car_background_color);
        new_car_textView.setPadding(12, 2, 12, 2);
        if (car.isNew())
            new_car_textView.setVisibility(View.VISIBLE);
        else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            new_car_textView.setVisibility(View.INVISIBLE);
        }
    }

    private void handleSoldCarMark(Car car, View convertView) {
        TextView sold_car_textView = (TextView) convertView.findViewById(R.id.sold_car_textview);
        sold_car_textView.setBackgroundResource(R.drawable.sold_car_background_color);
        sold_car_textView.setPadding(12, 2, 12, 2);
        if (car.isSold())
            sold_car_textView.setVisibility(View.VISIBLE);
        else {
            sold_car_textView.setVisibility(View.INVISIBLE);
        }
    }

    private void handleRareCarMark(Car car, View convertView) {
        RelativeLayout rare_car_layout = (RelativeLayout) convertView.findViewById(R.id.rareFendaToRelativeLayout);
        LinearLayout autoscore_layout = (LinearLayout) convertView.findViewById(R.id.autoscoreListingLinearLayout);
        // Exactly one of the two blocks is visible: a rare car shows the rare block in place of
        // the autoscore block.
        if (car.isRare) {
            autoscore_layout.setVisibility(View.GONE);
            rare_car_layout.setVisibility(View.VISIBLE);
        } else {
            rare_car_layout.setVisibility(View.GONE);
            autoscore_layout.setVisibility(View.VISIBLE);
        }

    }

    private void handleReducedCarMark(Car car, View convertView) {
        TextView reduced_car_textView = (TextView) convertView.findViewById(R.id.reduced_car_textview);
        // A sold car never shows the reduced badge. For example, a car whose `priceChange` is 10
        // shows "10%".
        if ((car.hasPriceChange()) && !car.isSold()) {
            reduced_car_textView.setText(car.priceChange + "%");
            reduced_car_textView.setVisibility(View.VISIBLE);
            // The reduced mark replaces the new car mark
            if (car.isNew()) {
                TextView new_car_textView = (TextView) convertView.findViewById(R.id.new_car_textview);
                new_car_textView.setVisibility(View.GONE);
            }
        } else {
            reduced_car_textView.setVisibility(View.GONE);
        }

    }

    private void handleExtraInfoTextView(Car car, View convertView) {
        String textToBeUsed = null;
        TextView extraInfo_TextView = (TextView) convertView.findViewById(R.id.extraInfoTextView);
        // Starts hidden on every bind, so a recycled row does not keep old text when no sort
        // criterion matches.
        extraInfo_TextView.setVisibility(View.GONE);
        String currentSortCriteria = SearchObject.getSortCriteria();
        // Criteria are checked in a fixed order: distance, then fuel economy, then creation date,
        // then horsepower. For example, a criterion of "hp DESC" shows the car's hp followed by
        // the localised hp label.
        if (currentSortCriteria.contains("distance"))
            textToBeUsed = car.distance;
        else {
            if (currentSortCriteria.contains("fuel_economy"))
                textToBeUsed = car.getFuelEconomy();
            else {
                // Only creation-date sorts that name ASC or DESC show the time on the market.
                if (currentSortCriteria.contains("created_at ASC") || currentSortCriteria.contains("created_at DESC"))
                    textToBeUsed = car.laytimeDescription();
                else if (currentSortCriteria.contains("hp"))
                    textToBeUsed = car.getHp() + " " + AppDelegate.context.getString(R.string.hp_listing);
            }
        }
        // The text view stays hidden when no criterion matched, or when the car's value for the
        // matched one is null.
        if (textToBeUsed != null) {
            extraInfo_TextView.setVisibility(View.VISIBLE);
            extraInfo_TextView.setText(textToBeUsed);
        }
    }

}
