package maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mapview.CarInfoWindow;
import search.FendaTo;

/**
 * Puts the car of the map screen on the map, titled with its headline, and centres the map on it.
 * A car without a valid position gets no marker.
 */
public final class MapCallback implements OnMapReadyCallback {
    public final CarInfoWindow window;

    public MapCallback(CarInfoWindow window) {
        this.window = window;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        FendaTo car = this.window.car;
        LatLng position;
        try {
            position = new LatLng(Double.parseDouble(car.latitude), Double.parseDouble(car.longitude));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        googleMap.addMarker(new MarkerOptions().position(position).title(car.headline));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12.0f));
    }
}
