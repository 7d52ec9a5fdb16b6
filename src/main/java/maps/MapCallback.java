/*
 * Google Maps calls onMapReady once the map exists, and the callback takes everything else from
 * the CarInfoWindow it was built with, which must already hold the screen and the car. It parses
 * the car's text coordinates and touches the map only when both parse, storing the map in the
 * window first.
 */
package maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.util5.UiUtils;

import com.jaldero.activity.MapsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mapview.CarInfoWindow;
import search.FendaTo;

/**
 * The map screen's on-map-ready code, which R8 had inlined into the maps binder stub (its app
 * branch; the stub is in app/maps/binder/RemoteStubLibraryCopy.java, out of the build): the
 * loading overlay goes, the car gets a marker titled with its title, and the camera moves to it at
 * zoom 10. A car whose position does not parse gets neither.
 */
public final class MapCallback implements OnMapReadyCallback {
    public final CarInfoWindow window;

    public MapCallback(CarInfoWindow window) {
        this.window = window;
    }

    @Override
    public void onMapReady(GoogleMap mapWrapper) {
        CarInfoWindow criteria = this.window;
        Intrinsics.checkNotNull(criteria, "");
        // This runs before parsing, so the overlay goes even when no marker can be placed.
        UiUtils.removeOverlay((MapsActivity) criteria.activity);
        FendaTo car = (FendaTo) criteria.car;
        String latitudeText = car.latitude;
        // A null coordinate throws NullPointerException here, while text that is not a number only
        // yields null and skips the marker.
        Intrinsics.checkNotNullExpressionValue(latitudeText, "car.latitude");
        Double latitude = StringsKt.toDoubleOrNull(latitudeText);
        String longitudeText = car.longitude;
        Intrinsics.checkNotNullExpressionValue(longitudeText, "car.longitude");
        Double longitude = StringsKt.toDoubleOrNull(longitudeText);
        // For example, "48.21" and "16.37" give a marker at 48.21, 16.37, but "48.21" with ""
        // gives none, and window.map stays unset.
        if (latitude != null && longitude != null) {
            LatLng position = new LatLng(latitude.doubleValue(), longitude.doubleValue());
            criteria.map = mapWrapper;
            mapWrapper.addMarker(new MarkerOptions().position(position).title(car.getDisplayTitle()));
            // This reads back the map just stored, so the camera moves on the same map that got
            // the marker.
            GoogleMap map = criteria.map;
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 10.0f));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                throw null;
            }
        }
    }
}
