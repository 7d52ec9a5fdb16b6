package app.solnovio.ui;

import runtime.Equality;
import runtime.LambdaBase;
import runtime.ObjectRef;

import app.filter.PostcodeDistanceFilter;
import app.listing.ItemClickListener;
import app.main.DialogDismissListener;
import app.main.SearchSelectionListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.criteo.publisher.AdsManager;

import function.UnaryFunction;

import java.io.IOException;
import java.util.List;

import text.StringExtensions;

import lang.UnitValue;

import ui.binding.DialogBinding;

/**
 * Handles the result of a last-known-location request: a null location shows a retry dialog
 * instead of a lookup.
 */
public final class LocationLookupCallback extends LambdaBase implements UnaryFunction {
    public final UnaryFunction callback;
    public final boolean finishOnSuccess;
    public final ObjectRef result;
    public final PostcodeLocator locator;

    public LocationLookupCallback(PostcodeLocator postcodeLocator, ObjectRef result, UnaryFunction callback, boolean finishOnSuccess) {
        super(1);
        this.locator = postcodeLocator;
        this.result = result;
        this.callback = callback;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public final Object invoke(Object object) {
        Location location = (Location) object;
        UnitValue unit = UnitValue.INSTANCE;
        PostcodeLocator locator = this.locator;
        UnitValue handled = null;
        if (location != null) {
            ObjectRef result = this.result;
            try {
                Geocoder geocoder = locator.geocoder;
                Equality.checkNotNull(geocoder);
                // Geocoding does blocking I/O and can throw IOException; in that case no callback
                // is invoked and the listener is not released.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Address address;
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                } else {
                    address = null;
                }
                String postalCode = address != null ? address.getPostalCode() : null;
                String locality = address != null ? address.getLocality() : null;
                String thoroughfare = address != null ? address.getThoroughfare() : null;
                // Every filter built here uses a fixed radius of 150.
                Integer distance = 150;
                String countryName;
                String country;
                if (address != null && (countryName = address.getCountryName()) != null) {
                    country = StringExtensions.capitalize(countryName);
                } else {
                    country = null;
                }
                String countryCode = address != null ? address.getCountryCode() : null;
                result.value = new PostcodeDistanceFilter(postalCode, locality, thoroughfare, distance, country, countryCode);
                // A filter without a postcode, null or empty, is discarded, so listeners and the
                // callback then receive null.
                if ((address != null ? address.getPostalCode() : null) == null
                        || Equality.areEqual(address != null ? address.getPostalCode() : null, "")) {
                    result.value = null;
                }
                AdsManager adsManager = locator.adsManager;
                if (adsManager != null) {
                    PostcodeDistanceFilter filter = (PostcodeDistanceFilter) result.value;
                    ((SearchSelectionListener) adsManager.listener).onAddressFound(filter);
                }
                UnaryFunction callback = this.callback;
                if (callback != null) {
                    callback.invoke(result.value);
                }
                // Location updates are stopped only after a successful geocode, before the
                // activity may be finished.
                PostcodeLocator.releaseLocationListener(locator);
                if (this.finishOnSuccess) {
                    locator.activity.finish();
                }
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
            // Marks the location as handled even when geocoding failed, so the retry dialog
            // appears only for a null location.
            handled = unit;
        }
        // No location available: let the user retry or dismiss.
        if (handled == null) {
            Activity activity = locator.activity;
            DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(activity));
            AlertDialog dialog = new AlertDialog.Builder(activity).setView((LinearLayout) binding.root).setTitle(2131886303)
                    .show();
            // Confirm retries through the locator; cancel only dismisses the dialog.
            ItemClickListener retryListener = new ItemClickListener(locator, 16, dialog);
            ((Button) binding.confirmButton).setOnClickListener(retryListener);
            DialogDismissListener dismissListener = new DialogDismissListener(dialog, 1);
            ((Button) binding.cancelButton).setOnClickListener(dismissListener);
        }
        return unit;
    }
}
