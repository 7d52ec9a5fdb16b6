/*
 * Runs the car details screen against StubServer and compares what it shows with the server's own
 * answers, fetched over OkHttp through the same ApiClient URLs. Setup starts the server, sets the
 * country and loads the app config, and teardown clears the static holders, config and rate state
 * that the tests and the screens they open write. One test walks from the search tab through a
 * car's details to its map and advert pages, one repeats six searches to bring up the rate prompt
 * in the gallery, and two check how the screen gets its car and updates the recently viewed list.
 */
package com.jaldero.activity;

import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.fragments.search.SearchResultsFragment;
import com.jaldero.lib.AppDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fendato.TextFormatter;
import app.listing.CarViewHolder;
import app.main.AppConfig;
import app.main.AppRateState;
import app.main.CountryUtil;
import app.support.ApiClient;
import billing.SelectedCarHolder;
import search.FendaTo;
import search.SearchFilter;
import stubserver.StubServer;
import ui.binding.ListPagerBinding;

/**
 * A car opened from the search results, against the server stand-in: the details screen shows
 * the server's headline, price and rating, and its advert button opens the advert's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetailsActivityTest {

    @Before
    public void pointAtServer() throws Exception {
        // what Facebook's provider in the manifest does when the app starts on a device
        // (Robolectric starts no providers)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // The server must be up before the config is fetched below and before any screen sends its
        // requests.
        StubServer.start();
        CountryUtil.country = "de";
        // the config the app loads at its start
        AppConfig.config = new JSONObject(get(ApiClient.buildRequest("/app_config_v3", "de", null).toString()));
    }

    /**
     * Every field reset here is static, so leaving one set would carry a car, a country or a
     * config into the next test.
     */
    @After
    public void forget() {
        SelectedCarHolder.car = null;
        SelectedCarHolder.advert = null;
        SelectedCarHolder.recentlyViewed = null;
        // The rate state is a single INSTANCE shared by all tests, so it goes back to its defaults
        // after each one.
        AppRateState.INSTANCE.resetDefaults();
        CountryUtil.country = null;
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
    }

    @Test
    public void carFromTheResultsShowsTheServersDataAndOpensItsAdvert() throws Exception {
        // from the app's start: the search tab, its search button, the first car of the results
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // settle lets the tab switch finish; waitFor then polls until the search button exists and
        // is on screen.
        settle();
        waitFor(() -> main.findViewById(R.id.search_button) != null && main.findViewById(R.id.search_button).isShown());
        main.findViewById(R.id.search_button).performClick();
        RecyclerView results = main.findViewById(R.id.recyclerview);
        // Position 0 is polled until it holds a CarViewHolder, which is there only once the
        // results have been bound, rather than for any holder at all.
        waitFor(() -> results.findViewHolderForAdapterPosition(0) instanceof CarViewHolder);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Under Robolectric the row's tap only records the started intent, so the details screen
        // is built from that intent by hand.
        Intent row = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), row.getComponent().getClassName());
        CarDetailsActivity activity = Robolectric.buildActivity(CarDetailsActivity.class, row).setup().get();
        settle();

        // The expected values come from the server's answer for the same id, not from the car the
        // screen holds, so a mistake in how the screen reads its data shows up as a mismatch.
        FendaTo car = serverCar(activity.car.id);

        // the headline (brand and model) with the variant once; no text reads "null"
        assertEquals(car.headline + " " + car.variant, activity.mainBinding.titleText.getText().toString());
        // texts walks the whole decor view, so every shown TextView is checked for a literal
        // "null", not only the bound fields.
        for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            assertFalse(text, text.contains("null"));
        }
        assertEquals(car.getPriceText(), activity.mainBinding.priceText.getText().toString());
        // The rating label is looked up by name: for example, a rating of 3 reads the string
        // resource rating_3, which the screen shows upper-cased in the default locale.
        String rating = activity.getString(activity.getResources().getIdentifier("rating_" + car.rating, "string", activity.getPackageName()));
        assertEquals(rating.toUpperCase(Locale.getDefault()), activity.mainBinding.ratingText.getText().toString());
        // the gallery pages through the car's images, the price history and the similar cars come
        // from their own requests
        assertTrue(activity.galleryAdapter.getCount() > car.locationInfo.images.size());
        // K is cast to LineChart; its data stays null until the price history has arrived, which
        // is why the test waits for it.
        waitFor(() -> ((LineChart) activity.pricePresenter.K).getData() != null);
        TwoWayView similar = (TwoWayView) ListPagerBinding.bindList(activity.binding.similarCarsSection.root).contentView;
        waitFor(() -> similar.getChildCount() > 0);

        // its location opens the map: the car's marker, titled as the car, and the camera on it
        activity.mainBinding.locationText.performClick();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> ready[0] = googleMap);
        // The test relies on getMapAsync having run its callback before it returns here; if it has
        // not, ready[0] is null and the next line throws.
        GoogleMap map = ready[0];
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals(car.getDisplayTitle(), marker.getTitle());
        // Only the latitude is compared, parsed from the car's string field, with a tolerance of
        // 1e-9 degrees.
        assertEquals(Double.parseDouble(car.latitude), marker.getPosition().latitude, 1e-9);
        // assertSame requires the camera target to be the marker's own LatLng object, not just an
        // equal one.
        assertSame(marker.getPosition(), map.getCameraTarget());

        activity.mainBinding.ctaLayout.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), opened.getComponent().getClassName());
        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class, opened).setup().get();
        WebView page = advert.findViewById(R.id.webview);
        SearchFilter shown = car.highlightedAdvert;
        // The page address is the advert's subtitle with the main button's ref appended after "&",
        // so the subtitle must already carry a query string: "…/7?src=app" becomes
        // "…/7?src=app&ref=android-app-car-details-main-cta".
        assertEquals(shown.subtitle + "&ref=android-app-car-details-main-cta", shadowOf(page).getLastLoadedUrl());
        // the advert's page and its contact bar load; the bar's link, opened on the contact
        // screen, loads the seller's contact page with a link to call
        assertTrue(get(shadowOf(page).getLastLoadedUrl()).contains(car.headline));
        String bar = get(shadowOf((WebView) advert.findViewById(R.id.c_webview)).getLastLoadedUrl());
        String contact = bar.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        assertTrue(get(contact).contains("href=\"tel:"));
    }

    @Test
    public void afterSixSearchesTheGalleryEndsWithTheRatePromptWhoseButtonsDoWhatTheySay() throws Exception {
        AppRateState rate = AppRateState.INSTANCE;
        rate.resetDefaults();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView results = null;
        // There are six searches in all, each after a back press from the previous results, which
        // brings the search button back. results ends up as the list of the sixth search.
        for (int search = 0; search < 6; search++) {
            if (search > 0) {
                main.getOnBackPressedDispatcher().onBackPressed();
            }
            settle();
            waitFor(() -> main.findViewById(R.id.search_button) != null && main.findViewById(R.id.search_button).isShown());
            main.findViewById(R.id.search_button).performClick();
            // resultsList is called again on every poll, since the visible results fragment can
            // change from one search to the next.
            waitFor(() -> resultsList(main.getSupportFragmentManager()) != null
                    && resultsList(main.getSupportFragmentManager()).findViewHolderForAdapterPosition(0) instanceof CarViewHolder);
            results = resultsList(main.getSupportFragmentManager());
        }

        // a car: its gallery's page after the pictures is the prompt; "No, thanks" stores never
        // again, and the car opened next has no prompt
        CarDetailsActivity first = open(main, results);
        ViewPager gallery = first.viewPager;
        // Page index images.size() is the first page after the pictures: with three images on
        // pages 0 to 2, the prompt is on page 3.
        gallery.setCurrentItem(first.car.locationInfo.images.size());
        settle();
        View prompt = first.galleryAdapter.footerView;
        // The footer must be a direct child of the pager, which shows the prompt really is one of
        // the gallery's pages.
        assertSame(gallery, prompt.getParent());
        prompt.findViewById(R.id.btn_prev).performClick();
        assertEquals(first.getString(R.string.rate_prompt_thanks), ((TextView) prompt.findViewById(R.id.tv_index)).getText().toString());
        assertEquals(Boolean.TRUE, AppRateState.readPref("app_rate_should_not_show_again"));
        // A null footerView means the gallery of the next details screen has no prompt page at
        // all.
        assertNull(open(main, results).galleryAdapter.footerView);

        // a day after first use the prompt is due without searches: "Rate", then "Rate" opens the
        // store's page and the prompt is not shown again
        rate.resetDefaults();
        // firstUseDate is set 25 hours before now, that is 25 * 3600 * 1000 = 90,000,000 ms, which
        // is one hour more than a day.
        rate.firstUseDate = new Date(System.currentTimeMillis() - 25 * 3600 * 1000L);
        CarDetailsActivity next = open(main, results);
        prompt = next.galleryAdapter.footerView;
        prompt.findViewById(R.id.btn_next).performClick();
        // The same button is clicked twice: the first "Rate" moves the prompt on, and the second
        // opens the store.
        prompt.findViewById(R.id.btn_next).performClick();
        Intent store = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getData().getScheme().endsWith("market"));
        assertEquals(Boolean.TRUE, AppRateState.readPref("app_rate_should_not_show_again"));
        assertNull(open(main, results).galleryAdapter.footerView);
    }

    /** The list of the results screen shown. */
    private static RecyclerView resultsList(FragmentManager manager) {
        // The search is depth first over fragments and their child fragments. The first visible
        // SearchResultsFragment is returned, while a hidden one is searched inside instead.
        for (Fragment fragment : manager.getFragments()) {
            RecyclerView found = fragment instanceof SearchResultsFragment && fragment.isVisible()
                    ? fragment.getView().findViewById(R.id.recyclerview) : resultsList(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The details of the first car of the results, as its row's tap opens them. */
    private static CarDetailsActivity open(MainTabActivity main, RecyclerView results) {
        // Each call taps the first row again and builds a fresh details screen, so each screen
        // reads the rate state as it is at that moment.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        CarDetailsActivity activity = Robolectric.buildActivity(CarDetailsActivity.class, details).setup().get();
        settle();
        return activity;
    }

    @Test
    public void storedCarIdIsFetchedFromTheServer() throws Exception {
        FendaTo car = firstResult();
        // The activity below is built with no intent and no car in the holder, so this stored id
        // is where it gets its car from.
        AppDelegate.context.getSharedPreferences("com.jaldero.app", 0).edit().putString("selectedCarID", car.id).commit();

        CarDetailsActivity activity = Robolectric.buildActivity(CarDetailsActivity.class).setup().get();

        // The car arrives through a request, so the test polls until the screen has set
        // mainBinding.
        waitFor(() -> activity.mainBinding != null);
        assertEquals(car.id, activity.car.id);
        assertTrue(activity.mainBinding.titleText.getText().toString().startsWith(car.headline));
        // the id is used once
        assertNull(AppDelegate.context.getSharedPreferences("com.jaldero.app", 0).getString("selectedCarID", null));
    }

    @Test
    public void viewedCarMovesToTheFrontOfFiftyRecentCars() throws Exception {
        FendaTo car = firstResult();
        ArrayList<String> recent = new ArrayList<>();
        // This builds 49 filler ids, "9" + i as string concatenation (i = 0 gives 90_de, i = 48
        // gives 948_de), then puts the car's own id last, making exactly fifty.
        for (int i = 0; i < 49; i++) {
            recent.add("9" + i + "_de");
        }
        recent.add(car.id + "_de");
        SelectedCarHolder.recentlyViewed = recent;
        SelectedCarHolder.car = car;

        Robolectric.buildActivity(CarDetailsActivity.class).setup();
        settle();

        assertEquals(50, SelectedCarHolder.recentlyViewed.size());
        assertEquals(car.id + "_de", SelectedCarHolder.recentlyViewed.get(0));
        // Moving the car from index 49 to 0 shifts every filler down by one, so 948_de lands at
        // index 49 and the list stays at fifty with nothing dropped.
        assertEquals("948_de", SelectedCarHolder.recentlyViewed.get(49));
    }

    /** The first car of the first page of search results, read the way the results screen reads it. */
    private static FendaTo firstResult() throws Exception {
        String url = ApiClient.buildRequest("/cars/search_results", "de", null).toString();
        // parseListings returns a raw list, so the cast below throws if the first item is not a
        // FendaTo.
        ArrayList listings = TextFormatter.parseListings(new JSONObject(get(url)));
        assertTrue(listings.size() > 0);
        FendaTo car = (FendaTo) listings.get(0);
        assertNotNull(car.id);
        return car;
    }

    /** The car as the server answers for its id. */
    private static FendaTo serverCar(String id) throws Exception {
        String url = ApiClient.buildRequest("/cars/" + id, "de", null).toString();
        // The server wraps the car in a "car" object.
        return TextFormatter.parseCar(new JSONObject(get(url)).getJSONObject("car"));
    }

    private static String get(String url) throws Exception {
        // A new OkHttpClient is made for every call, try-with-resources closes the response, and
        // any status other than 200 fails with the URL as the message.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().string();
        }
    }

    /** The texts of the text views shown. */
    private static List<String> texts(View view, List<String> texts) {
        // Only shown text views count, so a hidden one holding "null" does not fail the test; one
        // list is filled through the recursion and returned.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop condition checks instanceof first, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
