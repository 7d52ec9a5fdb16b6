/*
 * Defines a location callback whose only member is one shared instance; it overrides nothing, so
 * LocationCallback's default methods drop each delivered result.
 */
package updates;

import com.google.android.gms.location.LocationCallback;

/**
 * Keeps location updates running while a postcode is looked up from the device's position, so
 * the last known location is fresh; the updates themselves are not read.
 */
public final class LocationUpdateCallback extends LocationCallback {
    public static final LocationUpdateCallback INSTANCE = new LocationUpdateCallback();
}
