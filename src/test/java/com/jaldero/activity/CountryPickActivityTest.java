/*
 * Checks the country picker, opened from the main screen, against StubServer. The expected row
 * texts and car ids are computed from the cars.json resource read from the test classpath. carsIn
 * and sitesIn count a market's cars and its distinct advert sites in that data, and ids collects
 * the car ids held by the visible results fragment, so the Danish search can be checked against
 * the Danish cars. The static country, config, recent searches and country listeners are reset
 * around each test because the picker and the search write to them.
 */
package com.jaldero.activity;

import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.AppConfig;
import app.main.CountryUtil;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.fragments.search.SearchResultsFragment;
import com.jaldero.lib.AppDelegate;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import com.criteo.publisher.model.RecentSearchStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.FendaTo;
import stubserver.StubServer;

/**
 * From the app's start: the main header's country action opens the country screen, which lists
 * the markets with their numbers of cars and sites; picking the second stores it, closes the
 * screen, and the next search asks that market.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryPickActivityTest {

    @Before
    public void pointAtServer() {
        StubServer.start();
        CountryUtil.country = "de";
        // launchers of earlier tests, never destroyed, would follow the pick too
        CountryUtil.listeners.clear();
    }

    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        // the Danish search run here, which my searches' rows would make the current criteria again
        RecentSearchStore.selectedSearches = null;
        CountryUtil.country = null;
    }

    @Test
    public void pickingTheSecondCountryStoresItAndTheNextSearchAsksThatMarket() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The main screen's search criteria are waited for, so the country pick below comes after
        // they have loaded.
        waitFor(() -> AppConfig.searchCriteria != null);
        // a search's results keep the session of its filters, the market's country among them
        AppConfig.getSearchCriteria();

        main.findViewById(R.id.country_button).performClick();
        // getNextStartedActivity returns null when the click started nothing, which is what the
        // message on the null check reports.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the country action opened nothing", opened);
        assertEquals(CountryPickActivity.class.getName(), opened.getComponent().getClassName());
        CountryPickActivity picker = Robolectric.buildActivity(CountryPickActivity.class, opened).setup().get();

        // one row per market, with the server's counts once every market has answered
        waitFor(() -> ((RecyclerView) picker.findViewById(R.id.recycleView)).getAdapter() != null);
        RecyclerView list = picker.findViewById(R.id.recycleView);
        // The server's data has two markets, so there are two rows; settle then lets the rows bind
        // their counts.
        assertEquals(2, list.getAdapter().getItemCount());
        settle();
        // getChildAt(1) is the second row on screen, which, with two rows and no scrolling, is
        // adapter position 1.
        View danmark = list.getChildAt(1);
        assertEquals("Danmark", ((TextView) danmark.findViewById(android.R.id.text1)).getText().toString());
        // The second line of text is selected_value filled with the number of Danish cars, then "
        // · ", then pending_value filled with the number of distinct sites: 4 cars on 2 sites
        // gives the two strings holding 4 and 2.
        assertEquals(picker.getString(R.string.selected_value, String.valueOf(carsIn("dk").size())) + " · "
                + picker.getString(R.string.pending_value, String.valueOf(sitesIn("dk"))),
                ((TextView) danmark.findViewById(android.R.id.text2)).getText().toString());

        danmark.performClick();
        settle();
        assertTrue(picker.isFinishing());
        assertEquals("dk", CountryUtil.getCountry());
        // The pick is held in memory and also stored as current_country, which is read back
        // through AppConfig.lock.
        assertEquals("dk", AppConfig.lock.readObject("current_country", AppDelegate.instance));

        // the search tab's search: its results are the Danish market's cars
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        waitFor(() -> main.findViewById(R.id.search_button) != null && main.findViewById(R.id.search_button).isShown());
        main.findViewById(R.id.search_button).performClick();
        settle();
        List<String> danish = carsIn("dk");
        waitFor(() -> !ids(main.getSupportFragmentManager()).isEmpty());
        // This is a subset check, not equality: every car shown must be Danish, while the results
        // may hold only some of the Danish cars.
        assertTrue(danish.containsAll(ids(main.getSupportFragmentManager())));
    }

    /** The ids of the server's cars of a market, from its data set. */
    private List<String> carsIn(String country) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JSONObject car : data()) {
            if (car.getString("country").equals(country)) {
                ids.add(car.getString("id"));
            }
        }
        return ids;
    }

    /** The number of sites advertising the server's cars of a market. */
    private int sitesIn(String country) throws Exception {
        // A TreeSet keeps each site once, so a site advertising several of the market's cars
        // counts once: adverts [a, b] and [b] give 2.
        Set<String> sites = new TreeSet<>();
        for (JSONObject car : data()) {
            if (car.getString("country").equals(country)) {
                JSONArray adverts = car.getJSONArray("adverts");
                for (int i = 0; i < adverts.length(); i++) {
                    sites.add(adverts.getString(i));
                }
            }
        }
        return sites.size();
    }

    private List<JSONObject> data() throws Exception {
        // The file is read again on every call; if cars.json is missing, the stream is null and
        // readAllBytes throws.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("cars.json")) {
            JSONArray cars = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < cars.length(); i++) {
                list.add(cars.getJSONObject(i));
            }
            return list;
        }
    }

    /** The ids of the cars the visible results screen shows. */
    private static List<String> ids(FragmentManager manager) {
        List<String> ids = new ArrayList<>();
        // ids returns at the first visible results fragment that has an adapter, together with any
        // ids already gathered; otherwise it recurses into each fragment's children and adds their
        // ids.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SearchResultsFragment && fragment.isVisible() && ((SearchResultsFragment) fragment).resultsAdapter != null) {
                for (Object item : ((SearchResultsFragment) fragment).resultsAdapter.getItems()) {
                    // Only FendaTo items are counted as cars; any other item in the adapter is
                    // skipped.
                    if (item instanceof FendaTo) {
                        ids.add(((FendaTo) item).id);
                    }
                }
                return ids;
            }
            ids.addAll(ids(fragment.getChildFragmentManager()));
        }
        return ids;
    }
}
