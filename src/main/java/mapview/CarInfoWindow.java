package mapview;

import android.app.Activity;
import android.view.View;

import search.FendaTo;

/**
 * The car shown on the map screen, with the screen and its views; OnClickDispatcher opens the
 * car's advert from its card.
 */
public final class CarInfoWindow {
    public Activity activity;
    public FendaTo car;
    public View binding;
}
