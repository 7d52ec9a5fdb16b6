/*
 * One task per favourite id. run splits the id, rewrites two country codes, and sends an
 * asynchronous GET with itself as the callback. Whichever callback fires adds exactly one entry, a
 * car or null, to the shared list under the shared lock, then counts the latch down. A waiter on
 * the latch therefore finds one entry per finished task, in completion order.
 */
package app.main;

import app.fendato.TextFormatter;
import app.search.RequestCallback;
import app.support.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Fetches one saved favourite ("country/id") for FavouriteCars.fetchFavourites: adds the parsed
 * car, or null when the request or the parse fails, to cars under lock, then counts latch down.
 */
public final class SearchCriteria implements Runnable, RequestCallback {
    public final int kind;
    public final String carId;
    public final Object lock;
    public final CountDownLatch latch;
    public final ArrayList cars;

    public SearchCriteria(String carId, Object lock, CountDownLatch latch, ArrayList cars, int kind) {
        this.kind = kind;
        this.carId = carId;
        this.lock = lock;
        this.latch = latch;
        this.cars = cars;
    }

    @Override
    public final void run() {
        // "da/42" splits into "da" and "42", so the request path is "/cars/42" for "dk"; an id
        // without "/" makes parts.get(1) throw.
        List parts = StringsKt.split(this.carId, new String[]{"/"}, false, 0);
        String countryCode = (String) parts.get(0);
        // Only these two codes are rewritten; any other code is used as written.
        if (countryCode.equals("da")) {
            countryCode = "dk";
        } else if (countryCode.equals("uk")) {
            countryCode = "co.uk";
        }
        ApiClient.enqueueGet(ApiClient.buildRequest("/cars/" + parts.get(1), countryCode, null).toString(), this);
    }

    @Override
    public final void onFailure(Exception exception) {
        // A failed request still adds null, so the latch is counted down either way.
        add(null);
    }

    @Override
    public final void onSuccess(String response) {
        Object car = null;
        try {
            // A non-JSON body, a missing "car" object or a parse error is swallowed and recorded
            // as null.
            car = TextFormatter.parseCar(new JSONObject(response).getJSONObject("car"));
        } catch (Exception ignored) {
        }
        add(car);
    }

    private void add(Object car) {
        // The list is only touched while holding the lock object that all tasks share, since their
        // callbacks can add at the same time.
        synchronized (this.lock) {
            this.cars.add(car);
        }
        // The count-down comes after the add and outside the lock, so a waiter released by the
        // latch finds this entry already in the list.
        this.latch.countDown();
    }
}
