/*
 * Finds the user's postcode from the device location, or looks postcodes up from search text.
 * requestLocation asks for location permission when fine location is missing. Otherwise it starts
 * high-accuracy updates and reads the last known location, which LocationLookupCallback geocodes
 * and delivers. lookupPostcode queries the /postcodes endpoint through an InAppMessageHandler,
 * which refills the shared adverts list and passes the names on. The helper classes read activity,
 * adsManager, adverts and geocoder directly.
 */
package app.solnovio.ui;

import android.app.Activity;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks2.SwitchLambda;
import app.main.SearchSelectionListener;
import app.support.ApiClient;
import handlers.JsonResponseHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import updates.LocationUpdateCallback;

public final class PostcodeLocator {
    public final Activity activity;
    public final SearchSelectionListener adsManager;
    public final ArrayList adverts;
    public final Geocoder geocoder;
    /**
     * All three permissions are requested together as one batch under request code 1.
     */
    public final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET"};

    public PostcodeLocator(Activity context, SearchSelectionListener manager) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        this.adsManager = manager;
        // One Geocoder, created with the activity, is reused for every lookup.
        this.geocoder = new Geocoder(context);
        this.adverts = new ArrayList();
    }

    /**
     * Removes the shared LocationUpdateCallback.INSTANCE, which is the same instance
     * requestLocation registers.
     */
    public static final void releaseLocationListener(PostcodeLocator postcodeLocator) {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(postcodeLocator.activity);
        client.removeLocationUpdates(LocationUpdateCallback.INSTANCE);
    }

    public final void requestLocation(Function1 callback, boolean finishOnSuccess) {
        ObjectRef result = new ObjectRef();
        // Without fine location, this call only requests the permissions; no lookup starts and the
        // caller's callback is not invoked.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            String[] stringArray = this.locationPermissions;
            ActivityCompat.requestPermissions(activity, stringArray, 1);
        } else {
            int permission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
            if (permission != 0) {
                String[] stringArray = this.locationPermissions;
                ActivityCompat.requestPermissions(activity, stringArray, 1);
            } else {
                FusedLocationProviderClient googleApiImpl = LocationServices.getFusedLocationProviderClient(activity);
                // High accuracy request: 10 s interval, 2 s fastest interval.
                long interval = (long) 10000.0;
                Preconditions.checkArgument(interval >= 0L, "intervalMillis must be greater than or equal to 0");
                long fastestInterval = 2000;
                LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
                        .setMinUpdateIntervalMillis(fastestInterval)
                        .build();
                Looper mainLooper = Looper.getMainLooper();
                // If there is no main looper, the calling thread's looper is used instead, and a
                // null one throws.
                if (mainLooper == null) {
                    mainLooper = Looper.myLooper();
                    Preconditions.checkNotNull(mainLooper, "invalid null looper");
                }
                // Updates go to the shared LocationUpdateCallback.INSTANCE, not to the lookup
                // callback. They stay registered until releaseLocationListener removes them.
                googleApiImpl.requestLocationUpdates(locationRequest, LocationUpdateCallback.INSTANCE, mainLooper);
            }
            // The same callback receives success and failure: on failure it is invoked with a
            // null location, on success with the location, which may be null.
            LocationLookupCallback lookupCallback = new LocationLookupCallback(this, result, callback, finishOnSuccess);
            FusedLocationProviderClient lastLocationApi = LocationServices.getFusedLocationProviderClient(activity);
            // Two separate getLastLocation tasks are started, one carrying the success listener
            // and one the failure listener. Both listeners are scoped to the activity, so they are
            // removed when it stops.
            Task<Location> task = lastLocationApi.getLastLocation();
            // Success is routed through a SwitchLambda wrapping lookupCallback, while failure
            // calls lookupCallback directly with null.
            SwitchLambda functionAdapter = new SwitchLambda(22, lookupCallback);
            task.addOnSuccessListener(activity, location -> functionAdapter.invoke(location));
            FusedLocationProviderClient failureApi = LocationServices.getFusedLocationProviderClient(activity);
            Task<Location> task2 = failureApi.getLastLocation();
            task2.addOnFailureListener(activity, exception -> lookupCallback.invoke(null));
        }
    }

    public final void lookupPostcode(Function1 unaryFunction, String query) {
        // The handler's postcode constructor ties the response to this locator's adverts list and
        // to the caller's function, which receives the list of names.
        InAppMessageHandler handler = new InAppMessageHandler(this, unaryFunction);
        HashMap hashMap = new HashMap();
        hashMap.put("query", query);
        // The search text is sent as the query parameter of a /postcodes request. The response
        // goes to a JsonResponseHandler that wraps the handler.
        ApiClient.fetchApi("/postcodes", hashMap, new JsonResponseHandler(17, handler));
    }
}
