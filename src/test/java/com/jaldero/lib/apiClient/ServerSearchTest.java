/*
 * Reads cars.json from the test classpath and collects the ids of German VW cars. A search by
 * brand VW must then agree with that data in three ways: the count, the listing and a single car
 * fetch. Each callback completes a CompletableFuture, and get with a ten-second limit fails the
 * test instead of hanging if the callback never comes.
 */
package com.jaldero.lib.apiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaldero.lib.CountryManager;
import com.jaldero.model.Car;
import com.jaldero.model.SearchObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** With the app pointed at the server stand-in, a search's count, results and a car come from its data. */
@RunWith(RobolectricTestRunner.class)
public class ServerSearchTest {

    /**
     * Starts the stub server and sets the country to "de", matching the country filter applied to
     * cars.json below.
     */
    @Before
    public void pointAtServer() {
        StubServer.start();
        CountryManager.getCountry();
        CountryManager.setCountry("de");
    }

    @Test
    public void countResultsAndCarOfASearchComeFromTheDataSet() throws Exception {
        List<String> expected = new ArrayList<>();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("cars.json")) {
            JSONArray cars = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < cars.length(); i++) {
                JSONObject car = cars.getJSONObject(i);
                if (car.getString("country").equals("de") && car.getString("brand").equals("VW")) {
                    expected.add(car.getString("id"));
                }
            }
        }
        // Requires at least two expected ids, so that the size and containment checks below cannot
        // pass on an empty or single result.
        assertTrue(expected.size() > 1);
        SearchObject search = new SearchObject();
        search.setParamIfPresent("s[brand]", "VW", true);

        CompletableFuture<String> count = new CompletableFuture<>();
        // The count arrives as a string, so it is compared with String.valueOf of the expected
        // size.
        ApiClientCarsCount.getCarsCountForSearch(search, count::complete, null);
        assertEquals(String.valueOf(expected.size()), count.get(10, TimeUnit.SECONDS));

        CompletableFuture<ArrayList> listings = new CompletableFuture<>();
        // Only listingsLoaded completes the future; carsLoaded is ignored. Each listing is then
        // cast to Car.
        ApiClient.getListingCars(search, new ApiClientResponseHandler.CarsLoadedResponseHandler() {
            @Override
            public void carsLoaded(ArrayList<Car> cars) {
            }

            @Override
            public void listingsLoaded(ArrayList found) {
                listings.complete(found);
            }
        }, null);
        List<String> ids = new ArrayList<>();
        for (Object listing : listings.get(10, TimeUnit.SECONDS)) {
            Car car = (Car) listing;
            assertEquals("VW", car.brand);
            ids.add(car.id);
        }
        // Requires the same number of ids, each one found among the expected ids.
        assertEquals(expected.size(), ids.size());
        assertTrue(expected.containsAll(ids));

        CompletableFuture<Car> car = new CompletableFuture<>();
        // Fetches the first listed id on its own and expects the same id and brand back.
        ApiClient.getCar(ids.get(0), car::complete);
        assertEquals(ids.get(0), car.get(10, TimeUnit.SECONDS).id);
        assertEquals("VW", car.get().brand);
    }
}
