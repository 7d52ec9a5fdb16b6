/*
 * Shows the user's favourite cars with the shared car-row binding, and opens the details screen
 * for the car that is tapped.
 */
package com.jaldero.activity.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.SelectionManager;
import com.jaldero.model.Car;

import java.util.ArrayList;

public class FavouritesListViewArrayAdapter extends BaseCarsListViewArrayAdapter {

    public FavouritesListViewArrayAdapter(Activity context, ArrayList<Car> favourites) {
        super(context);
        // Uses the given list directly as the adapter's items, without copying it.
        this.items = favourites;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        AUTracker.trackEvent("Favourites", "Pressed button", "Opened car details", 1L);
        // The selected car is stored in `SelectionManager` before `CarDetailsActivity` starts.
        SelectionManager.setSelectedCar((Car) this.items.get(position));
        Intent intent = new Intent(this.context, CarDetailsActivity.class);
        this.context.startActivity(intent);
    }
}
