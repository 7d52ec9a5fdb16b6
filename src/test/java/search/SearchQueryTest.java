/*
 * Checks SearchQuery: the defaults every request carries, how putParam edits the query and marks
 * it changed, how the page is added and how setParameters replaces what was there.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

/** How the newer search's query parameters are built and paged. */
public class SearchQueryTest {

    @Test
    public void parametersKeepPageSizeAndDeviceAndAddThePageBeyondTheFirst() {
        SearchQuery query = new SearchQuery();
        assertEquals("10", query.getParams().get("cars_per_page"));
        assertEquals("Android", query.getParams().get("Device"));
        // A new query carries no page entry until pageNumber is set.
        assertFalse(query.getParams().containsKey("page"));

        query.putParam("s[brand]", "Audi", false);
        // The third argument decides the mark: false leaves changed false, and true sets it.
        assertFalse(query.changed);
        query.putParam("s[model_name]", "A4", true);
        assertTrue(query.changed);
        // An empty value removes the model, so getModel gives null while the brand stays.
        query.putParam("s[model_name]", "", true);
        assertEquals("Audi", query.getBrand());
        assertEquals(null, query.getModel());

        query.pageNumber = 3;
        assertEquals("3", query.getParams().get("page"));

        // a dealer's raw query string gets the page size and page, the same on every call
        query.url = "s[dealer_id]=7";
        // The first result is discarded; the second must match exactly, so repeated calls do not
        // append the page size or page again.
        query.getUrl();
        assertEquals("s[dealer_id]=7&cars_per_page=10&page=3", query.getUrl());
    }

    @Test
    public void newParametersReplaceTheOldOnesAndMarkTheQueryChanged() {
        SearchQuery query = new SearchQuery();
        query.putParam("s[brand]", "Audi", false);
        HashMap params = new HashMap();
        params.put("s[region]", "north");
        query.setParameters(params);

        assertTrue(query.changed);
        assertEquals("north", query.getRegion());
        // The earlier brand is gone because setParameters replaces the parameters, while the
        // defaults remain.
        assertEquals(null, query.getBrand());
        assertEquals("10", query.getParams().get("cars_per_page"));
    }
}
