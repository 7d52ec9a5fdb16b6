/*
 * Runs the search tab and a dealer page under Robolectric against the server StubServer starts.
 * Each test compares the FendaTo ids in a results adapter with ids fetched from the server's
 * search_results endpoint for the same sort and page. Every test waits for AppConfig.config,
 * navigates, then polls with waitFor, because results load asynchronously. find returns only
 * visible fragments, because the home feed holds a results list of the same type. The AppConfig
 * and CountryUtil statics and the enabled FeatureFlags are cleared after each test.
 */
package com.jaldero.fragments.search;

import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import antistatic.spinnerwheel.WheelVerticalView;
import app.bottomsheet.SearchLambda;
import app.listing.HomeFeedAdapter;
import app.main.AppConfig;
import app.main.CountryUtil;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.BaseSearchResultsFragment;
import com.jaldero.lib.factories.MobileFeedFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import experiments.FeatureFlags;
import search.FendaTo;
import stubserver.StubServer;

/**
 * From the app's start: a search from the search tab opens its results with the server's count and
 * cars in the server's order, sorting by price reorders them, and scrolling to the end loads page 2.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsFragmentTest {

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
        // Clears the flags so a flag one test enables, as the dealer test adds 6, does not leak
        // into the next.
        FeatureFlags.enabled.clear();
    }

    @Test
    public void searchShowsTheServersCarsSortsByPriceAndPages() throws Exception {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> AppConfig.config != null);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        waitFor(() -> activity.findViewById(R.id.search_button) != null && activity.findViewById(R.id.search_button).isShown());
        activity.findViewById(R.id.search_button).performClick();
        settle();

        // the first page, as the server orders it
        SearchResultsFragment results = (SearchResultsFragment) find(activity.getSupportFragmentManager(), SearchResultsFragment.class);
        assertNotNull("no results screen", results);
        waitFor(() -> cars(results).size() > 0);
        // serverIds("", 1) sends no s[order_by], so this checks the first page in the server's
        // default order.
        assertEquals(serverIds("", 1), ids(cars(results)));
        // the title holds the server's count of the search's cars
        String count = server("/cars/cars_in_search_count?cars_per_page=10").getString("cars_in_search_count");
        waitFor(() -> count.contentEquals(String.valueOf(results.toolbar.getTitle())));

        // sort by price, lowest first: the sort button of the header, the wheels, the dialog's OK
        // the home tab's feed holds a results list of the same layout: look inside this screen
        View sortBar = results.requireView().findViewById(R.id.sort_bar);
        assertTrue("no sort button", sortBar.isShown());
        sortBar.performClick();
        settle();
        Dialog sort = ShadowDialog.getLatestDialog();
        WheelVerticalView field = sort.findViewById(R.id.firstSpinner);
        // Each click is expected to move the wheel to its next value; the loop stops on the wanted
        // label and fails after ten clicks, so it cannot spin forever.
        for (int i = 0; !"Price".contentEquals(field.getText()); i++) {
            assertTrue("no price sort", i < 10);
            field.performClick();
        }
        settle();
        WheelVerticalView order = sort.findViewById(R.id.secondSpinner);
        for (int i = 0; !"Lowest first".contentEquals(order.getText()); i++) {
            assertTrue("no lowest-first order", i < 10);
            order.performClick();
        }
        sort.findViewById(R.id.button_ok).performClick();
        // Compared as ordered lists, so the sort's order is checked, not only which cars appear.
        List<String> byPrice = serverIds("cars.price asc", 1);
        waitFor(() -> byPrice.equals(ids(cars(results))));

        // scrolling to the last row asks for page 2, whose cars follow the first page's
        RecyclerView list = results.requireView().findViewById(R.id.recyclerview);
        // The list jumps to its last row and settles, then the one-pixel scrollBy gives it an
        // actual scroll at its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.scrollBy(0, 1);
        // The expected list is page 1 followed by page 2, e.g. twenty ids when both pages are full
        // at ten per page.
        List<String> twoPages = new ArrayList<>(byPrice);
        twoPages.addAll(serverIds("cars.price asc", 2));
        waitFor(() -> twoPages.equals(ids(cars(results))));
    }

    /**
     * A dealer of the home feed's dealer row opens its page: the dealer's cars with a banner row
     * among them (no ad is fetched), and scrolling loads the dealer's next page, not the first again.
     */
    @Test
    public void dealerPageShowsBannerRowsAndPages() throws Exception {
        // The flag is enabled before the activity is built, so it is already set when the screens
        // start.
        FeatureFlags.enabled.add(6);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> AppConfig.config != null);
        // A one-element array lets the lambda store the found fragment, since a lambda can only
        // capture effectively final locals; the first visible BaseSearchResultsFragment is the one
        // taken.
        BaseSearchResultsFragment[] home = new BaseSearchResultsFragment[1];
        waitFor(() -> (home[0] = (BaseSearchResultsFragment) find(activity.getSupportFragmentManager(), BaseSearchResultsFragment.class)) != null
                && home[0].resultsAdapter != null && home[0].resultsAdapter.getItems().size() > 0);
        // what a tap on a dealer of the dealer row does
        new SearchLambda(4, home[0].resultsAdapter).invoke(MobileFeedFactory.createMobileFeed(
                new JSONObject("{\"title\":\"Dealer\",\"customer_state\":\"active\",\"search_params\":{\"s[order_by]\":\"cars.price asc\"}}")), 0);
        settle();
        SearchResultsFragment dealer = (SearchResultsFragment) find(activity.getSupportFragmentManager(), SearchResultsFragment.class);
        assertNotNull("no dealer page", dealer);
        List<String> firstPage = serverIds("cars.price asc", 1);
        waitFor(() -> firstPage.equals(ids(cars(dealer))));
        // The adapter's items mix cars with the string "banner", here at position 5 and, after
        // page 2, at 17; cars() skips non-FendaTo items, so the id comparisons are not affected.
        assertEquals("banner", dealer.resultsAdapter.getItems().get(5));

        RecyclerView list = dealer.requireView().findViewById(R.id.recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.scrollBy(0, 1);
        List<String> twoPages = new ArrayList<>(firstPage);
        twoPages.addAll(serverIds("cars.price asc", 2));
        waitFor(() -> twoPages.equals(ids(cars(dealer))));
        assertEquals("banner", dealer.resultsAdapter.getItems().get(17));
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Visibility is required because a hidden fragment of the same type, such as the home
            // feed's results list, can sit earlier in the tree.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Only FendaTo items are kept; an adapter that is still null gives an empty list, so a wait
     * keeps polling.
     */
    private static List<FendaTo> cars(SearchResultsFragment fragment) {
        List<FendaTo> cars = new ArrayList<>();
        HomeFeedAdapter adapter = fragment.resultsAdapter;
        if (adapter != null) {
            for (Object item : adapter.getItems()) {
                if (item instanceof FendaTo) {
                    cars.add((FendaTo) item);
                }
            }
        }
        return cars;
    }

    private static List<String> ids(List<FendaTo> cars) {
        List<String> ids = new ArrayList<>();
        for (FendaTo car : cars) {
            ids.add(car.id);
        }
        return ids;
    }

    /** The ids of a page of all German cars as the server sorts them. */
    private static List<String> serverIds(String orderBy, int page) throws Exception {
        // An empty orderBy leaves the parameter out; e.g. serverIds("cars.price asc", 2) asks for
        // page=2&s%5Border_by%5D=cars.price+asc.
        JSONArray listings = server("/cars/search_results?cars_per_page=10&page=" + page
                + (orderBy.isEmpty() ? "" : "&" + URLEncoder.encode("s[order_by]", "UTF-8") + "=" + URLEncoder.encode(orderBy, "UTF-8")))
                .getJSONArray("listings");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < listings.length(); i++) {
            ids.add(listings.getJSONObject(i).getString("id"));
        }
        return ids;
    }

    private static JSONObject server(String path) throws Exception {
        // A plain GET via openStream; an error status makes the HTTP connection throw an
        // IOException instead of returning a body.
        try (InputStream in = new URL(System.getProperty("jaldero.server") + "/de/api/v4" + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
