/*
 * Drives the whole app under Robolectric against the server StubServer starts, and checks the home
 * tab's inner tabs and category row. It also checks that tapping a category or an Explore chip
 * shows the car ids the server returns when asked directly with the same filter. Each screen test
 * builds a fresh MainTabActivity and waits for AppConfig.config to be set. It then polls with
 * waitFor until the asynchronously loaded UI matches ids fetched over HTTP by serverIds, so
 * expectations come from the server's data rather than fixed lists. The last test calls
 * buildSearchParams on a bare fragment with no activity. Static AppConfig and CountryUtil fields
 * are set before each test and cleared after it, because they outlive any single activity.
 */
package com.jaldero.fragments.home;

import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.HomeFeedAdapter;
import app.search.fragment.BaseFragment;
import app.main.AppConfig;
import app.main.CountryUtil;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.BaseSearchResultsFragment;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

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
 * opening a category lists the server's cars that match it; on "Explore" a chip opens the search
 * tab with its filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    @Before
    public void pointAtServer() {
        // The server is started before any activity is built, and the country is set to "de", the
        // same country segment serverIds puts in its URLs.
        StubServer.start();
        CountryUtil.country = "de";
    }

    @After
    public void forget() {
        // These statics survive between tests in one JVM; clearing them makes the next test's wait
        // on AppConfig.config wait for a fresh load instead of passing at once on the old one.
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
    }

    @Test
    public void aCategoryListsTheServersMatchingCars() throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist and can
        // be looked up.
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> AppConfig.config != null);
        settle();

        TabLayout inner = activity.findViewById(R.id.home_tab_layout);
        assertEquals("My searches", String.valueOf(inner.getTabAt(0).getText()));
        assertEquals("Explore", String.valueOf(inner.getTabAt(1).getText()));

        // The categories are TextView children of the RecyclerView with this id; waiting for more
        // than two children guarantees index 2 exists before it is cast and read.
        RecyclerView categories = activity.findViewById(R.id.sticky_average_price_row);
        waitFor(() -> categories.getChildCount() > 2);
        assertEquals("Best deal", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals("Electric cars", ((TextView) categories.getChildAt(2)).getText().toString());

        // The home fragment sits inside other fragments, so find searches child fragment managers
        // too.
        HomeTabFragment home = find(activity.getSupportFragmentManager());
        assertNotNull("no home tab", home);
        // The tap goes through the RecyclerView's touch dispatch rather than performClick, so the
        // row's own touch handling picks the category.
        tap(categories, categories.getChildAt(2));
        // Page 1, ten per page, newest first: the same created_at DESC order the last test shows
        // buildSearchParams sets for a category.
        List<String> electric = serverIds("s[fuel_types]", "El");
        // This only guards against an empty list; the swap below also needs at least five ids, or
        // Collections.swap throws IndexOutOfBoundsException.
        assertFalse(electric.isEmpty());
        // a feed's first page trades its first car for its fifth (ResultsUpdateRunnable, ScrollRunnable 1)
        Collections.swap(electric, 0, 4);
        // Compared as ordered lists; with server ids [a,b,c,d,e,f,…] the feed is expected as
        // [e,b,c,d,a,f,…].
        waitFor(() -> electric.equals(ids(home)));
    }

    @Test
    public void anExploreChipOpensTheSearchTabWithItsFilter() throws Exception {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> AppConfig.config != null);
        TabLayout inner = activity.findViewById(R.id.home_tab_layout);
        // Selecting the inner tab at index 1 opens the Explore screen, where the chips are drawn.
        inner.getTabAt(1).select();

        // the chips are built from the server's search criteria
        waitFor(() -> chip(activity, "Electric") != null);
        // The outer pager is still on page 0 before the click, so the later wait for page 1 shows
        // the chip itself switched tabs.
        assertEquals(0, activity.viewPager.getCurrentItem());
        // Compose chips are not Android Views, so the click is run by invoking the node's OnClick
        // semantics action instead of a touch event.
        chip(activity, "Electric").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();

        List<String> electric = serverIds("s[fuel_types]", "El");
        waitFor(() -> activity.viewPager.getCurrentItem() == 1);
        // Compared as sets: only membership is checked here, not order, and duplicate ids would
        // collapse.
        waitFor(() -> new HashSet<>(electric).equals(new HashSet<>(ids(results(activity)))));
    }

    @Test
    public void theVwChipOpensTheSearchTabWithTheVolkswagens() throws Exception {
        brandChipOpensTheSearchTabWithItsCars("VW");
    }

    @Test
    public void theBmwChipOpensTheSearchTabWithTheBmws() throws Exception {
        brandChipOpensTheSearchTabWithItsCars("BMW");
    }

    /**
     * The brand string is both the chip's label and the s[brand] filter value, so this only works
     * where a chip's label equals the server's brand value.
     */
    private void brandChipOpensTheSearchTabWithItsCars(String brand) throws Exception {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> AppConfig.config != null);
        TabLayout inner = activity.findViewById(R.id.home_tab_layout);
        inner.getTabAt(1).select();
        waitFor(() -> chip(activity, brand) != null);
        chip(activity, brand).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();

        List<String> cars = serverIds("s[brand]", brand);
        assertFalse(cars.isEmpty());
        waitFor(() -> activity.viewPager.getCurrentItem() == 1);
        waitFor(() -> new HashSet<>(cars).equals(new HashSet<>(ids(results(activity)))));
    }

    @Test
    public void switchingCategoryKeepsOnlyTheNewFiltersFromPageOne() {
        // The fragment is never attached to an activity; buildSearchParams and setCurrentParams
        // are called directly on it.
        HomeTabFragment home = new HomeTabFragment();
        SearchState electric = new SearchState();
        electric.region = "home_tab_electric_click";
        // The fuel filter is given as a list and the day filter as a plain string; the HashMap
        // copies make both maps mutable.
        electric.extras = new HashMap<>(Map.of("s[fuel_types]", new ArrayList<>(List.of("El"))));
        SearchQuery query = home.buildSearchParams(electric);
        assertEquals("cars.created_at DESC", query.params.get("s[order_by]"));
        // Storing a query that is on page 3 and carries the fuel filter lets the next call show
        // that both are reset.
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
        // The order clause is compared verbatim, so any change of spacing or case in it fails this
        // test.
        assertEquals("cars.au_rating desc, cars.featuring_score asc nulls last, greatest(cars.CREATED_AT, cars.price_last_updated_at) desc", next.params.get("s[order_by]"));
    }

    /**
     * Depth-first: each fragment is checked before its children, and the first match wins; null
     * when none. Unlike the search test's find, visibility is not required.
     */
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
        // getLeft and getTop are relative to the chip's parent, which is the list the events go
        // to, so this is the chip's centre in the list's coordinates; e.g. left 200 and width 100
        // give x = 250.
        float x = chip.getLeft() + chip.getWidth() / 2f;
        float y = chip.getTop() + chip.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, with the up 50 ms later, a short press; settle() then
        // lets the resulting work run.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The results shown on the search tab. */
    private static BaseSearchResultsFragment results(MainTabActivity activity) {
        // The search tab is tabs[1]; its first child fragment holds the manager whose primary
        // navigation fragment is the screen on show. get(0) throws IndexOutOfBoundsException if
        // that tab has no child fragment yet.
        FragmentManager host = ((BaseFragment) activity.tabs[1].fragment).getChildFragmentManager().getFragments().get(0).getChildFragmentManager();
        Fragment shown = host.getPrimaryNavigationFragment();
        // null when another screen is shown; ids(null) then yields an empty list, so a wait keeps
        // polling.
        return shown instanceof BaseSearchResultsFragment ? (BaseSearchResultsFragment) shown : null;
    }

    /** The explore screen's chip with the given label, as Compose's semantics show it. */
    private static SemanticsNode chip(MainTabActivity activity, String label) {
        // Returns null when no Compose root is shown, so the chip lookup inside waitFor keeps
        // waiting.
        ViewRootForTest root = composeRoot(activity.getWindow().getDecorView());
        return root == null ? null : find(root.getSemanticsOwner().getRootSemanticsNode(), label);
    }

    private static ViewRootForTest composeRoot(View view) {
        // isShown skips Compose roots inside hidden views, such as content of a tab not on screen;
        // the search is depth-first and the first shown root wins.
        if (view instanceof ViewRootForTest && view.isShown()) {
            return (ViewRootForTest) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest root = composeRoot(((ViewGroup) view).getChildAt(i));
            if (root != null) {
                return root;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        // Nodes without a Text property give null. A node matches only if it carries exactly one
        // text equal to the label and has an OnClick action, so the returned node can be clicked
        // through its semantics.
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null && text.size() == 1 && label.equals(text.get(0).toString())
                && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> ids(HomeTabFragment home) {
        // Returns an empty list when the results fragment or its adapter is null.
        return ids(home.getSearchResultsFragment());
    }

    private static List<String> ids(BaseSearchResultsFragment results) {
        List<String> ids = new ArrayList<>();
        HomeFeedAdapter adapter = results == null ? null : results.resultsAdapter;
        if (adapter != null) {
            // Only FendaTo items are counted, so any other row type in the adapter is skipped.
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
        // Key and value are URL-encoded, so brackets become %5B and %5D and the space in the order
        // clause becomes "+"; e.g. key s[brand] and value BMW give s%5Bbrand%5D=BMW.
        String url = System.getProperty(StubServer.SETTING) + "/de/api/v4/cars/search_results?cars_per_page=10&page=1&"
                + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&"
                + URLEncoder.encode("s[order_by]", "UTF-8") + "=" + URLEncoder.encode("cars.created_at DESC", "UTF-8");
        try (InputStream in = new URL(url).openStream()) {
            // The body must be a JSON object whose "listings" array holds objects with a string
            // "id"; a missing key throws JSONException.
            JSONArray listings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("listings");
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < listings.length(); i++) {
                ids.add(listings.getJSONObject(i).getString("id"));
            }
            return ids;
        }
    }
}
