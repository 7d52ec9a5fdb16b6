/*
 * Adapts a mixed list of search results into list rows, picking the row kind from each element's
 * runtime type: a nested list becomes a horizontally scrolling featured-cars strip, a String
 * becomes a banner slot, and a Car becomes a standard car cell. getView checks the tag of the
 * recycled view and reuses it only for the same row kind; otherwise it inflates the matching
 * layout. Car rows may also show a section header, but only for searches with a search agent that
 * has notifications. Tapping a car row stores the car in SelectionManager and opens the details
 * screen. A background thread preloads banners at positions that advance in steps of 10.
 */
package com.jaldero.activity.helpers;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.SelectionManager;
import com.jaldero.model.Car;
import com.jaldero.model.SearchAgent;
import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.SearchObject;

import java.util.ArrayList;

import org.lucasr.twowayview.TwoWayView;

public class SearchResultsListiviewArrayAdapter extends BaseCarsListViewArrayAdapter {

    /**
     * Reset to a new empty list by sortingChanged, together with featuredCarsFreq.
     */
    public ArrayList<ArrayList<Car>> featuredCars = new ArrayList<>();
    public SearchCriteriaSelection searchCriteriaSelection;
    public SearchAgent searchAgent;
    public SearchObject searchObject;
    /**
     * The three tags mark each inflated row with its kind, so getView can tell whether a recycled
     * view fits the row being bound.
     */
    private String featuredCellTag = "FeaturedCell";
    private String carCellTag = "CarCell";
    private String bannerCellTag = "BannerCell";
    private BannerLoader bannerLoader;
    private int featuredCarsFreq = 0;
    /**
     * Next banner position to preload; each prefetchBannerAd call advances it by 20.
     */
    private int lastBannerIndex = 5;

    public SearchResultsListiviewArrayAdapter(Activity activity, ArrayList<Car> carsArray) {
        super(activity);
        items = carsArray;
        bannerLoader = new BannerLoader(activity);
    }

    /**
     * Clears the featured-car bookkeeping when the sort order changes.
     */
    public void sortingChanged() {
        featuredCarsFreq = 0;
        featuredCars = new ArrayList<>();
    }

    /**
     * Runs on a new thread and preloads two banners. Starting from 5, the first call preloads
     * positions 5 and 15 and leaves lastBannerIndex at 25. The next call preloads 25 and 35.
     */
    public void prefetchBannerAd() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                bannerLoader.preLoadBanner(lastBannerIndex);
                lastBannerIndex += 10;
                bannerLoader.preLoadBanner(lastBannerIndex);
                lastBannerIndex += 10;
            }
        }).start();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        if (getTypeCell(position).equalsIgnoreCase("featured")) {
            ArrayList<Car> carsArray = (ArrayList<Car>) items.get(position);

            // A recycled view is reused only if its tag matches the featured row. Views of any
            // other kind are replaced with a newly inflated featured layout.
            if (convertView == null || !convertView.getTag().equals(featuredCellTag)) {
                convertView = layoutInflater.inflate(R.layout.featured_cars_listview_cell, null);
                convertView.setTag(featuredCellTag);
                LinearLayout featuredCarsLayout = (LinearLayout) convertView.findViewById(R.id.featuredCarsLayout);
                featuredCarsLayout.setBackgroundResource(0);
            }

            // A new adapter is built on every bind and also serves as the strip's click listener,
            // so taps inside the strip go to it rather than to onItemClick.
            FeaturedCarsArrayAdapter featuredCarsArrayAdapter = new FeaturedCarsArrayAdapter(this.context, carsArray);
            featuredCarsArrayAdapter.sourceView = "Cars Listing";
            rowView = convertView;
            TwoWayView lvItems = (TwoWayView) rowView.findViewById(R.id.lvItems);
            lvItems.setOnItemClickListener(featuredCarsArrayAdapter);

            lvItems.setAdapter(featuredCarsArrayAdapter);
        } else if (getTypeCell(position).equalsIgnoreCase("banner")) {
            if (convertView == null || !convertView.getTag().equals(bannerCellTag)) {
                convertView = layoutInflater.inflate(R.layout.banner_cell, null, false);
                convertView.setTag(bannerCellTag);
            }
            // The banner loader fills the container by list position, so the same position shows
            // the same banner when the row is rebound.
            bannerLoader.bindOnContainer(position, (ConstraintLayout) convertView);
            rowView = convertView;
        } else if (getTypeCell(position).equalsIgnoreCase("normal")) {
            if (convertView == null || !convertView.getTag().equals(carCellTag)) {
                convertView = layoutInflater.inflate(R.layout.listview_cell, null);
                convertView.setTag(carCellTag);
            }

            rowView = convertView;
            loadCarData(rowView, position);
            // Must run after loadCarData on every bind, because the header visibility left on a
            // recycled cell has to be reset.
            handleSearchAgentSection(rowView, position);
        } else
            rowView = convertView;

        return rowView;
    }

    /**
     * Positions past the end of items, and elements of any other type, get an empty string, so
     * getView returns the recycled view unchanged for them.
     */
    private String getTypeCell(int position) {
        if (position >= items.size())
            return "";
        if (items.get(position) instanceof ArrayList)
            return "featured";
        else if (items.get(position) instanceof String)
            return "banner";
        else if (items.get(position) instanceof Car)
            return "normal";
        return "";
    }

    /**
     * Walks backward from the row above and returns the nearest Car, skipping banners and featured
     * groups. The loop stops before index 0, and positions 0 and 1 return null. Example: at
     * position 3, with a String at 2 and a Car at 1, the Car at 1 is returned.
     */
    private Car previousCar(int carPosition) {
        if (carPosition <= 1)
            return null;

        for (int i = carPosition - 1; i > 0; i--) {
            if (items.get(i) instanceof Car) {
                return (Car) items.get(i);
            }
        }
        return null;
    }

    /**
     * The header shows "new and reduced in price" above a recently changed car at position 0. It
     * shows "all cars" above the first unchanged car whose previous car was recently changed.
     * Every other case hides it.
     */
    private void handleSearchAgentSection(View rowView, int position) {
        View sectionHeader = rowView.findViewById(R.id.section);
        Car car = (Car) items.get(position);
        Car previousCar = previousCar(position);

        if (isSearchAgentSearch()) {
            TextView tv = (TextView) sectionHeader.findViewById(R.id.sectionTitleTextView);
            if (position == 0 && car.isRecentlyChanged) {
                tv.setText(context.getString(R.string.new_and_reduced_in_price_cars));
                sectionHeader.setVisibility(View.VISIBLE);
            } else if (!car.isRecentlyChanged && previousCar != null && previousCar.isRecentlyChanged) {
                tv.setText(context.getString(R.string.all_cars));
                sectionHeader.setVisibility(View.VISIBLE);
            } else {
                sectionHeader.setVisibility(View.GONE);
            }
        } else {
            sectionHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (getTypeCell(i) == "normal") {
            AUTracker.trackEvent("Search Results", "Pressed button", "Opened car details", 1L);
            SelectionManager.setSelectedCar((Car) items.get(i));
            Intent intent = new Intent(context, CarDetailsActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public int getCount() {
        // Featured groups are already elements of items, so items.size() covers every row.
        return items.size();
    }

    public BannerLoader getBannerLoader() {
        return bannerLoader;
    }

    private int numberOfRowsWithFeaturedCars() {
        return featuredCars.size();
    }

    /**
     * True only when a search agent is set and it has at least one notification.
     */
    private Boolean isSearchAgentSearch() {
        return searchAgent != null && searchAgent.notificationsCount > 0;
    }
}
