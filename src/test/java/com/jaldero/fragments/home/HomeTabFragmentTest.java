package com.jaldero.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.HomeFeedAdapter;
import app.main.AppConfig;
import app.main.CountryUtil;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.FendaTo;
import search.SearchQuery;
import search.SearchState;
import stubserver.StubServer;

/**
 * From the app's start: the home tab shows its two inner tabs and the preset categories, and
 * opening a category lists the server's cars that match it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    @Before
    public void pointAtServer() {
        StubServer.start();
        CountryUtil.country = "de";
    }

    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
    }

    @Test
    public void aCategoryListsTheServersMatchingCars() throws Exception {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> AppConfig.config != null);
        settle();

        TabLayout inner = activity.findViewById(R.id.home_tab_layout);
        assertEquals("My searches", String.valueOf(inner.getTabAt(0).getText()));
        assertEquals("Explore", String.valueOf(inner.getTabAt(1).getText()));

        RecyclerView categories = activity.findViewById(R.id.sticky_average_price_row);
        waitFor(() -> categories.getChildCount() > 2);
        assertEquals("Best deal", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals("Electric cars", ((TextView) categories.getChildAt(2)).getText().toString());

        HomeTabFragment home = find(activity.getSupportFragmentManager());
        assertNotNull("no home tab", home);
        tap(categories, categories.getChildAt(2));
        List<String> electric = serverIds("s[fuel_types]", "El");
        assertFalse(electric.isEmpty());
        // a feed's first page trades its first car for its fifth (ResultsUpdateRunnable, ScrollRunnable 1)
        Collections.swap(electric, 0, 4);
        waitFor(() -> electric.equals(ids(home)));
    }

    @Test
    public void switchingCategoryKeepsOnlyTheNewFiltersFromPageOne() {
        HomeTabFragment home = new HomeTabFragment();
        SearchState electric = new SearchState();
        electric.region = "home_tab_electric_click";
        electric.extras = new HashMap<>(Map.of("s[fuel_types]", new ArrayList<>(List.of("El"))));
        SearchQuery query = home.buildSearchParams(electric);
        assertEquals("cars.created_at DESC", query.params.get("s[order_by]"));
        query.pageNumber = 3;
        home.setCurrentParams(query);

        // the next category reuses the query: its filters replace the electric one, page 1 again,
        // and newly added cars are ordered by rating first
        SearchState newlyAdded = new SearchState();
        newlyAdded.region = "home_tab_newly_added_click";
        newlyAdded.extras = new HashMap<>(Map.of("s[max_days_on_sale]", "1"));
        SearchQuery next = home.buildSearchParams(newlyAdded);
        assertEquals(1, next.pageNumber);
        assertFalse(next.params.containsKey("s[fuel_types]"));
        assertEquals("1", next.params.get("s[max_days_on_sale]"));
        assertEquals("cars.au_rating desc, cars.featuring_score asc nulls last, greatest(cars.CREATED_AT, cars.price_last_updated_at) desc", next.params.get("s[order_by]"));
    }

    private static HomeTabFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof HomeTabFragment) {
                return (HomeTabFragment) fragment;
            }
            HomeTabFragment child = find(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A finger down and up on the chip, as the category row's touch listener reads taps. */
    private static void tap(RecyclerView list, View chip) {
        float x = chip.getLeft() + chip.getWidth() / 2f;
        float y = chip.getTop() + chip.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static List<String> ids(HomeTabFragment home) {
        List<String> ids = new ArrayList<>();
        HomeFeedAdapter adapter = home.getSearchResultsFragment() == null ? null : home.getSearchResultsFragment().resultsAdapter;
        if (adapter != null) {
            for (Object item : adapter.getItems()) {
                if (item instanceof FendaTo) {
                    ids.add(((FendaTo) item).id);
                }
            }
        }
        return ids;
    }

    /** The first page of the German cars with the given filter, newest first, as the server gives it. */
    private static List<String> serverIds(String key, String value) throws Exception {
        String url = System.getProperty(StubServer.SETTING) + "/de/api/v4/cars/search_results?cars_per_page=10&page=1&"
                + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&"
                + URLEncoder.encode("s[order_by]", "UTF-8") + "=" + URLEncoder.encode("cars.created_at DESC", "UTF-8");
        try (InputStream in = new URL(url).openStream()) {
            JSONArray listings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("listings");
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < listings.length(); i++) {
                ids.add(listings.getJSONObject(i).getString("id"));
            }
            return ids;
        }
    }

    /** Runs what the main thread has due, frames included. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The app's requests answer on other threads, which hand their results to the main thread. */
    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.get()) {
            assertEquals("timed out", true, System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }
}
