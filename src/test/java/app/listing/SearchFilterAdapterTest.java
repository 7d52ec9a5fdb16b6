/*
 * Loads the stub server's German app config into AppConfig and builds a SearchFilterAdapter from
 * it. The test then changes fuel selections on the adapter's own criteria and calls
 * rebuildSections to see which criteria the fuel section holds. The helpers find a criterion by
 * its search key, and find the fuel section by the key of its first criterion.
 */
package app.listing;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.filter.CriteriaSummary;
import app.filter.SearchCriteria;
import app.main.AppConfig;
import app.main.CountryUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The filter list's sections come from the config's criteria by position; the fuel section shows
 * fuel economy and electric range by the fuels picked, and clears what it hides.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterAdapterTest {

    @Before
    public void configOfTheServer() throws Exception {
        StubServer.start();
        CountryUtil.country = "de";
        // The SETTING system property holds the stub server's base URL; the config is fetched
        // directly and parsed, so the adapter reads its criteria from it.
        try (InputStream in = new URL(System.getProperty(StubServer.SETTING) + "/de/api/v3/app_config_v3").openStream()) {
            AppConfig.config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Cleared so the criteria are built anew from the config just loaded.
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
    }

    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        CountryUtil.country = null;
    }

    @Test
    public void fuelPicksDecideWhatTheFuelSectionShows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFilterAdapter adapter = new SearchFilterAdapter(activity, null);
        // These are the objects the adapter itself holds, so selections set on them are what
        // rebuildSections sees.
        SearchCriteria fuel = criterion(adapter, "s[fuel_types]");
        SearchCriteria economy = criterion(adapter, "s[localized_fuel_economy_limit]");

        // With no fuel picked, the section shows only the fuel type criterion.
        assertEquals(Arrays.asList("s[fuel_types]"), keys(fuelSection(adapter)));

        economy.setSelectedName("6");
        fuel.addSelection("Electric");
        // With only Electric picked, electric range joins the section and fuel economy leaves it.
        adapter.rebuildSections(adapter.filteredCriteria);
        assertEquals(Arrays.asList("s[fuel_types]", "s[min_electric_drive_range]"), keys(fuelSection(adapter)));
        // hidden, so no longer part of the search
        assertEquals("", economy.getSelectedName());

        fuel.addSelection("Diesel");
        adapter.rebuildSections(adapter.filteredCriteria);
        // With a combustion fuel picked as well, both follow the fuel type, economy before range.
        assertEquals(Arrays.asList("s[fuel_types]", "s[localized_fuel_economy_limit]", "s[min_electric_drive_range]"), keys(fuelSection(adapter)));
    }

    private static SearchCriteria criterion(SearchFilterAdapter adapter, String key) {
        for (SearchCriteria criteria : adapter.filteredCriteria) {
            if (key.equals(criteria.getSearchKey())) {
                return criteria;
            }
        }
        // Thrown instead of returning null, so a missing key fails with its name.
        throw new AssertionError("no criterion " + key);
    }

    private static CriteriaSummary fuelSection(SearchFilterAdapter adapter) {
        for (CriteriaSummary section : adapter.sections) {
            if ("s[fuel_types]".equals(((SearchCriteria) section.criteria.get(0)).getSearchKey())) {
                return section;
            }
        }
        throw new AssertionError("no fuel section");
    }

    private static List<String> keys(CriteriaSummary section) {
        List<String> keys = new ArrayList<>();
        for (Object criteria : section.criteria) {
            keys.add(((SearchCriteria) criteria).getSearchKey());
        }
        return keys;
    }
}
