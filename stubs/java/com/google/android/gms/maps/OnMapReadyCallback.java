// Stand-in for Google Maps (a maps service: a plain stand-in, as the real SDK needs Google Play
// services on the device): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
