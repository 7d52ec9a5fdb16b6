package app.main;

import app.link.FallbackBuffer;
import app.link.FavouriteAddListener;
import app.link.FavouriteRemoveListener;
import app.network.ApiClient;
import app.search.ActionCallback;
import app.search.SearchRequests;
import app.ui.embedding.FavouriteComparator;
import app.util4.AppPrefs;

import search.FendaTo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * Manages local in-memory favourite car IDs with optional remote synchronisation.
 */
public abstract class FavouriteCars {

    /**
     * Set on every change to signal that a favourites refresh is needed; nothing here clears it.
     */
    public static boolean syncPending = true;
    public static ArrayList favouriteIds = new ArrayList();

    /**
     * Adds a car to local favourites and, if the user is logged in, sends it to the server.
     */
    public static final void addFavourite(FendaTo car) {
        // Temporarily switches to the car's country so the request goes to that country.
        // applyPendingCountry at the end restores the previous one.
        CountryUtil.setCountry(car.country);
        if (AppPrefs.isLoggedIn()) {
            ApiClient.post(
                    e2.F_2.w(new StringBuilder("/cars/"), car.listingKey, "/favourize"),
                    CountryUtil.getCountry(),
                    SearchRequests.getUserHeaders(),
                    new FavouriteAddListener(2));
        }
        Object favObj = car.country;
        Object localObj = ((String) favObj).toLowerCase(Locale.ROOT);
        // The stored key has the form "country/listingKey", for example "dk/ab12".
        Object favObj2 = localObj + "/" + car.listingKey;
        if (!Qd.p_2.m0((String) favObj2)) {
            Object favListObj = AppPrefs.getFavouriteIds();
            if (!((ArrayList) favListObj).contains(favObj2)) {
                ArrayList favObj3 = AppPrefs.favouriteIds;
                if (favObj3 != null) {
                    favObj3.add(favObj2);
                }
                AppPrefs.save();
            }
        }
        // Added even if already present, so the in-memory list can hold duplicates.
        favouriteIds.add(car.listingKey);
        syncPending = true;
        CountryUtil.applyPendingCountry();
    }

    /** When not logged in, loads the saved favourite cars in parallel and passes them to the callback. */
    public static final void fetchFavourites(ActionCallback callback) throws InterruptedException {
        ArrayList results = new ArrayList();
        ArrayList idList = AppPrefs.getFavouriteIds();
        if (!AppPrefs.isLoggedIn() && !idList.isEmpty()) {
            ArrayList fetchedCars = new ArrayList();
            ArrayList threads = new ArrayList();
            // One thread per saved ID; each worker must count down, or await blocks forever. This
            // method blocks its caller.
            CountDownLatch latch = new CountDownLatch(idList.size());
            Object notificationKey = new Object();
            for (String carId : (ArrayList<String>) idList) {
                Thread t = new Thread(new SearchCriteria(carId, notificationKey, latch, fetchedCars, 0));
                threads.add(t);
                t.start();
            }
            latch.await();
            for (Object element : fetchedCars) {
                // Null entries are dropped, since a fetch can fail.
                if (element != null) {
                    results.add(element);
                }
            }
            if (results.size() > 1) {
                // The results are sorted back into the saved-ID order.
                ud.q_2.O(results, new FavouriteComparator(2, idList));
            }
            callback.onResult(results);
        } else {
            callback.onResult(results);
        }
    }

    /** Replaces the local favourite cache with the keys of the given car listings. */
    public static final void setFavouriteIds(ArrayList carList) {
        favouriteIds = new ArrayList();
        int size = carList != null ? carList.size() : 0;
        // A null or empty list leaves an empty cache.
        if (size == 0) return;
        if (carList != null) {
            for (FendaTo car : (ArrayList<FendaTo>) carList) {
                favouriteIds.add(car.listingKey);
            }
        }
    }

    /** Sends all saved favourite IDs to the server and calls back once all have been handled. */
    public static final void syncFavourites(Gd.a callback) {
        ArrayList completedResults = new ArrayList();
        ArrayList savedIds = AppPrefs.getFavouriteIds();
        if (!AppPrefs.isLoggedIn() || savedIds.size() == 0) {
            callback.b();
        } else {
            for (String compositeId : (ArrayList<String>) savedIds) {
                // Splits "country/key"; an ID without "/" makes parts.get(1) throw.
                List parts = Qd.h_2.P0(compositeId, new String[]{"/"}, 0, 6);
                String countryCode = (String) parts.get(0);
                String listingKey = (String) parts.get(1);
                if (Objects.equals(countryCode, "da")) {
                    countryCode = "dk";
                } else if (Objects.equals(countryCode, "uk")) {
                    countryCode = "co.uk";
                }
                if (AppPrefs.authToken != null) {
                    CountryUtil.setCountry(countryCode);
                    ApiClient.post(
                            "/cars/" + listingKey + "/favourize",
                            countryCode,
                            SearchRequests.getUserHeaders(),
                            new FallbackBuffer(2));
                    favouriteIds.add(listingKey);
                    syncPending = true;
                    CountryUtil.applyPendingCountry();
                }
                completedResults.add(Boolean.TRUE);
                // The callback fires once, when the last ID has been processed, whether or not it
                // was posted.
                if (completedResults.size() == savedIds.size()) {
                    callback.b();
                }
            }
        }
    }

    /**
     * Removes a car from local favourites and, if the user is logged in, sends the removal to the server.
     */
    public static final void removeFavourite(FendaTo car) {
        CountryUtil.setCountry(car.country);
        if (AppPrefs.isLoggedIn()) {
            ApiClient.post(
                    e2.F_2.w(new StringBuilder("/cars/"), car.listingKey, "/unfavourize"),
                    CountryUtil.getCountry(),
                    SearchRequests.getUserHeaders(),
                    new FavouriteRemoveListener(2));
        }
        Object favObj = car.country;
        Object localObj = ((String) favObj).toLowerCase(Locale.ROOT);
        Object favObj2 = localObj + "/" + car.listingKey;
        if (!Qd.p_2.m0((String) favObj2)) {
            Object favListObj = AppPrefs.getFavouriteIds();
            if (((ArrayList) favListObj).contains(favObj2)) {
                ArrayList favObj3 = AppPrefs.favouriteIds;
                if (favObj3 != null) {
                    favObj3.remove(favObj2);
                }
                AppPrefs.save();
            }
        }
        // Removes only the first matching entry.
        favouriteIds.remove(car.listingKey);
        syncPending = true;
        CountryUtil.applyPendingCountry();
    }

}
