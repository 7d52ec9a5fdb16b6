/*
 * Feeds hand-built API JSON through CarFactory. It reads a full car, the same car without
 * highlighted_advert, and a listings page that mixes single cars, a group and an empty group.
 */
package com.jaldero.lib.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaldero.model.Car;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a car and a page of listings are read from the API's JSON. */
@RunWith(RobolectricTestRunner.class)
public class CarFactoryTest {

    /**
     * Builds one car with every field the factory reads, substituting the id into its URLs.
     * engine_size, body and co2_emission are JSON null to test defaults. One advert serves as both
     * the only advert and the highlighted one, alongside two images, one featured app and two
     * featured attributes.
     */
    static JSONObject carJson(String id) throws Exception {
        JSONObject car = new JSONObject()
                .put("brand", "Audi").put("color", "Black").put("engine_size", JSONObject.NULL)
                .put("fuel", "Diesel").put("gear_type", "Manual").put("headline", "Audi A4 2.0 TDI")
                .put("model_name", "A4").put("seller_kind", "dealer").put("localized_fuel_economy", "5,1 l/100 km")
                .put("energy_consumption", "").put("distance", "12").put("location", "Berlin").put("airbags", "6")
                .put("au_rating", "4").put("hp", "150").put("id", id).put("localized_km", "85.000 km")
                .put("laytime", "3").put("price", "18500").put("predicted_price", "19900").put("year", "2016")
                .put("price_change", "-500").put("days_since_last_price_change", 2)
                .put("price_history_mobile_url", "/cars/" + id + "/price_history").put("jaldero_url", "/cars/" + id)
                .put("emissions_description", "Euro 6").put("is_rare", false).put("is_electric", false)
                .put("belongs_to_user", false).put("body", JSONObject.NULL).put("has_featured_source", true)
                .put("co2_emission", JSONObject.NULL).put("co2_efficiency_class", "B");
        JSONObject advert = new JSONObject().put("id", 7).put("source_name", "Dealer site")
                .put("url_without_contact_bar", "https://dealer.example/7").put("contact_bar_url", JSONObject.NULL);
        car.put("adverts", new JSONArray().put(advert));
        car.put("highlighted_advert", advert);
        car.put("images", new JSONArray()
                .put(new JSONObject().put("app_listing_url", "s1").put("main_url", "m1").put("medium_url", "md1").put("id", "1"))
                .put(new JSONObject().put("app_listing_url", "s2").put("main_url", "m2").put("medium_url", "md2").put("id", "2")));
        car.put("active_apps", new JSONArray().put(new JSONObject().put("id", "a").put("mobile_url", "https://app.example")
                .put("name", "Dealer app").put("app_icon_url", "icon.png").put("featured", true)));
        car.put("featured_attributes", new JSONArray().put("Navigation").put("Tow bar"));
        return car;
    }

    @Test
    public void readsACarWithItsAdvertsImagesAndApps() throws Exception {
        Car car = CarFactory.carFromJSONObject(carJson("abc"));

        assertEquals("abc", car.id);
        assertEquals("Audi A4 2.0 TDI", car.headline);
        assertEquals(2, car.daysSinceLastPriceChange);
        assertTrue(car.hasFeaturedSource);
        // JSON nulls: engine size becomes "", body and CO2 emission "-"
        assertEquals("", car.engineSize);
        assertEquals("-", car.body);
        assertEquals("-", car.co2Emission);
        assertEquals("B", car.co2EfficiencyClass);

        // The advert's contact_bar_url is JSON null and must read as null. The small URL comes
        // from the first image ("s1") and the medium URL from the second ("md2"). au_rating "4"
        // becomes the suffix of the rating image name.
        assertEquals(1, car.adverts.size());
        assertEquals("Dealer site", car.highlightedAdvert.sourceName);
        assertEquals("https://dealer.example/7", car.highlightedAdvert.URL);
        assertNull(car.highlightedAdvert.contactBarURL);
        assertEquals("s1", car.imageManager.mainImageSmallURL());
        assertEquals("md2", car.imageManager.secondImageMediumURL());
        assertEquals("autoscore_rating_value4", car.imageManager.autoscoreBubblesImageName());
        assertTrue(car.apps.get(0).isFeatured);
        assertEquals(2, car.featuredAttributes.size());
    }

    /**
     * Removing only highlighted_advert still gives an id and one advert. The test expects the
     * images and apps to stay unread: no small image URL and a null apps list.
     */
    @Test
    public void aMissingHighlightedAdvertLeavesImagesAndAppsUnread() throws Exception {
        JSONObject json = carJson("abc");
        json.remove("highlighted_advert");
        Car car = CarFactory.carFromJSONObject(json);

        assertEquals("abc", car.id);
        assertEquals(1, car.adverts.size());
        assertNull(car.imageManager.mainImageSmallURL());
        assertNull(car.apps);
    }

    /**
     * The page [car 1, [car 2, car 3], [], car 4] must read as three entries. The group stays a
     * list whose second element is car 3, and the empty group is dropped, which moves car 4 to
     * index 2.
     */
    @Test
    public void listingsKeepGroupsAsListsAndDropEmptyGroups() throws Exception {
        JSONObject page = new JSONObject().put("listings", new JSONArray()
                .put(carJson("1"))
                .put(new JSONArray().put(carJson("2")).put(carJson("3")))
                .put(new JSONArray())
                .put(carJson("4")));

        ArrayList listings = CarFactory.listingsFromJSONObject(page);

        assertEquals(3, listings.size());
        assertEquals("1", ((Car) listings.get(0)).id);
        ArrayList group = (ArrayList) listings.get(1);
        assertEquals("3", ((Car) group.get(1)).id);
        assertEquals("4", ((Car) listings.get(2)).id);
        // carsFromJSONObject reads the "cars" array instead of "listings".
        assertFalse(CarFactory.carsFromJSONObject(new JSONObject().put("cars", new JSONArray().put(carJson("5")))).isEmpty());
    }
}
