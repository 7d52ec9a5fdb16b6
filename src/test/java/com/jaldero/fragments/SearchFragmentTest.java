package com.jaldero.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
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

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.LocationActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.search.SearchResultsFragment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The search tab's filters against the server stand-in: the search button shows the count of the
 * cars matching the filters as they are set (a postcode picked on the location screen among them), and
 * all cars when none or after a reset; from the app's
 * start, it opens the results of the filters set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SearchFragmentTest {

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
    public void brandAndPriceSetTheCountAndResetCountsAllCars() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView searchButton = activity.findViewById(R.id.search_button);

        String all = String.valueOf(count(car -> true));
        waitFor(() -> all.equals(searchButton.getText().toString()));

        // a brand: its button opens the brand's models, one is ticked and confirmed
        BrandButton audi = (BrandButton) find(activity.getWindow().getDecorView(), view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi"));
        audi.performClick();
        Dialog models = ShadowDialog.getLatestDialog();
        settle();
        find(models.getWindow().getDecorView(), view -> view instanceof CheckBox && "A4".contentEquals(((CheckBox) view).getText())).performClick();
        models.findViewById(R.id.confirm_button).performClick();
        String audiA4 = String.valueOf(count(car -> car.getString("brand").equals("Audi") && car.getString("model").equals("A4")));
        waitFor(() -> audiA4.equals(searchButton.getText().toString()));
        // the brand section names the choice
        waitFor(() -> "Audi A4".contentEquals(((TextView) ((View) find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.title_field
                && "Brand and model".contentEquals(((TextView) view).getText())).getParent()).findViewById(R.id.sub_title_field)).getText()));

        // a price range: its section is opened and a lowest price typed
        View priceSection = find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.title_field && "Price and year".contentEquals(((TextView) view).getText()));
        ((View) priceSection.getParent()).performClick();
        settle();
        TextView priceTitle = (TextView) find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.label_price_min && "Price".contentEquals(((TextView) view).getText()));
        EditText lowest = ((View) priceTitle.getParent()).findViewById(R.id.input_price_min);
        lowest.setText("12000");
        lowest.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String audiA4From12000 = String.valueOf(count(car -> car.getString("brand").equals("Audi") && car.getString("model").equals("A4") && car.getInt("price") >= 12000));
        waitFor(() -> audiA4From12000.equals(searchButton.getText().toString()));

        // reset: the toolbar's clear button, confirmed
        find(activity.getWindow().getDecorView(), view -> view.getParent() instanceof ViewGroup && view instanceof TextView
                && activity.getString(R.string.filter_clear).contentEquals(((TextView) view).getText())).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> all.equals(searchButton.getText().toString()));
    }

    @Test
    public void aPostcodePickedOnTheLocationScreenSetsTheCountToTheCarsWithin150Km() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchFragment()).commitNow();
        TextView searchButton = activity.findViewById(R.id.search_button);
        String all = String.valueOf(count(car -> true));
        waitFor(() -> all.equals(searchButton.getText().toString()));

        // the Location section is opened and its row tapped: the location screen opens
        View section = (View) find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.title_field && "Location".contentEquals(((TextView) view).getText())).getParent();
        section.performClick();
        settle();
        section = (View) find(activity.getWindow().getDecorView(), view -> view.getId() == R.id.title_field && "Location".contentEquals(((TextView) view).getText())).getParent();
        find(((View) section.getParent()).findViewById(R.id.options_list), view -> view.getId() == R.id.container).performClick();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        // a postcode is looked up and its row (below the current-location row) tapped
        location.getSearchView().setQuery("101", false);
        RecyclerView rows = location.findViewById(R.id.location_list);
        waitFor(() -> rows.getChildCount() == 2);
        View berlin = rows.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, berlin.getLeft() + 5, berlin.getTop() + 5, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, berlin.getLeft() + 5, berlin.getTop() + 5, 0));
        assertEquals(true, location.isFinishing());

        // 10115 Berlin lies at 52.532, 13.384
        String near = String.valueOf(count(car -> kmBetween(52.532, 13.384, car.getDouble("latitude"), car.getDouble("longitude")) <= 150));
        waitFor(() -> near.equals(searchButton.getText().toString()));
    }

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
        waitFor(() -> findOrNull(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi")) != null);
        find(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi")).performClick();
        Dialog models = ShadowDialog.getLatestDialog();
        settle();
        find(models.getWindow().getDecorView(), view -> view instanceof CheckBox && "A4".contentEquals(((CheckBox) view).getText())).performClick();
        models.findViewById(R.id.confirm_button).performClick();
        int audiA4 = count(car -> car.getString("brand").equals("Audi") && car.getString("model").equals("A4"));
        TextView searchButton = main.findViewById(R.id.search_button);
        waitFor(() -> String.valueOf(audiA4).equals(searchButton.getText().toString()));

        searchButton.performClick();
        settle();
        SearchResultsFragment results = (SearchResultsFragment) results(main.getSupportFragmentManager());
        assertNotNull("the search button opened no results", results);
        waitFor(() -> titles(results.getView(), new ArrayList<>()).size() == audiA4);
        for (String title : titles(results.getView(), new ArrayList<>())) {
            assertEquals(true, title.startsWith("Audi A4"));
        }
    }

    private static Fragment results(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof SearchResultsFragment && fragment.isVisible() ? fragment : results(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The titles of the car rows shown. */
    private static List<String> titles(View view, List<String> titles) {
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

    interface CarTest {
        boolean test(JSONObject car) throws Exception;
    }

    /** The server's number: the cars of its data set in Germany that pass the test. */
    private int count(CarTest test) throws Exception {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("cars.json")) {
            JSONArray cars = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            int count = 0;
            for (int i = 0; i < cars.length(); i++) {
                JSONObject car = cars.getJSONObject(i);
                if (car.getString("country").equals("de") && test.test(car)) {
                    count++;
                }
            }
            return count;
        }
    }

    private static View find(View view, Predicate<View> test) {
        View found = findOrNull(view, test);
        assertNotNull("no such view", found);
        return found;
    }

    private static View findOrNull(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findOrNull(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
