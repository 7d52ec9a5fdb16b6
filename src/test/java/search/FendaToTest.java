/*
 * Builds a full car record as JSON, parses it with TextFormatter.parseCar and checks the FendaTo
 * getters behind the car screens' texts. AppConfig.config gives the localized currency and units
 * that the expected texts use, so each test sets it first and it is cleared after. Expected
 * numbers go through the default locale's NumberFormat, so the tests hold whatever the grouping
 * separator is.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.fendato.TextFormatter;
import app.main.AppConfig;

import java.text.NumberFormat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A parsed car's texts on the car screens: its price against the predicted price, its marks. */
@RunWith(RobolectricTestRunner.class)
public class FendaToTest {

    /**
     * Public and static so other tests can build the same car; only id, country, price and
     * predicted price vary, and id also feeds the URLs, e.g. "1001" gives "/cars/1001".
     */
    public static JSONObject carJson(String id, String country, String price, String predictedPrice) throws Exception {
        // This one advert goes both into adverts and into highlighted_advert, so both name advert
        // 7.
        JSONObject advert = new JSONObject().put("id", 7).put("source_name", "Dealer site")
                .put("url_without_contact_bar", "https://dealer.example/7").put("direct_link_enabled", true)
                .put("contact_bar_url", JSONObject.NULL);
        return new JSONObject()
                .put("brand", "Audi").put("color", "Black").put("engine_size", JSONObject.NULL).put("fuel", "Diesel")
                .put("gear_type", "Manual").put("headline", "Audi A4 2.0 TDI").put("model_name", "A4")
                .put("seller_kind", "dealer").put("localized_fuel_economy", "5.1").put("energy_consumption", "")
                .put("localized_electric_drive_range", "-").put("localized_electric_drive_range_real", "-")
                .put("electric_drive_range_rating", "").put("distance", "").put("location", "10115 Berlin")
                .put("airbags", "6").put("au_rating", "4").put("hp", "150").put("kw", "110").put("id", id)
                .put("localized_km", "85000").put("laytime", "3").put("price", price).put("predicted_price", predictedPrice)
                .put("year", "2016").put("price_change", "-500").put("days_since_last_price_change", 2)
                .put("price_history_mobile_url", "/cars/" + id + "/price_history").put("jaldero_url", "/cars/" + id)
                .put("emissions_description", "Euro 6").put("is_rare", false).put("is_electric", false)
                .put("belongs_to_user", false).put("is_auction_car", false).put("country", country)
                .put("missing_valuation_explanation", JSONObject.NULL).put("latitude", "52.5").put("longitude", "13.4")
                .put("variant", "2.0 TDI").put("reg_month", "3").put("body", JSONObject.NULL)
                .put("has_featured_source", false).put("co2_emission", JSONObject.NULL)
                .put("co2_efficiency_class", JSONObject.NULL).put("co2_class", JSONObject.NULL)
                .put("available_for_online_sales", JSONObject.NULL).put("available_for_online_sales_text", JSONObject.NULL)
                .put("paid_click", JSONObject.NULL).put("adverts", new JSONArray().put(advert)).put("highlighted_advert", advert)
                .put("images", new JSONArray()).put("active_apps", new JSONArray()).put("historic_prices", new JSONArray())
                .put("featured_attributes", new JSONArray());
    }

    @After
    public void forget() {
        // Cleared after each test because the config is static.
        AppConfig.config = null;
    }

    @Test
    public void aCarPricedBelowItsPredictedPriceShowsTheSavings() throws Exception {
        // Gives the euro sign, a "KM" mileage unit and a fuel economy unit that the expected texts
        // below are built from.
        AppConfig.config = new JSONObject("{\"localized\":{\"currency\":\"€\",\"mileage_unit\":\"KM\",\"fuel_economy_unit\":\"l/100 km\"}}");
        // The default locale's grouping, e.g. 18500 as "18,500" under English.
        NumberFormat format = NumberFormat.getInstance();

        // Priced 18500 against a prediction of 19900, so below it.
        FendaTo car = TextFormatter.parseCar(carJson("1001", "de", "18500", "19900"));

        assertEquals("Audi A4 2.0 TDI", car.getDisplayTitle());
        assertEquals("€ " + format.format(18500), car.getPriceText());
        assertEquals("€ " + format.format(19900), car.getRetailPriceText());
        assertTrue(car.isPriceReduced());
        assertFalse(car.hasPriceDrop());
        // The saving is 19900 − 18500 = 1400, after the currency and a space.
        assertEquals("€ " + format.format(1400), car.getSavingsText());
        // The config gives "KM", yet the expected label ends in lowercase "km".
        assertEquals(format.format(85000) + " km", car.getMileageLabel());
        // The record's localized_fuel_economy "5.1" joined by a space to the configured unit.
        assertEquals("5.1 l/100 km", car.getCategoryText());
        // On sale for 3 days with a price change of -500: the new mark, and the price change mark.
        assertTrue(car.isFewLeft());
        assertTrue(car.isAvailable());
        assertFalse(car.hasNoPhotos());
    }

    @Test
    public void aCarPricedAboveItsPredictedPriceShowsTheDifferenceAndNoSavings() throws Exception {
        // Only a currency and no units: this test's assertions read neither mileage nor fuel
        // economy.
        AppConfig.config = new JSONObject("{\"localized\":{\"currency\":\"kr.\"}}");

        // Priced 9500 against a prediction of 9000, so above it.
        FendaTo car = TextFormatter.parseCar(carJson("1002", "dk", "9500", "9000"));

        assertFalse(car.isPriceReduced());
        assertTrue(car.hasPriceDrop());
        // The difference is 9500 − 9000 = 500, after the currency and a space.
        assertEquals("kr. " + NumberFormat.getInstance().format(500), car.getPriceDifference());
    }
}
