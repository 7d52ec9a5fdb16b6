/*
 * Builds criteria with SearchCriteriaFactory from the CONFIG JSON and a map of saved display
 * names. It checks that SearchObjectBuilder turns them into request parameters and that
 * ApiClient.buildUrl puts them in the query. It also checks that the names read back through the
 * persistency describe the search in words.
 */
package com.jaldero.lib.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldero.lib.SearchCriteriaSelectionPersistency;
import com.jaldero.lib.apiClient.ApiClient;
import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.SearchObject;
import com.jaldero.model.searchCriteria.SearchCriteria;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search's parameters: from the app config's criteria and the saved names to the request URL. */
@RunWith(RobolectricTestRunner.class)
public class SearchObjectBuilderTest {

    /**
     * One criterion of each type under test. brand_model has nested model values. range has
     * separate from and to lists. There are two single_value entries: Fuel, whose first value is
     * "All" with an empty value, and Gear, whose first is "Any gear" with the value "any". Then
     * on_off, country, and one unknown type that must be dropped.
     */
    static final String CONFIG = "["
            + "{\"type\":\"brand_model\",\"name\":\"Brand\",\"brand_search_key\":\"s[brand]\",\"model_name_search_key\":\"s[model_name]\","
            + " \"values\":[{\"All\":[]},{\"Audi\":[{\"All\":\"\"},{\"A4\":\"a4\"},{\"A6\":\"a6\"}]},{\"BMW\":[{\"All\":\"\"},{\"X5\":\"x5\"}]}]},"
            + "{\"type\":\"range\",\"name\":\"Price\",\"search_key\":\"s[price_from]\",\"second_search_key\":\"s[price_to]\","
            + " \"first_values\":[{\"name\":\"Any\",\"value\":\"\"},{\"name\":\"10,000\",\"value\":\"10000\"}],"
            + " \"second_values\":[{\"name\":\"Any\",\"value\":\"\"},{\"name\":\"10,000\",\"value\":\"10000\"},{\"name\":\"20,000\",\"value\":\"20000\"}]},"
            + "{\"type\":\"single_value\",\"name\":\"Fuel\",\"search_key\":\"s[fuel]\","
            + " \"values\":[{\"name\":\"All\",\"value\":\"\"},{\"name\":\"Diesel\",\"value\":\"diesel\"}]},"
            + "{\"type\":\"single_value\",\"name\":\"Gear\",\"search_key\":\"s[gear]\","
            + " \"values\":[{\"name\":\"Any gear\",\"value\":\"any\"},{\"name\":\"Manual\",\"value\":\"manual\"}]},"
            + "{\"type\":\"on_off\",\"name\":\"Automatic\",\"search_key\":\"s[automatic]\"},"
            + "{\"type\":\"country\",\"name\":\"Country\",\"search_key\":\"s[country]\","
            + " \"values\":[{\"name\":\"Germany\",\"value\":\"de\"},{\"name\":\"Denmark\",\"value\":\"dk\"}]},"
            + "{\"type\":\"unknown\",\"name\":\"X\"}]";

    /**
     * Leaves out second_selected_name when the second name is null.
     */
    static HashMap<String, String> names(String first, String second) {
        HashMap<String, String> names = new HashMap<>();
        names.put("first_selected_name", first);
        if (second != null) names.put("second_selected_name", second);
        return names;
    }

    /**
     * The saved names are display names, not parameter values: "10,000" must map to "10000" and
     * "Diesel" to "diesel". Gear is saved at its first entry.
     */
    static ArrayList<SearchCriteria> criteriaWithSavedNames() throws Exception {
        HashMap<String, HashMap<String, String>> saved = new HashMap<>();
        saved.put("Brand", names("Audi", "A4"));
        saved.put("Price", names("10,000", "20,000"));
        saved.put("Fuel", names("Diesel", null));
        saved.put("Gear", names("Any gear", null));
        saved.put("Automatic", names("true", null));
        return SearchCriteriaFactory.createWithDataAndSelectedNames(new JSONArray(CONFIG), saved);
    }

    @Test
    public void savedNamesBecomeSearchParametersAndQueryOfTheRequest() throws Exception {
        ArrayList<SearchCriteria> criteria = criteriaWithSavedNames();
        // the unknown type is dropped
        assertEquals(6, criteria.size());

        SearchObject searchObject = SearchObjectBuilder.createSearchObject(criteria);
        HashMap<String, String> params = searchObject.getParams();

        assertEquals("Audi", params.get("s[brand]"));
        assertEquals("a4", params.get("s[model_name]"));
        assertEquals("10000", params.get("s[price_from]"));
        assertEquals("20000", params.get("s[price_to]"));
        assertEquals("diesel", params.get("s[fuel]"));
        assertEquals("true", params.get("s[automatic]"));
        // a saved name at the first position is not restored, and the country adds no parameter
        assertFalse(params.containsKey("s[gear]"));
        assertFalse(params.containsKey("s[country]"));
        // The total of eight is made up of six criterion parameters (brand, model, price from,
        // price to, fuel, automatic) plus cars_per_page and Device.
        assertEquals("14", params.get("cars_per_page"));
        assertEquals("Android", params.get("Device"));
        assertEquals(8, params.size());
        assertTrue(searchObject.supportsSearchAgent);

        // After one nextPage() call, the built query carries page=2 along with the model key.
        searchObject.nextPage();
        HttpUrl url = HttpUrl.parse(ApiClient.buildUrl("/cars/search_results", searchObject.getParams()));
        assertTrue(url.encodedPath().endsWith("/api/en/cars/search_results"));
        assertEquals("a4", url.queryParameter("s[model_name]"));
        assertEquals("2", url.queryParameter("page"));
    }

    @Test
    public void selectedNamesDescribeTheSearch() throws Exception {
        // Turns the criteria back into a map of selected names. The main description joins brand
        // and model as "Audi A4", and the identifier adds a trailing "-". The secondary text must
        // include price, fuel and the on_off name, with no separator left at the end.
        HashMap<String, HashMap<String, String>> selected =
                SearchCriteriaSelectionPersistency.getSearchCriteriaSelectionFromCriteris(criteriaWithSavedNames(), true);

        SearchCriteriaSelection selection = new SearchCriteriaSelection(selected);
        assertEquals("Audi A4", selection.mainDescription());
        assertEquals("Audi A4-", selection.idenfitier());
        String secondary = selection.secondaryDescription().toString();
        assertTrue(secondary, secondary.contains("price 10,000-20,000"));
        assertTrue(secondary, secondary.contains("fuel Diesel"));
        assertTrue(secondary, secondary.contains("Automatic"));
        assertFalse(secondary, secondary.endsWith(", "));

        // An empty selection map describes itself as "All".
        assertEquals("All", new SearchCriteriaSelection(new HashMap<String, HashMap<String, String>>()).mainDescription());
    }
}
