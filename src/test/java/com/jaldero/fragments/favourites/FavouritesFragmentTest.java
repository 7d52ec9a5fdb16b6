/*
 * Drives MainTabActivity from launch against StubServer to check the favourites tab: bookmarks set
 * on a results row and on the details screen, one taken away, a login that hands device favourites
 * to the account, and the order of cars kept on the device. Setup initialises the Facebook SDK,
 * starts the server and fixes the country to de. forget clears the static token, email, kept cars,
 * ids and config, so each test starts logged out with no favourites. ListScreen reads the tab's
 * views and adapter ids, while serverFavourites and post reach the server over HTTP at the
 * jaldero.server system property.
 */
package com.jaldero.fragments.favourites;

import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.CarViewHolder;
import app.listing.HomeFeedAdapter;
import app.main.AppConfig;
import app.main.CountryUtil;
import app.main.FavouriteCars;
import app.util4.AppUtils2;

import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.login.LogInActivityV2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import search.FendaTo;
import stubserver.StubServer;

/**
 * From the app's start: cars bookmarked on a results row and on the details screen show in the
 * favourites tab, a bookmark tapped again takes its car away, and a login through the tab's item
 * hands the favourites kept on the device to the account on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest {

    @Before
    public void pointAtServer() {
        // what Facebook's provider does on a device; the details screen needs it
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // Started before any activity is built, so the app's first requests reach it.
        StubServer.start();
        CountryUtil.country = "de";
    }

    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
        AppUtils2.userToken = null;
        AppUtils2.email = null;
        AppUtils2.favoriteCars = null;
        // The ids become an empty list rather than null, and syncPending goes back to true, so
        // every test begins from the same favourites state.
        FavouriteCars.favouriteIds = new ArrayList();
        FavouriteCars.syncPending = true;
    }

    @Test
    public void bookmarkedCarsShowInTheFavouritesTabLoggedOutAndLoggedIn() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        settle();
        // The search button exists only once the tab's content has loaded, so both its presence
        // and its visibility are awaited.
        waitFor(() -> main.findViewById(R.id.search_button) != null && main.findViewById(R.id.search_button).isShown());
        main.findViewById(R.id.search_button).performClick();
        RecyclerView results = main.findViewById(R.id.recyclerview);
        // A CarViewHolder at position 0 means the results are bound and their rows can be tapped.
        waitFor(() -> results.findViewHolderForAdapterPosition(0) instanceof CarViewHolder);

        // the first car from its results row, the second from its details screen
        ((CarViewHolder) results.findViewHolderForAdapterPosition(0)).saveView.performClick();
        // Scrolling and settling bind row 1 before its holder is taken.
        results.scrollToPosition(1);
        settle();
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The details screen is built from the intent the row's tap recorded, as Robolectric does
        // not launch it.
        CarDetailsActivity details = Robolectric.buildActivity(CarDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        details.mainBinding.bookmarkButton.performClick();
        // The button's label switching to the bookmarked text shows that the tap took effect.
        assertEquals(details.getString(R.string.bookmarked_car), details.mainBinding.bookmarkButton.getText().toString());
        // Expected order: the results row's car first, then the details screen's car; list.ids
        // must match this order exactly.
        List<String> both = Arrays.asList(((FendaTo) ((HomeFeedAdapter) results.getAdapter()).getItems().get(0)).id, details.car.id);

        tabs.getTabAt(3).select();
        settle();
        FavouritesFragment favourites = (FavouritesFragment) find(main.getSupportFragmentManager(), FavouritesFragment.class);
        ListScreen list = new ListScreen(favourites);
        // The favourites load asynchronously after the tab is shown, so the ids are polled.
        waitFor(() -> list.ids().equals(both));
        assertEquals(View.VISIBLE, list.rows().getVisibility());
        assertEquals(View.GONE, list.empty().getVisibility());

        // a bookmark tapped again on the tab's row; the tab shows one car once it is back
        String kept = both.get(1);
        // Removes the first car, so only the details screen's car should remain.
        list.row(0).saveView.performClick();
        tabs.getTabAt(0).select();
        settle();
        // The tab is left and shown again; the wait below expects only the kept car.
        tabs.getTabAt(3).select();
        waitFor(() -> list.ids().equals(Arrays.asList(kept)));

        // log in through the tab's item with an account made on the server
        post("/account", "user[email]=fav@example.com&user[password]=secret1&user[first_name]=Fav");
        list.toolbar().getMenu().performIdentifierAction(R.id.search_action_login, 0);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LogInActivityV2.class.getName(), login.getComponent().getClassName());
        LogInActivityV2 loginScreen = Robolectric.buildActivity(LogInActivityV2.class, login).setup().get();
        // The email button brings up the form; settle lets it show before the fields are filled.
        loginScreen.findViewById(R.id.login_email_button).performClick();
        settle();
        ((EditText) loginScreen.findViewById(R.id.email_input)).setText("fav@example.com");
        ((EditText) loginScreen.findViewById(R.id.password_input)).setText("secret1");
        loginScreen.findViewById(R.id.submit_button).performClick();
        // A set token marks the login as done; only then can serverFavourites query the account.
        waitFor(() -> AppUtils2.userToken != null);
        // The device's kept car must reach the account, and nothing else may be on it.
        waitFor(() -> serverFavourites().equals(Arrays.asList(kept)));
        // The tab's menu item switching to the log-out title shows the fragment noticed the login.
        waitFor(() -> main.getString(R.string.log_out).contentEquals(favourites.menuItem.getTitle()));

        // logged in, a results row's bookmark puts its car on the account and takes it off again
        // (the kept car's row is not used: the login's list fetch may have been answered before
        // the kept car was posted, as syncFavourites calls back without waiting)
        tabs.getTabAt(1).select();
        results.scrollToPosition(0);
        waitFor(() -> results.findViewHolderForAdapterPosition(0) instanceof CarViewHolder);
        CarViewHolder row = (CarViewHolder) results.findViewHolderForAdapterPosition(0);
        // Logged in, the first tap must add the car to the account next to the kept one.
        row.saveView.performClick();
        waitFor(() -> serverFavourites().containsAll(both));
        row.saveView.performClick();
        // The second tap must take it off again, leaving only the kept car.
        waitFor(() -> serverFavourites().equals(Arrays.asList(kept)));
        tabs.getTabAt(3).select();
        // The tab must agree with the server once it is shown again.
        waitFor(() -> list.ids().equals(Arrays.asList(kept)));
    }

    /**
     * Logged out, each car kept on the device is fetched in its own country; one the server no
     * longer has is left out, and the others keep the order they were kept in.
     */
    @Test
    public void keptCarsShowInTheirOrderWithoutOnesTheServerLost() throws Exception {
        // Entries pair a country and an id; the expected list drops de/9999 and keeps the other
        // three ids, without their country, in the order given.
        AppUtils2.favoriteCars = new ArrayList(Arrays.asList("dk/1026", "de/9999", "de/1003", "dk/1025"));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        settle();
        ListScreen list = new ListScreen((FavouritesFragment) find(main.getSupportFragmentManager(), FavouritesFragment.class));
        waitFor(() -> list.ids().equals(Arrays.asList("1026", "1003", "1025")));
    }

    /** The favourites screen's views. */
    static final class ListScreen {
        /**
         * Views are looked up through requireView on each call, so a call with no fragment view
         * throws rather than returning stale views.
         */
        final FavouritesFragment fragment;

        ListScreen(FavouritesFragment fragment) {
            this.fragment = fragment;
        }

        RecyclerView rows() {
            return fragment.requireView().findViewById(R.id.favourites_list);
        }

        View empty() {
            return fragment.requireView().findViewById(R.id.favourites_empty);
        }

        androidx.appcompat.widget.Toolbar toolbar() {
            return fragment.requireView().findViewById(R.id.toolbar);
        }

        /**
         * Returns null when the position is not bound; the cast assumes a car row.
         */
        CarViewHolder row(int position) {
            return (CarViewHolder) rows().findViewHolderForAdapterPosition(position);
        }

        /**
         * Reads ids from the adapter's items rather than from the views, so rows not yet drawn are
         * still counted.
         */
        List<String> ids() {
            List<String> ids = new ArrayList<>();
            for (Object item : fragment.adapter.getItems()) {
                ids.add(((FendaTo) item).id);
            }
            return ids;
        }
    }

    /**
     * Depth-first: a fragment is checked before its children, and the first instance of the type
     * found is returned, or null.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The ids of the logged-in user's favourites as the server keeps them. */
    private static List<String> serverFavourites() {
        // Every error is wrapped in AssertionError, which needs no throws clause, so the method
        // can be used inside waitFor's lambdas.
        try (InputStream in = new URL(System.getProperty("jaldero.server") + "/de/api/v4/car_favourizations/multi_country?user_token=" + AppUtils2.userToken).openStream()) {
            JSONArray cars = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("cars");
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < cars.length(); i++) {
                ids.add(cars.getJSONObject(i).getString("id"));
            }
            return ids;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void post(String path, String form) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST carrying the form as its body.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("jaldero.server") + "/de/api/v4" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the request; anything but 200 fails the test before login is
        // tried.
        assertEquals(200, connection.getResponseCode());
    }
}
