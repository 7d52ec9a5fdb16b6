/*
 * Single-method callback that is handed one car, which may be null.
 */
package app.listing;

import search.FendaTo;

/**
 * Gets the car a kind 17 MultiTypeListener loaded, or null when the request failed.
 */
public interface CarCallback {
    void deliverCar(FendaTo car);
}
