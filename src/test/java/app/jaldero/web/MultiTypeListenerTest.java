/*
 * Launches MainTabActivity with VIEW links and waits, through waitFor and settle, for the car
 * screen or results list the link leads to. CountryUtil, RecentSearchStore and AppConfig keep
 * their state in static fields that outlive a test, so pointAtServer, forget and restarted reset
 * them. restarted also mimics a new process partway through one test. Each car-link test checks
 * that the link is acted on only once: it lets the looper settle for a second and then asserts
 * that no further activity was started.
 */
package app.jaldero.web;

import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.main.AppConfig;
import app.main.CountryUtil;
import app.main.ViewPagerListener;

import com.criteo.publisher.model.RecentSearchStore;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.CarDetailsActivity;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.search.SearchResultsFragment;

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
 * The app started with a link to one of the sites (its VIEW filter): the server's parse_url tells
 * a car's page from a search's, and the app opens that car, in the link's market, or that search.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeListenerTest {

    @Before
    public void pointAtServer() {
        // Started before any activity is built, so the requests the link causes have a server to
        // reach.
        StubServer.start();
        CountryUtil.country = "de";
        // Emptied so that listeners registered by earlier tests' activities cannot react to this
        // test's country changes.
        CountryUtil.listeners.clear();
        RecentSearchStore.selectedSearches = null;
        RecentSearchStore.listeners.clear();
    }

    @After
    public void forget() {
        CountryUtil.country = null;
        // the launchers started here are not destroyed, so they would still hear country changes
        CountryUtil.listeners.clear();
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        RecentSearchStore.selectedSearches = null;
        // the launchers started here stay registered for country changes; later tests start none
        CountryUtil.listeners.clear();
    }

    @Test
    public void aDanishCarLinkOpensThatCarInDenmarkOnce() throws Exception {
        // what Facebook's provider in the manifest does on a device; the details screen needs it
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        MainTabActivity main = start("https://www.jaldero.dk/cars/1025");
        Intent[] opened = new Intent[1];
        // The one-element array carries the started intent out of the lambda, which may only
        // capture effectively final locals; the wait ends once the activity has recorded a start.
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CarDetailsActivity.class.getName(), opened[0].getComponent().getClassName());
        // The link's market has replaced the "de" set in pointAtServer.
        assertEquals("dk", CountryUtil.getCountry());
        CarDetailsActivity details = Robolectric.buildActivity(CarDetailsActivity.class, opened[0]).setup().get();
        // Waits for mainBinding before reading car, which must carry the link's id.
        waitFor(() -> details.mainBinding != null);
        assertEquals("1025", details.car.id);

        // a later change of market parses the link no more
        CountryUtil.updateCountry("de");
        // No ViewPagerListener may remain registered, so nothing left over from the link start can
        // handle the link again.
        for (Object listener : CountryUtil.listeners) {
            assertFalse(listener instanceof ViewPagerListener);
        }
        // About a second of settling gives any late reaction to the country change time to start
        // an activity; the null check below then proves none was started.
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(20);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aBrandsSearchLinkShowsThatBrandsCars() throws Exception {
        // %5B and %5D are encoded square brackets, so the query is s[brand]=Audi.
        MainTabActivity main = start("https://www.jaldero.de/cars?s%5Bbrand%5D=Audi");
        SearchResultsFragment[] results = new SearchResultsFragment[1];
        // Waits until a visible results fragment exists and its adapter holds items.
        waitFor(() -> (results[0] = (SearchResultsFragment) find(main.getSupportFragmentManager())) != null
                && results[0].resultsAdapter != null && !results[0].resultsAdapter.getItems().isEmpty());
        int cars = 0;
        // Only FendaTo items are cars and other list entries are skipped; each headline, which
        // also serves as the failure message, must start with the brand.
        for (Object item : results[0].resultsAdapter.getItems()) {
            if (item instanceof FendaTo) {
                assertTrue(((FendaTo) item).headline, ((FendaTo) item).headline.startsWith("Audi"));
                cars++;
            }
        }
        assertEquals(2, cars);
    }

    @Test
    public void germanLinksOpenTheirMarketsCarsWithADanishSearchInMySearches() throws Exception {
        // a search in Danmark (the search tab's Search), kept in my searches, whose rows bind at the start
        CountryUtil.country = "dk";
        // A plain MAIN start with no link, so the app shows its own Danish search.
        MainTabActivity danish = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) danish.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> danish.findViewById(R.id.search_button) != null && danish.findViewById(R.id.search_button).isShown());
        danish.findViewById(R.id.search_button).performClick();
        // Pressing search keeps that search, which leaves exactly one stored selected search.
        waitFor(() -> RecentSearchStore.getSelectedSearches().size() == 1);

        // started with a search link: the German Opel, not the Danish one, in the link's market
        restarted();
        MainTabActivity main = start("https://www.jaldero.de/cars?s%5Bbrand%5D=Opel");
        SearchResultsFragment[] results = new SearchResultsFragment[1];
        waitFor(() -> (results[0] = (SearchResultsFragment) find(main.getSupportFragmentManager())) != null
                && results[0].resultsAdapter != null && !results[0].resultsAdapter.getItems().isEmpty());
        // Every car row must be car 1042 from the German market, which shows the kept Danish
        // search did not leak into the link's results.
        for (Object item : results[0].resultsAdapter.getItems()) {
            if (item instanceof FendaTo) {
                assertEquals("1042", ((FendaTo) item).id);
            }
        }
        assertEquals("de", CountryUtil.getCountry());

        // started in Danmark again, with a car link: that car, once, in the link's market
        restarted();
        // Set after restarted so that the stored market is Danish when the German car link
        // arrives.
        CountryUtil.country = "dk";
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        MainTabActivity car = start("https://www.jaldero.de/cars/1013");
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(car).getNextStartedActivity()) != null);
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(20);
        }
        // The link caused only one start, and the link's market "de" won over the stored "dk".
        assertNull(shadowOf(car).getNextStartedActivity());
        assertEquals("de", CountryUtil.getCountry());
        assertEquals("1013", Robolectric.buildActivity(CarDetailsActivity.class, opened[0]).setup().get().car.id);
    }

    /** What a new process knows: only what the app stored (the market, the kept searches). */
    private static void restarted() {
        // Clears listeners and in-memory copies but leaves CountryUtil.country as it is, just as a
        // stored market would survive a restart.
        CountryUtil.listeners.clear();
        RecentSearchStore.listeners.clear();
        RecentSearchStore.selectedSearches = null;
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
    }

    /**
     * setup() takes the activity through create, start and resume, with the VIEW intent carrying
     * the parsed link.
     */
    private static MainTabActivity start(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    /**
     * Searches depth-first through each fragment's child fragment manager and returns the first
     * visible SearchResultsFragment, or null so that waitFor keeps polling.
     */
    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SearchResultsFragment && fragment.isVisible()) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
