/*
 * Keeps an in-memory list of favourite car IDs. syncWithFavouriteCars replaces it whole, and it is
 * also updated locally after each server call that adds or removes a favourite. Every change sets
 * shouldReloadFavourites so that lists can refresh.
 */
package com.jaldero.lib;

import com.jaldero.lib.apiClient.ApiClientFavourites;
import com.jaldero.model.Car;

import java.util.ArrayList;

public class FavorizationHandler {

    private static ArrayList<String> favouriteCarsIDs;
    public static Boolean shouldReloadFavourites;

    static {
        favouriteCarsIDs = new ArrayList<>();
        shouldReloadFavourites = true;
    }

    static public void syncWithFavouriteCars(ArrayList<Car> cars) {
        favouriteCarsIDs = new ArrayList<String>();
        for(int i = 0; i<cars.size(); i++) {
            favouriteCarsIDs.add(cars.get(i).id);
        }
    }

    static public Boolean isFavouriteCar(Car car) {
        return favouriteCarsIDs.contains(car.id);
    }

    static public void favourizeCar(Car car) {
        ApiClientFavourites.favourizeCar(car);
        // The list is not checked for duplicates, and remove drops only the first matching ID.
        favouriteCarsIDs.add(car.id);
        shouldReloadFavourites = true;
    }

    static public void unfavourizeCar(Car car) {
        ApiClientFavourites.unFavourizeCar(car);
        favouriteCarsIDs.remove(car.id);
        shouldReloadFavourites = true;
    }
}
