/*
 * Keeps favourite cars in two places: favouriteIds, an in-memory list of bare car ids, and the
 * list of "country/id" keys that AppUtils2 saves. addFavourite and removeFavourite switch
 * CountryUtil to the car's country, post to the server when a user token exists, update the saved
 * keys, and then restore the previous country through applyPendingCountry. syncFavourites posts
 * every saved key once the user is logged in. fetchFavourites loads the saved cars in parallel
 * threads for users who are not logged in.
 */
package app.main;

import app.link.FallbackBuffer;
import app.support.ApiClient;
import app.search.ActionCallback;
import app.search.SearchRequests;
import app.ui.embedding.FavouriteComparator;
import app.util4.AppUtils2;

import search.FendaTo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Manages local in-memory favourite car IDs with optional remote synchronisation.
 */
public abstract class FavouriteCars {

    /**
     * Starts true and is set to true again by every change made in this class.
     */
    public static boolean syncPending = true;
    public static ArrayList favouriteIds = new ArrayList();

    /**
     * Adds a car to local favourites and, if the user is logged in, sends it to the server.
     */
    public static final void addFavourite(FendaTo car) {
        // setCountry remembers the current country before switching, and applyPendingCountry at
        // the end restores it. The switch happens only if the criteria filter offers that country,
        // so getCountry() below may still return the old one.
        CountryUtil.setCountry(car.country);
        if (AppUtils2.hasUserToken()) {
            ApiClient.postApi(
                    "/cars/" + car.id + "/favourize",
                    CountryUtil.getCountry(),
                    SearchRequests.getUserHeaders(),
                    new FallbackBuffer(2));
        }
        Object favObj = car.country;
        // Locale.ROOT keeps the lowercase mapping independent of the device locale.
        Object localObj = ((String) favObj).toLowerCase(Locale.ROOT);
        // The stored key has the form "country/id", for example "dk/ab12".
        Object favObj2 = localObj + "/" + car.id;
        if (!StringsKt.isBlank((String) favObj2)) {
            Object favListObj = AppUtils2.getFavoriteCars();
            // An existing key is not added again, and the saved list is written only when it
            // changes.
            if (!((ArrayList) favListObj).contains(favObj2)) {
                ArrayList favObj3 = AppUtils2.favoriteCars;
                if (favObj3 != null) {
                    favObj3.add(favObj2);
                }
                AppUtils2.saveUserInfo();
            }
        }
        // The id is appended even if it is already present, so duplicates can build up here.
        favouriteIds.add(car.id);
        syncPending = true;
        CountryUtil.applyPendingCountry();
    }

    /** When not logged in, loads the saved favourite cars in parallel and passes them to the callback. */
    public static final void fetchFavourites(ActionCallback callback) throws InterruptedException {
        ArrayList results = new ArrayList();
        ArrayList idList = AppUtils2.getFavoriteCars();
        // When the user is logged in or nothing is saved, the callback gets an empty list right
        // away.
        if (!AppUtils2.hasUserToken() && !idList.isEmpty()) {
            ArrayList fetchedCars = new ArrayList();
            ArrayList threads = new ArrayList();
            CountDownLatch latch = new CountDownLatch(idList.size());
            Object notificationKey = new Object();
            for (String carId : (ArrayList<String>) idList) {
                Thread t = new Thread(new SearchCriteria(carId, notificationKey, latch, fetchedCars, 0));
                threads.add(t);
                t.start();
            }
            // await() returns only after the latch has been counted down idList.size() times, so
            // the calling thread blocks until then; an interrupt propagates as
            // InterruptedException.
            latch.await();
            for (Object element : fetchedCars) {
                if (element != null) {
                    results.add(element);
                }
            }
            // Zero or one result needs no sorting.
            if (results.size() > 1) {
                CollectionsKt.sortWith(results, new FavouriteComparator(2, idList));
            }
            callback.invoke(results);
        } else {
            callback.invoke(results);
        }
    }

    /** Replaces the local favourite cache with the keys of the given car listings. */
    public static final void setFavouriteIds(ArrayList carList) {
        // A new list is always made first, so null or empty input clears the cache.
        favouriteIds = new ArrayList();
        int size = carList != null ? carList.size() : 0;
        if (size == 0) return;
        if (carList != null) {
            for (FendaTo car : (ArrayList<FendaTo>) carList) {
                favouriteIds.add(car.id);
            }
        }
    }

    /** Sends all saved favourite IDs to the server and calls back once all have been handled. */
    public static final void syncFavourites(Function0 callback) {
        ArrayList completedResults = new ArrayList();
        ArrayList savedIds = AppUtils2.getFavoriteCars();
        // Without a token, or with no saved keys, the callback runs at once.
        if (!AppUtils2.hasUserToken() || savedIds.size() == 0) {
            callback.invoke();
        } else {
            for (String compositeId : (ArrayList<String>) savedIds) {
                // For example, "dk/ab12" splits into ["dk", "ab12"]. A key without "/" yields one
                // part, and get(1) throws IndexOutOfBoundsException.
                List parts = StringsKt.split(compositeId, new String[]{"/"}, false, 0);
                String countryCode = (String) parts.get(0);
                String listingKey = (String) parts.get(1);
                if (Objects.equals(countryCode, "da")) {
                    countryCode = "dk";
                } else if (Objects.equals(countryCode, "uk")) {
                    countryCode = "co.uk";
                }
                if (AppUtils2.userToken != null) {
                    CountryUtil.setCountry(countryCode);
                    ApiClient.postApi(
                            "/cars/" + listingKey + "/favourize",
                            countryCode,
                            SearchRequests.getUserHeaders(),
                            new FallbackBuffer(2));
                    favouriteIds.add(listingKey);
                    syncPending = true;
                    CountryUtil.applyPendingCountry();
                }
                // Every key counts, including those skipped for a null token. With 3 keys, the
                // callback fires after the third iteration, synchronously, without waiting for the
                // server posts.
                completedResults.add(Boolean.TRUE);
                if (completedResults.size() == savedIds.size()) {
                    callback.invoke();
                }
            }
        }
    }

    /**
     * Removes a car from local favourites and, if the user is logged in, sends the removal to the server.
     */
    public static final void removeFavourite(FendaTo car) {
        CountryUtil.setCountry(car.country);
        if (AppUtils2.hasUserToken()) {
            ApiClient.postApi(
                    "/cars/" + car.id + "/unfavourize",
                    CountryUtil.getCountry(),
                    SearchRequests.getUserHeaders(),
                    new FallbackBuffer(2));
        }
        Object favObj = car.country;
        Object localObj = ((String) favObj).toLowerCase(Locale.ROOT);
        Object favObj2 = localObj + "/" + car.id;
        if (!StringsKt.isBlank((String) favObj2)) {
            Object favListObj = AppUtils2.getFavoriteCars();
            // Only a key that is present is removed, and the list is saved only then.
            if (((ArrayList) favListObj).contains(favObj2)) {
                ArrayList favObj3 = AppUtils2.favoriteCars;
                if (favObj3 != null) {
                    favObj3.remove(favObj2);
                }
                AppUtils2.saveUserInfo();
            }
        }
        favouriteIds.remove(car.id);
        syncPending = true;
        CountryUtil.applyPendingCountry();
    }

}
