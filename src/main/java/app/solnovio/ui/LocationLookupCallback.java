/*
 * Turns a device location into a postcode filter and delivers it. The location is reverse-geocoded
 * to one address and packed into a PostcodeDistanceFilter with a fixed distance. That filter, or
 * null when no postcode is found, goes to the locator's adsManager, to an optional callback, and
 * to a shared ObjectRef owned by the caller. On success the location listener is removed and the
 * activity may be finished. A null location or a geocoder IOException instead opens a dialog with
 * two buttons.
 */
package app.solnovio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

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

import java.io.IOException;
import java.util.List;

import ui.binding.DialogBinding;

/**
 * Handles the result of a last-known-location request: a null location, or a lookup that fails,
 * shows a retry dialog.
 */
public final class LocationLookupCallback extends Lambda implements Function1 {
    public final Function1 callback;
    public final boolean finishOnSuccess;
    public final ObjectRef result;
    public final PostcodeLocator locator;

    public LocationLookupCallback(PostcodeLocator postcodeLocator, ObjectRef result, Function1 callback, boolean finishOnSuccess) {
        // Arity 1: the lambda takes a single Location argument, which may be null.
        super(1);
        this.locator = postcodeLocator;
        this.result = result;
        this.callback = callback;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public final Object invoke(Object object) {
        Location location = (Location) object;
        Unit unit = Unit.INSTANCE;
        PostcodeLocator locator = this.locator;
        // handled stays null unless the success path runs to its end, and that decides whether the
        // dialog is shown.
        Unit handled = null;
        if (location != null) {
            ObjectRef result = this.result;
            try {
                Geocoder geocoder = locator.geocoder;
                Intrinsics.checkNotNull(geocoder);
                // Geocoding does blocking I/O and can throw IOException; in that case the retry
                // dialog below is shown.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                Address address;
                // Only the first of at most one requested address is used. A null or empty result
                // gives a null address and a filter made of nulls.
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                } else {
                    address = null;
                }
                String postalCode = address != null ? address.getPostalCode() : null;
                String locality = address != null ? address.getLocality() : null;
                String thoroughfare = address != null ? address.getThoroughfare() : null;
                // Every located postcode gets a fixed distance of 150.
                Integer distance = 150;
                String countryName;
                String country;
                if (address != null && (countryName = address.getCountryName()) != null) {
                    // capitalize upper-cases only the first character, so "germany" becomes
                    // "Germany".
                    country = StringsKt.capitalize(countryName);
                } else {
                    country = null;
                }
                String countryCode = address != null ? address.getCountryCode() : null;
                result.element = new PostcodeDistanceFilter(postalCode, locality, thoroughfare, distance, country, countryCode);
                // Without a postcode the filter is discarded. An address with a locality but an
                // empty postal code therefore still delivers null to adsManager and the callback.
                if ((address != null ? address.getPostalCode() : null) == null
                        || Intrinsics.areEqual(address != null ? address.getPostalCode() : null, "")) {
                    result.element = null;
                }
                // adsManager and the callback are both optional, and both receive the same value
                // whether or not a postcode was found.
                SearchSelectionListener adsManager = locator.adsManager;
                if (adsManager != null) {
                    PostcodeDistanceFilter filter = (PostcodeDistanceFilter) result.element;
                    adsManager.onAddressCriteriaChanged(filter);
                }
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(result.element);
                }
                // The location listener is removed only on this path; the dialog path leaves
                // location updates running.
                PostcodeLocator.releaseLocationListener(locator);
                if (this.finishOnSuccess) {
                    locator.activity.finish();
                }
                handled = unit;
            } catch (IOException iOException) {
                // Only IOException is caught here. Any other exception from the geocoder or the
                // listeners propagates out of invoke.
                iOException.printStackTrace();
            }
        }
        // No location, or a lookup that failed: let the user retry or dismiss.
        if (handled == null) {
            Activity activity = locator.activity;
            DialogBinding binding = DialogBinding.inflate(LayoutInflater.from(activity));
            // The dialog is shown before its button listeners are attached. Each listener is built
            // with a reference to this dialog.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView((LinearLayout) binding.root).setTitle(2131886303)
                    .show();
            ItemClickListener retryListener = new ItemClickListener(locator, 16, dialog);
            ((Button) binding.secondView).setOnClickListener(retryListener);
            DialogDismissListener dismissListener = new DialogDismissListener(dialog, 1);
            ((Button) binding.firstView).setOnClickListener(dismissListener);
        }
        // Unit is returned on every path, so the return value does not tell the caller whether
        // delivery happened or the dialog was shown.
        return unit;
    }
}
