/*
 * Feeds the app config to AppConfig, either through storage or straight into AppConfig.config. The
 * tests then check the filter model built from its search_criteria, and how a country change moves
 * the market. forget resets the static state so that each test starts with no config, criteria or
 * country.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.filter.BrandModelFilter;
import app.filter.MultiSelectCriteria;
import app.filter.RangeCriteria;
import app.filter.SelectCriteria;
import app.filter.SingleChoiceFilter;
import app.support.ApiClient;

import com.jaldero.lib.AppDelegate;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app config's search criteria become the filter model; the country picks the market. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /**
     * Six criteria, one per type; the last has a type that the test expects to be left out.
     */
    static final String CONFIG = "{\"localized\":{\"currency\":\"€\"},\"search_criteria\":["
            + "{\"name\":\"Country\",\"type\":\"country\",\"search_key\":\"country\",\"values\":[{\"name\":\"Germany\",\"value\":\"de\"},{\"name\":\"Denmark\",\"value\":\"dk\"}]},"
            + "{\"name\":\"Brand and model\",\"type\":\"brand_model\",\"brand_search_key\":\"s[brand]\",\"values\":[{\"All\":[]},{\"Audi\":[{\"All\":\"\"},{\"A4\":\"A4\"}]}]},"
            + "{\"name\":\"Price\",\"type\":\"range\",\"search_key\":\"s[min_price]\",\"first_values\":[{\"name\":\"Any\",\"value\":0},{\"name\":\"€ 5.000\",\"value\":5000}],"
            + "\"second_values\":[{\"name\":\"Any\",\"value\":\"\"},{\"name\":\"€ 5.000\",\"value\":\"5000\"}]},"
            + "{\"name\":\"Seller\",\"type\":\"single_value\",\"search_key\":\"s[seller_kind]\",\"values\":[{\"name\":\"Any\",\"value\":\"\"},{\"name\":\"Dealer\",\"value\":\"dealer\"}]},"
            + "{\"name\":\"Colour\",\"type\":\"multiple_values\",\"search_key\":\"s[colors]\",\"values\":[{\"name\":\"Red\",\"value\":\"red\"},{\"name\":\"Blue\",\"value\":\"blue\"}]},"
            + "{\"name\":\"Unknown\",\"type\":\"no_such_type\"}]}";

    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
    }

    @Test
    public void searchCriteriaOfTheStoredConfigBecomeTheFilterModelWithSavedSelections() throws Exception {
        // Stored under the key rather than set on AppConfig.config, so the list is read back from
        // storage.
        AppConfig.lock.writeObject(CONFIG, "APP_CONFIG_DATA_KEY", AppDelegate.instance);
        HashMap price = new HashMap();
        price.put("first_selected_name", "€ 5.000");
        HashMap colours = new HashMap();
        colours.put("selected_options", new ArrayList<>(java.util.Arrays.asList("Blue")));
        // Saved selections are keyed by criterion name: Price by the display name of its first
        // bound, Colour by option names.
        HashMap saved = new HashMap();
        saved.put("Price", price);
        saved.put("Colour", colours);
        AppConfig.searchCriteriaMap = saved;

        ArrayList criteria = AppConfig.getSearchCriteriaList();

        // Five, not six, because the unknown type is dropped.
        assertEquals(5, criteria.size());
        // The type picks the class for country, brand_model, range and single_value;
        // multiple_values becomes the MultiSelectCriteria read below.
        assertTrue(criteria.get(0) instanceof SingleChoiceFilter);
        assertTrue(criteria.get(1) instanceof BrandModelFilter);
        assertTrue(criteria.get(2) instanceof RangeCriteria);
        assertTrue(criteria.get(3) instanceof SelectCriteria);
        // The saved name "€ 5.000" matches a first_values entry, whose value 5000 reads back as
        // "5000".
        assertEquals("5000", ((RangeCriteria) criteria.get(2)).getSelectedValue());
        // The option name "Blue" resolves to its value "blue".
        assertEquals("[blue]", String.valueOf(((MultiSelectCriteria) criteria.get(4)).getSelectedValues()));
        // The session built back from the model holds the selections, so a search restores them.
        HashMap session = AppConfig.getSearchCriteria().session;
        assertEquals("€ 5.000", ((HashMap) session.get("Price")).get("first_selected_name"));
        assertEquals("range", ((HashMap) session.get("Price")).get("type"));
    }

    @Test
    public void theCountrySettingChangesTheMarketOfTheRequests() throws Exception {
        AppConfig.config = new JSONObject(CONFIG);
        // Reads the country once before the change.
        CountryUtil.getCountry();
        // Given the language code "da", the market becomes "dk".
        CountryUtil.updateCountry("da");

        assertEquals("dk", CountryUtil.getCountry());
        // Either URL form counts, as long as the dk market appears in it.
        assertTrue(ApiClient.buildApiUrl("/cars/search_results").contains("/dk/api/")
                || ApiClient.buildApiUrl("/cars/search_results").contains(".dk."));
        // The country criterion follows the market: its selection is the entry whose value is
        // "dk".
        assertEquals("Denmark", ((SingleChoiceFilter) AppConfig.getSearchCriteriaList().get(0)).getSelectedName());
        // Stored, so the next start keeps the market.
        assertEquals("dk", AppConfig.lock.readObject("current_country", AppDelegate.instance));
    }
}
