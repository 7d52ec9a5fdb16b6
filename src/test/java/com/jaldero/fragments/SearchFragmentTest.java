/*
 * Drives the search tab under Robolectric against StubServer and checks that the search button's
 * text equals a number recomputed locally by count(), which filters the German cars of the
 * cars.json resource with a predicate. Each test performs taps, typing or a location pick, then
 * polls with waitFor until the button, a section summary or the result rows match that number.
 * openLocationScreen leads from a freshly built MainTabActivity to a LocationActivity built by
 * hand from the started intent, and nearBerlin with kmBetween derives the expected set within 150
 * km. results and titles walk the fragment and view trees to read the shown result rows. Static
 * state in AppConfig, CountryUtil and RecentSearchStore is set before each test and cleared after
 * it.
 */
package com.jaldero.fragments;

import static com.jaldero.testing.Screens.find;
import static com.jaldero.testing.Screens.findOrNull;
import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.BrandButton;
import app.main.AppConfig;
import app.main.CountryUtil;
import app.solnovio.ui.LocationLookupCallback;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.LocationActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.search.SearchResultsFragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import com.criteo.publisher.model.RecentSearchStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import kotlin.jvm.internal.Ref;

import stubserver.StubServer;

/**
 * The search tab's filters against the server stand-in: the search button shows the count of the
 * cars matching the filters as they are set (a postcode picked on the location screen, its typed
 * part emphasised, or the device's position among them), and all cars when none or after a reset;
 * from the app's start, it opens the results of the filters set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SearchFragmentTest {

    /**
     * Runs before every test; the country "de" set here matches the country filter that count()
     * applies to the data set.
     */
    @Before
    public void pointAtServer() {
        StubServer.start();
        CountryUtil.country = "de";
        // launchers and search tabs of earlier tests, never destroyed, would follow country changes too
        CountryUtil.listeners.clear();
    }

    /**
     * Clears the static config so that openLocationScreen's wait for AppConfig.config != null in
     * the next test waits for a newly loaded config instead of passing at once on a leftover one.
     */
    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        // the searches run here, which my searches' rows would make the current criteria again
        RecentSearchStore.selectedSearches = null;
        CountryUtil.country = null;
    }

    @Test
    public void brandAndPriceSetTheCountAndResetCountsAllCars() throws Exception {
        // A bare FragmentActivity hosts SearchFragment alone, without the tab screen around it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView searchButton = activity.findViewById(R.id.search_button);

        // With no filters the expected text is the number of every German car.
        String all = String.valueOf(count(car -> true));
        // The count is not on the button right after commitNow, so the check is polled rather than
        // asserted once.
        waitFor(() -> all.equals(searchButton.getText().toString()));

        // a brand: its button opens the brand's models, one is ticked and confirmed
        BrandButton audi = (BrandButton) find(activity.getWindow().getDecorView(), view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi"));
        audi.performClick();
        // The brand click opens the models dialog; it is taken as the latest dialog, and settle
        // lets its list lay out before the A4 checkbox is searched for.
        Dialog models = ShadowDialog.getLatestDialog();
        settle();
        find(models.getWindow().getDecorView(), view -> view instanceof CheckBox && "A4".contentEquals(((CheckBox) view).getText())).performClick();
        models.findViewById(R.id.confirm_button).performClick();
        // The expected number applies both brand and model, because only A4 was ticked.
        String audiA4 = String.valueOf(count(car -> car.getString("brand").equals("Audi") && car.getString("model").equals("A4")));
        waitFor(() -> audiA4.equals(searchButton.getText().toString()));
        // the brand section names the choice
        waitFor(() -> "Audi A4".contentEquals(((TextView) ((View) find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.title_field
                && "Brand and model".contentEquals(((TextView) view).getText())).getParent()).findViewById(R.id.sub_title_field)).getText()));

        // a price range: its section is opened and a lowest price typed
        View priceSection = find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.title_field && "Price and year".contentEquals(((TextView) view).getText()));
        ((View) priceSection.getParent()).performClick();
        // The price inputs are looked for only after the section has been opened and the views
        // settled.
        settle();
        // The label is matched by id and text, and the input is then looked up through its parent,
        // so the input taken is the one in the same row as that label.
        TextView priceTitle = (TextView) find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.label_price_min && "Price".contentEquals(((TextView) view).getText()));
        EditText lowest = ((View) priceTitle.getParent()).findViewById(R.id.input_price_min);
        lowest.setText("12000");
        // The value is applied through the Done editor action; the test relies on this action, not
        // on setText, to trigger the recount.
        lowest.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The bound is inclusive: a car priced exactly 12000 is counted.
        String audiA4From12000 = String.valueOf(count(car -> car.getString("brand").equals("Audi") && car.getString("model").equals("A4") && car.getInt("price") >= 12000));
        waitFor(() -> audiA4From12000.equals(searchButton.getText().toString()));
        // the lowest price typed down to the first step drops the bound again
        EditText lowestAgain = ((View) find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.label_price_min
                && "Price".contentEquals(((TextView) view).getText())).getParent()).findViewById(R.id.input_price_min);
        // Typing 0 is expected to remove the lower bound, so the count goes back to the Audi A4
        // number rather than staying filtered.
        lowestAgain.setText("0");
        lowestAgain.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> audiA4.equals(searchButton.getText().toString()));

        // reset: the toolbar's clear button, confirmed
        find(activity.getWindow().getDecorView(), view -> view.getParent() instanceof ViewGroup && view instanceof TextView
                && activity.getString(R.string.filter_clear).contentEquals(((TextView) view).getText())).performClick();
        // The clear button asks for confirmation; only the positive button of that dialog resets
        // the filters and brings back the all-cars count.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> all.equals(searchButton.getText().toString()));
    }

    @Test
    public void aPostcodePickedOnTheLocationScreenShowsTheCarsWithin150Km() throws Exception {
        // The controller is kept so the test can pause and resume the main screen by hand around
        // the location screen.
        ActivityController<MainTabActivity> start = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainTabActivity main = start.get();
        // a first visit to the location screen looks up a place and goes back without a pick
        start.pause();
        // The first visit types "xyz" without submitting and goes back, so no location is picked.
        LocationActivity looked = openLocationScreen(main);
        looked.getSearchView().setQuery("xyz", false);
        settle();
        looked.getOnBackPressedDispatcher().onBackPressed();
        // the plain resume refreshes the config, which lists the filters anew; the Location row is
        // tapped again before that lands, and the location screen is up when it does
        start.resume();
        // The adapter is captured before the tap so that a later, different adapter marks that the
        // refreshed config has re-listed the filters.
        RecyclerView filters = main.findViewById(R.id.search_results);
        RecyclerView.Adapter<?> tapped = filters.getAdapter();
        // The visible row with id container is the Location option; tapping it starts the location
        // screen.
        find(main.getWindow().getDecorView(), view -> view.getId() == R.id.container && view.isShown()).performClick();
        // Pausing the main screen before building the location screen mirrors the main activity
        // going to the background.
        start.pause();
        // Robolectric records the started intent but does not launch it, so the activity is built
        // from that intent here.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> filters.getAdapter() != tapped);

        // a postcode is looked up: its row (below the current-location row) shows the typed text
        // emphasised, and is tapped
        location.getSearchView().setQuery("101", false);
        RecyclerView rows = location.findViewById(R.id.location_list);
        // Two children are the current-location row plus the single postcode match.
        waitFor(() -> rows.getChildCount() == 2);
        View berlin = rows.getChildAt(1);
        // The first TextView carrying Spanned text in the row is taken as its label.
        Spanned label = (Spanned) ((TextView) find(berlin, view -> view instanceof TextView && ((TextView) view).getText() instanceof Spanned)).getText();
        TextAppearanceSpan[] emphasis = label.getSpans(0, label.length(), TextAppearanceSpan.class);
        assertEquals(1, emphasis.length);
        // Exactly one span must cover exactly the typed text "101", so the rest of the label stays
        // unemphasised.
        assertEquals("101", label.subSequence(label.getSpanStart(emphasis[0]), label.getSpanEnd(emphasis[0])).toString());
        long now = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart, 5 px inside the row's top-left corner, tap the row
        // through the RecyclerView's touch handling instead of calling performClick.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, berlin.getLeft() + 5, berlin.getTop() + 5, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, berlin.getLeft() + 5, berlin.getTop() + 5, 0));
        // Picking a row is expected to finish the location screen straight away.
        assertEquals(true, location.isFinishing());
        start.resume();

        // the Location section names the postcode at once; the search button counts and then
        // shows the cars within 150 km of 10115 Berlin
        settle();
        // The summary is checked right after settle, before the count is awaited, so it must
        // already name the postcode.
        assertEquals("10115 Berlin, , 150 km", locationSummary(main));
        List<String> near = nearBerlin();
        TextView searchButton = main.findViewById(R.id.search_button);
        // Both the count and the summary are polled together, since either can still change while
        // the search runs.
        waitFor(() -> String.valueOf(near.size()).equals(searchButton.getText().toString()) && locationSummary(main).startsWith("10115"));
        searchButton.performClick();
        settle();
        // The results fragment may sit inside child fragment managers, hence the recursive lookup.
        SearchResultsFragment results = (SearchResultsFragment) results(main.getSupportFragmentManager());
        assertNotNull("the search button opened no results", results);
        waitFor(() -> titles(results.getView(), new ArrayList<>()).size() == near.size());
        List<String> shown = titles(results.getView(), new ArrayList<>());
        for (String car : near) {
            // Each expected "brand model" must begin some shown title; startsWith lets titles
            // carry more text after the model.
            assertEquals(car, true, shown.stream().anyMatch(title -> title.startsWith(car)));
        }

        // back on the filters, the count and the Location section keep the postcode
        main.getOnBackPressedDispatcher().onBackPressed();
        // After going back, both values are polled again to show that the pick survives the return
        // to the filters.
        settle();
        waitFor(() -> String.valueOf(near.size()).equals(searchButton.getText().toString()) && locationSummary(main).startsWith("10115"));
    }

    /**
     * Reads the sub-title beside the visible Location title through their shared parent.
     */
    private static String locationSummary(MainTabActivity main) {
        View title = findOrNull(main.getWindow().getDecorView(), view -> view.getId() == R.id.title_field && "Location".contentEquals(((TextView) view).getText()) && view.isShown());
        // An empty string instead of null when the section is not shown lets waitFor conditions
        // call startsWith and keep polling.
        return title == null ? "" : ((TextView) ((View) title.getParent()).findViewById(R.id.sub_title_field)).getText().toString();
    }

    /** A position of the device, geocoded to 10115 Berlin, sets the count to the cars around it. */
    @Test
    public void aDevicePositionSetsTheCountToTheCarsWithin150KmOfItsPostcode() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        LocationActivity location = openLocationScreen(main);
        Address address = new Address(Locale.GERMANY);
        address.setPostalCode("10115");
        address.setLocality("Berlin");
        address.setThoroughfare("Mitte");
        address.setCountryName("deutschland");
        address.setCountryCode("DE");
        // The shadowed geocoder returns this single address for any coordinates, so the position
        // below resolves to 10115 Berlin.
        shadowOf(location.locationManager.geocoder).setFromLocation(Collections.singletonList(address));
        Location position = new Location("fused");
        // The coordinates lie near the centre of nearBerlin's circle, but only the geocoded
        // address is meant to decide the search.
        position.setLatitude(52.53);
        position.setLongitude(13.38);

        // what PostcodeLocator.requestLocation hands the device's last position to
        new LocationLookupCallback(location.locationManager, new Ref.ObjectRef(), null, true).invoke(position);

        // A successful lookup finishes the location screen, as a picked row does.
        assertEquals(true, location.isFinishing());
        String near = String.valueOf(nearBerlin().size());
        TextView searchButton = main.findViewById(R.id.search_button);
        waitFor(() -> near.equals(searchButton.getText().toString()));
    }

    /** A lookup of the device's position that fails, as without a network, offers a retry. */
    @Test
    @Config(shadows = OfflineGeocoder.class)
    public void aFailedLookupOfTheDevicePositionOffersARetry() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        LocationActivity location = openLocationScreen(main);
        Location position = new Location("fused");
        position.setLatitude(52.53);
        position.setLongitude(13.38);

        // With OfflineGeocoder active, the reverse lookup inside this callback throws, so no
        // address is found.
        new LocationLookupCallback(location.locationManager, new Ref.ObjectRef(), null, true).invoke(position);

        // The retry prompt is expected to be the latest platform AlertDialog, identified by its
        // title.
        android.app.AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no retry dialog", retry);
        assertEquals(location.getString(R.string.location_retry_title), shadowOf(retry).getTitle().toString());
        // On failure the location screen stays open so the user can retry.
        assertEquals(false, location.isFinishing());
    }

    /** A geocoder whose lookups fail with an I/O error. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // Every call fails, whatever the coordinates or maxResults.
            throw new IOException("no network");
        }
    }

    /** From the start: the search tab, its Location section opened and its row tapped. */
    private static LocationActivity openLocationScreen(MainTabActivity main) throws Exception {
        // The search tab is only filled once the config has loaded, so that is awaited first.
        waitFor(() -> AppConfig.config != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View decor = main.getWindow().getDecorView();
        TextView searchButton = main.findViewById(R.id.search_button);
        // Non-empty button text shows that the first count has arrived and the filters are listed.
        waitFor(() -> searchButton.getText().length() > 0);
        Predicate<View> title = view -> view.getId() == R.id.title_field && "Location".contentEquals(((TextView) view).getText()) && view.isShown();
        waitFor(() -> findOrNull(decor, title) != null);
        ((View) find(decor, title).getParent()).performClick();
        // A Supplier re-finds the row on each call because the filter list may be rebuilt; the
        // options list is reached through the title's grandparent.
        Supplier<View> row = () -> findOrNull(((View) find(decor, title).getParent().getParent()).findViewById(R.id.options_list), view -> view.getId() == R.id.container);
        waitFor(() -> row.get() != null);
        row.get().performClick();
        // The tap is checked to have started LocationActivity before that activity is built from
        // the recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LocationActivity.class, started).setup().get();
    }

    /** The brand and model of each German car within 150 km of 10115 Berlin (52.532, 13.384). */
    private List<String> nearBerlin() throws Exception {
        // count() is reused only to walk the data set; the names are gathered by the predicate as
        // a side effect and the returned number is discarded.
        List<String> cars = new ArrayList<>();
        count(car -> {
            // The 150 km bound is inclusive, measured from the centre point named above.
            boolean near = kmBetween(52.532, 13.384, car.getDouble("latitude"), car.getDouble("longitude")) <= 150;
            if (near) {
                cars.add(car.getString("brand") + " " + car.getString("model"));
            }
            return near;
        });
        return cars;
    }

    /**
     * Great-circle distance by the haversine formula with an Earth radius of 6371 km; for example,
     * one degree of latitude gives dLat ≈ 0.01745 rad, a ≈ 7.6e-5 and about 111.2 km.
     */
    private static double kmBetween(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Test
    public void fromTheStartTheSearchButtonOpensTheResultsOfTheFilters() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View decor = main.getWindow().getDecorView();
        // The brand buttons appear only after the tab has loaded, so the Audi button is awaited
        // before it is clicked.
        waitFor(() -> findOrNull(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi")) != null);
        find(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi")).performClick();
        Dialog models = ShadowDialog.getLatestDialog();
        settle();
        find(models.getWindow().getDecorView(), view -> view instanceof CheckBox && "A4".contentEquals(((CheckBox) view).getText())).performClick();
        models.findViewById(R.id.confirm_button).performClick();
        // An int here, since it is compared with both the button text and the number of result
        // rows.
        int audiA4 = count(car -> car.getString("brand").equals("Audi") && car.getString("model").equals("A4"));
        TextView searchButton = main.findViewById(R.id.search_button);
        waitFor(() -> String.valueOf(audiA4).equals(searchButton.getText().toString()));

        searchButton.performClick();
        settle();
        SearchResultsFragment results = (SearchResultsFragment) results(main.getSupportFragmentManager());
        assertNotNull("the search button opened no results", results);
        // The rows load after the fragment appears, so their number is polled before each title is
        // checked.
        waitFor(() -> titles(results.getView(), new ArrayList<>()).size() == audiA4);
        for (String title : titles(results.getView(), new ArrayList<>())) {
            assertEquals(true, title.startsWith("Audi A4"));
        }
    }

    /**
     * Depth-first over the fragments and their child managers; returns the first visible
     * SearchResultsFragment, or null when none is found.
     */
    private static Fragment results(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // A fragment that does not match, including a hidden SearchResultsFragment, is
            // searched through its own child fragments.
            Fragment found = fragment instanceof SearchResultsFragment && fragment.isVisible() ? fragment : results(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles of the car rows shown. */
    private static List<String> titles(View view, List<String> titles) {
        // Collects the text of every car_title view in depth-first, on-screen tree order into the
        // given list, which is also returned.
        if (view.getId() == R.id.car_title) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
        return titles;
    }

    /**
     * Unlike Predicate, this allows the checked exceptions of the JSONObject getters the tests
     * call.
     */
    interface CarTest {
        boolean test(JSONObject car) throws Exception;
    }

    /** The server's number: the cars of its data set in Germany that pass the test. */
    private int count(CarTest test) throws Exception {
        // The resource is read afresh on each call and closed by try-with-resources.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("cars.json")) {
            JSONArray cars = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            int count = 0;
            for (int i = 0; i < cars.length(); i++) {
                JSONObject car = cars.getJSONObject(i);
                // The country check runs first and short-circuits, so the test, and nearBerlin's
                // collecting side effect, only ever see German cars.
                if (car.getString("country").equals("de") && test.test(car)) {
                    count++;
                }
            }
            return count;
        }
    }
}
