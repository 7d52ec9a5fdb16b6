/*
 * Maps a tapped row to an entry in the location manager's adverts list, shifting by one when the
 * current-location row is shown. The picked entry becomes a postcode filter for the activity's
 * listener, and then the activity finishes. Taps that match no entry are ignored.
 */
package app.location;

import com.jaldero.activity.LocationActivity;

import app.filter.PostcodeDistanceFilter;
import app.filter.SearchCriteria;
import app.main.SearchSelectionListener;
import app.solnovio.ui.ItemClickListener;

/**
 * Row taps of the location screen. Unless the current-location row is hidden, row 0 looks up the
 * device's position; any other row hands its postcode, 150 km around, to the search screen's
 * listener and closes the screen.
 */
public final class LocationClickHandler implements ItemClickListener {
    public final boolean hideCurrentLocationButton;
    public final LocationActivity activity;

    public LocationClickHandler(boolean hideCurrentLocationButton, LocationActivity activity) {
        this.hideCurrentLocationButton = hideCurrentLocationButton;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        // Negative positions, such as NO_POSITION, are ignored.
        if (pos < 0) {
            return;
        }
        if (!this.hideCurrentLocationButton && pos == 0) {
            this.activity.locationManager.requestLocation(null, true);
            return;
        }
        // With the current-location row shown, pos 3 is advert 2; with it hidden, pos 3 is advert
        // 3.
        int index = this.hideCurrentLocationButton ? pos : pos - 1;
        // A position past the end of the list returns without closing the screen.
        if (index >= this.activity.locationManager.adverts.size()) {
            return;
        }
        SearchSelectionListener listener = this.activity.appSettings;
        // Without a listener nothing is passed on, yet the screen still closes.
        if (listener != null) {
            SearchCriteria picked = (SearchCriteria) this.activity.locationManager.adverts.get(index);
            PostcodeDistanceFilter address = new PostcodeDistanceFilter();
            // An entry named Name gives the label "Name, 150 km"; the postcode comes from the
            // entry's JSON.
            address.applyAddress(picked.getName() + ", 150 km", SearchCriteria.getJsonString(picked.json, "postcode"));
            listener.onCriteriaSelected(address);
        }
        this.activity.finish();
    }
}
