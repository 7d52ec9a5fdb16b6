/*
 * A plain holder of mutable public fields that the map screen's callbacks share.
 */
package mapview;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import search.FendaTo;

/**
 * The car shown on the map screen, with the screen, its views and, once ready, its map;
 * OnClickDispatcher opens the car's advert from its card.
 */
public final class CarInfoWindow {
    public Activity activity;
    public FendaTo car;
    public View binding;
    /**
     * Null until MapCallback parses the car's position and stores the ready map here.
     */
    public GoogleMap map;
}
