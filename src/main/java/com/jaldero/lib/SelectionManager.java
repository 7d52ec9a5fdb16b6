/*
 * Holds the app's current car, advert, search object, search agent and search criteria selection
 * in static fields shared by every caller in the process. Only the selected car's id is also
 * written to shared preferences, so it outlives the process while the in-memory objects do not.
 */
package com.jaldero.lib;

import com.jaldero.model.Advert;
import com.jaldero.model.Car;
import com.jaldero.model.SearchAgent;
import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.SearchObject;

public class SelectionManager {
    private static Car _selectedCar;
    private static SearchObject _searchObject;
    private static Advert _selectedAdvert;
    private static SearchAgent _searchAgent;
    private static String selectedCarIDKey = "selectedCarID";
    private static SearchCriteriaSelection _searchCriteriaSelection;
    /**
     * Passing null clears the in-memory car but leaves the last stored id in place.
     */
    public static void setSelectedCar(Car car) {
        _selectedCar = car;
        if (car != null) {
            SelectionManager.saveSelectedCarID(car.id);
        }
    }
    public static Car getSelectedCar() {
        return _selectedCar;
    }

    public static void setSelectedAdvert(Advert selectedAdvert) {
        _selectedAdvert = selectedAdvert;
    }
    public static void setSearchAgent(SearchAgent searchAgent) { _searchAgent = searchAgent; }
    public static SearchAgent getSearchAgent() { return _searchAgent; }
    public static Advert getSelectedAdvert() {
        return _selectedAdvert;
    }
    public static SearchObject getSearchObject() {
        return _searchObject;
    }
    public static void setSearchObject(SearchObject iSearchObject) {
        _searchObject = iSearchObject;
    }
    /**
     * commit() writes synchronously on the calling thread before returning.
     */
    public static void saveSelectedCarID(String carID) {
        AppDelegate.getSharedPrefs().edit().putString(selectedCarIDKey, carID).commit();

    }
    /**
     * Returns null when no id has ever been saved.
     */
    public static String getSelectedCarID() {
        return AppDelegate.getSharedPrefs().getString(selectedCarIDKey, null);
    }

    public static SearchCriteriaSelection getSearchCriteriaSelection() {
        return _searchCriteriaSelection;
    }

    public static void setSearchCriteriaSelection(SearchCriteriaSelection searchCriteriaSelection) {
        _searchCriteriaSelection = searchCriteriaSelection;
    }
}
