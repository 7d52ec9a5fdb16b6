/*
 * Lists a car's adverts by source name and, when one is tapped, records it as the selected advert
 * and opens AdvertActivity. The adapter's items are the car's own adverts list, and the car is
 * kept so a click can look its advert up by position.
 */
package com.jaldero.activity.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.jaldero.R;
import com.jaldero.lib.AUTracker;
import com.jaldero.lib.SelectionManager;
import com.jaldero.model.Advert;
import com.jaldero.model.Car;

public class AdvertsListViewArrayAdapter extends BaseListViewArrayAdapter {
    private Car car;

    public AdvertsListViewArrayAdapter(final Activity activity, final Car car) {
        super(activity);
        this.items = car.adverts;
        this.car = car;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        super.onItemClick(parent, view, position, id);
        // The advert is handed over through SelectionManager rather than the intent; only a ref
        // tag goes in the extras, and the click is tracked with the advert's source name first.
        Advert advert = car.adverts.get(position);
        SelectionManager.setSelectedAdvert(advert);
        AUTracker.trackEvent("Car Details", "Advert button outgoing click to", advert.sourceName, 1);
        final Intent intent = new Intent(context, AdvertActivity.class);
        intent.putExtra("ref", "android-app-car-details-see-all-adverts-selected-item");
        context.startActivity(intent);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Recycled rows are reused and only their name text is rebound.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.advert_cell,null);
        }

        setTextViewText(R.id.textViewAdvertName, ((Advert) this.items.get(position)).sourceName, convertView);

        return convertView;
    }

}
