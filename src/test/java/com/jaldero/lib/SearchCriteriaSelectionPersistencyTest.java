/*
 * Checks the single stored list behind SearchCriteriaSelectionPersistency. Adding Audi A4, BMW X5,
 * Audi A4 again and then an Audi A4 with a push token must leave two recent searches, Audi first,
 * and one agent. Clearing recent searches must empty that view while the stored file still keeps
 * one entry.
 */
package com.jaldero.lib;

import static org.junit.Assert.assertEquals;

import com.jaldero.model.SearchCriteriaSelection;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recent searches and search agents share one stored list, newest first. */
@RunWith(RobolectricTestRunner.class)
public class SearchCriteriaSelectionPersistencyTest {

    /**
     * Builds a selection with only the brand_model criterion under "Brand", using the first and
     * second selected names, so its main description reads like "Audi A4".
     */
    static SearchCriteriaSelection search(String brand, String model) {
        HashMap<String, String> brandModel = new HashMap<>();
        brandModel.put("type", "brand_model");
        brandModel.put("first_selected_name", brand);
        brandModel.put("second_selected_name", model);
        HashMap<String, HashMap<String, String>> data = new HashMap<>();
        data.put("Brand", brandModel);
        return new SearchCriteriaSelection(data);
    }

    @Test
    public void aRepeatedSearchMovesToTheFrontAndAgentsOutliveClearing() {
        SearchCriteriaSelectionPersistency.addSearchCriteriaSelection(search("Audi", "A4"));
        SearchCriteriaSelectionPersistency.addSearchCriteriaSelection(search("BMW", "X5"));
        SearchCriteriaSelectionPersistency.addSearchCriteriaSelection(search("Audi", "A4"));
        SearchCriteriaSelection agent = search("Audi", "A4");
        agent.setPushSubscriptionToken("push-1");
        SearchCriteriaSelectionPersistency.addSearchCriteriaSelection(agent);

        ArrayList<SearchCriteriaSelection> recent = SearchCriteriaSelectionPersistency.recentSearches();
        assertEquals(2, recent.size());
        assertEquals("Audi A4", recent.get(0).mainDescription());
        assertEquals("BMW X5", recent.get(1).mainDescription());
        assertEquals("push-1", SearchCriteriaSelectionPersistency.searchAgents().get(0).pushSubscriptionToken());

        SearchCriteriaSelectionPersistency.clearRecentSearches();
        assertEquals(0, SearchCriteriaSelectionPersistency.recentSearches().size());
        // Reads the raw list stored under the v2 key. The one entry left after clearing is the
        // push-token search.
        ArrayList stored = (ArrayList) ObjectPercistency.getInstance()
                .fetchFromFile("SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2", AppDelegate.context);
        assertEquals(1, stored.size());
    }
}
