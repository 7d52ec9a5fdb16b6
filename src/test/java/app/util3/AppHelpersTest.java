/*
 * Feeds hand-built JSON to AppHelpers' parsers for an advert's source info and for price history.
 * It checks each field mapping and the limit on how many history entries are kept.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.SearchFilter;
import search.ValueUnit;

/** How a car's adverts and price history are read from the API's JSON. */
@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void readsAnAdvertWithoutContactBar() throws Exception {
        // Maps id to rank, source_name to title, url_without_contact_bar to subtitle, and
        // direct_link_enabled to enabled; contact_bar_url is an explicit JSON null.
        SearchFilter advert = AppHelpers.parseSourceInfo(new JSONObject().put("id", 7).put("source_name", "Dealer site")
                .put("url_without_contact_bar", "https://dealer.example/7").put("direct_link_enabled", true)
                .put("contact_bar_url", JSONObject.NULL));

        assertEquals(7, advert.rank);
        assertEquals("Dealer site", advert.title);
        assertEquals("https://dealer.example/7", advert.subtitle);
        assertTrue(advert.enabled);
        // no contact bar: the advert screen hides its second web view
        assertNull(advert.url);
    }

    @Test
    public void keepsTheFirstTwelvePrices() throws Exception {
        JSONArray prices = new JSONArray();
        for (int i = 0; i < 14; i++) {
            // Fourteen entries, with prices falling by 100 from 20000 and days counting up from
            // 10.
            prices.put(new JSONObject().put("price", 20000 - 100 * i).put("date", "2025-01-" + (10 + i)));
        }

        ArrayList<ValueUnit> history = AppHelpers.parseHistoricPrices(new JSONObject().put("historic_prices", prices));

        assertEquals(12, history.size());
        assertEquals(20000f, history.get(0).value, 0f);
        // The twelfth kept entry is i = 11: 20000 - 1100 = 18900, on day 10 + 11 = 21. The last
        // two entries are dropped.
        assertEquals(18900f, history.get(11).value, 0f);
        assertEquals("2025-01-21", history.get(11).unit);
    }
}
