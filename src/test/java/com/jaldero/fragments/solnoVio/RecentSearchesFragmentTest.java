/*
 * Drives the app's main activity under Robolectric against a local stub server to check the
 * my-searches tab from start to finish. Each test builds MainTabActivity and runs a search through
 * the search helper, which picks a brand and model. It then inspects the my-searches RecyclerView,
 * the visible SearchResultsFragment and, for agents, the server's agent list fetched over HTTP.
 * The state lives in static fields of RecentSearchStore, AppConfig, TokenRepository, AppUtils2,
 * SelectedCarHolder and CountryUtil. So the @Before and @After methods reset them, and restarted()
 * clears what a new process would not hold. The agent tests call playServicesInstalled() and a
 * token refresh before any activity starts.
 */
package com.jaldero.fragments.solnoVio;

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
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.BrandButton;
import app.main.AppConfig;
import app.main.CountryUtil;

import com.criteo.publisher.model.RecentSearchStore;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.search.SearchResultsFragment;
import com.jaldero.lib.firebase.AUFirebaseInstanceIDService;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.searchagent.TokenRepository;
import billing.SelectedCarHolder;
import search.SearchSession;
import app.util4.AppUtils2;
import stubserver.StubServer;

/**
 * My searches, from the app's start: the searches run from the search tab show newest first, a row
 * opens its own results, a long press removes it, Clear removes all. A search saved as an agent (the
 * results' save button, the filters' switch) is kept on the server, badged after a restart, opened
 * by a push and unsubscribed by a long press.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RecentSearchesFragmentTest {

    /**
     * Runs before each test. It starts the stub server so the app's requests reach it, and fixes
     * the country to "de" so the searches and the agent query share one country path. Nulling the
     * selected searches makes the store load its list again instead of keeping a previous test's
     * copy.
     */
    @Before
    public void pointAtServer() {
        StubServer.start();
        CountryUtil.country = "de";
        RecentSearchStore.selectedSearches = null;
        // the tabs of earlier tests' launchers, never destroyed, would follow the searches kept here too
        RecentSearchStore.listeners.clear();
        // CountryUtil's listeners are dropped as well, so callbacks registered by earlier tests'
        // activities do not run during this one.
        CountryUtil.listeners.clear();
    }

    /**
     * After each test, every static a test may have filled is reset, so the next test starts
     * without this one's config, criteria, country, device token, agents or selected car.
     * searchAgents gets a fresh empty list rather than null.
     */
    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
        RecentSearchStore.selectedSearches = null;
        AppUtils2.deviceToken = null;
        TokenRepository.searchAgents = new ArrayList();
        SelectedCarHolder.criteria = null;
        SelectedCarHolder.query = null;
        SelectedCarHolder.selectedAuthToken = null;
    }

    /**
     * Covers the plain flow with no agent: two searches, newest first, a row opening its own
     * results, a long-press removal and Clear.
     */
    @Test
    public void searchesRunShowNewestFirstOpenTheirResultsAndAreRemoved() throws Exception {
        // With ACTION_MAIN and setup(), the activity is created, started and resumed the way a
        // launcher start would do it.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 2 holds my searches and tab 1 the search screen, as the later lookups of
        // my_search_list and of the brand buttons show. My searches is opened and settled once
        // before the first search runs.
        tabs.getTabAt(2).select();
        settle();
        tabs.getTabAt(1).select();
        search(main, "Audi", "A4");
        // Back from the Audi results returns to the search screen. Tapping its filter-clear text
        // and confirming resets the criteria, so the next search holds BMW 3 Series alone rather
        // than adding to Audi A4.
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();
        find(main.getWindow().getDecorView(), view -> view instanceof TextView && main.getString(R.string.filter_clear).contentEquals(((TextView) view).getText())).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        search(main, "BMW", "3 Series");

        tabs.getTabAt(2).select();
        settle();
        RecyclerView list = main.findViewById(R.id.my_search_list);
        // Rows bind asynchronously, so the test waits for both. Newest first puts BMW at index 0
        // and Audi at 1. startsWith allows the title to carry more text after the brand and model.
        waitFor(() -> rowTitles(list).size() == 2);
        List<String> rows = rowTitles(list);
        assertEquals(true, rows.get(0).startsWith("BMW 3 Series"));
        assertEquals(true, rows.get(1).startsWith("Audi A4"));

        // the older row opens its own results, not the current criteria's
        row(list, 1).performClick();
        settle();
        // visibleResults walks nested fragment managers for a SearchResultsFragment that is both
        // visible and resumed, and returns null if there is none.
        SearchResultsFragment results = (SearchResultsFragment) visibleResults(main.getSupportFragmentManager());
        assertNotNull("the row opened no results", results);
        // Every search against the stub data yields two cars. The loop then requires each one to
        // be an Audi A4, which fails if the row opened the current BMW criteria.
        waitFor(() -> carTitles(results.getView(), new ArrayList<>()).size() == 2);
        for (String title : carTitles(results.getView(), new ArrayList<>())) {
            assertEquals(true, title.startsWith("Audi A4"));
        }
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();

        // a long press, confirmed, removes that row
        RecyclerView shown = main.findViewById(R.id.my_search_list);
        waitFor(() -> rowTitles(shown).size() == 2);
        // Row 0 is the newer BMW search. After the confirm dialog's positive button, only the Audi
        // row should remain.
        row(shown, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, rowTitles(shown).size());

        // Clear, remove all: the empty view
        Toolbar toolbar = (Toolbar) find(main.getWindow().getDecorView(), view -> view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(R.id.nav_clear) != null && view.isShown());
        toolbar.getMenu().performIdentifierAction(R.id.nav_clear, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, rowTitles(shown).size());
        // The empty state is checked through the shown text1 view: its parent must be VISIBLE.
        assertEquals(View.VISIBLE, ((View) find(main.getWindow().getDecorView(), view -> view.getId() == R.id.text1 && view.isShown()).getParent()).getVisibility());
    }

    /**
     * Covers an agent from start to finish: saved from the results, kept by the server, badged
     * after a restart, opened by a push, then unsubscribed.
     */
    @Test
    public void aSearchSavedAsAnAgentIsBadgedAfterARestartOpenedByAPushAndUnsubscribed() throws Exception {
        // Play services must report available before the messaging service runs. The token refresh
        // then stores the device token that the app sends and that agent() uses to query the
        // server.
        playServicesInstalled();
        // the system starts the messaging service with the install's token
        Robolectric.buildService(AUFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String deviceToken = AppUtils2.getDeviceToken();
        assertNotNull("the messaging service kept no token", deviceToken);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        search(main, "Audi", "A4");

        // the results' save button, confirmed: the server keeps a push agent of the search
        View save = visibleResults(main.getSupportFragmentManager()).getView().findViewById(R.id.add_button);
        save.performClick();
        settle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs both sides: the server lists an Audi agent for this token, and the local
        // store holds at least one agent.
        waitFor(() -> agent(deviceToken, "Audi") != null && !RecentSearchStore.getSearchAgents().isEmpty());
        JSONObject agent = agent(deviceToken, "Audi");
        assertEquals("Subscriptions::PushSubscription", agent.getString("type"));

        // a restart: the agents are loaded at the start, my searches badges the agent's row (its new car)
        restarted();
        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        RecyclerView list = again.findViewById(R.id.my_search_list);
        waitFor(() -> badged(list).size() == 1);
        // and its tab, once another is chosen
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(0).select();
        settle();
        // A non-null custom view on tab 2, checked after tab 0 is chosen, is the tab's badge.
        assertNotNull(((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(2).getCustomView());

        // a push, as the launcher gets it: the agent's new cars open in my searches
        restarted();
        MainTabActivity pushed = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra(MainTabActivity.EXTRA_SEARCH_AGENT_TOKEN, agent.getString("token"))).setup().get();
        waitFor(() -> visibleResults(pushed.getSupportFragmentManager()) != null && carTitles(visibleResults(pushed.getSupportFragmentManager()).getView(), new ArrayList<>()).size() == 1);
        assertEquals(2, pushed.viewPager.getCurrentItem());
        assertEquals(true, carTitles(visibleResults(pushed.getSupportFragmentManager()).getView(), new ArrayList<>()).get(0).startsWith("Audi A4"));
        pushed.getOnBackPressedDispatcher().onBackPressed();
        settle();

        // a long press, confirmed: the server drops the agent
        RecyclerView shown = pushed.findViewById(R.id.my_search_list);
        // The wait lasts until every stored search has a bound row. agentRow() returns an index
        // into the store that is used as an adapter position, and row() fails on a position with
        // no view holder.
        waitFor(() -> rowTitles(shown).size() == RecentSearchStore.getRecentSearches().size());
        row(shown, agentRow()).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed long press must make the server stop listing the Audi agent for this
        // device.
        waitFor(() -> agent(deviceToken, "Audi") == null);
    }

    /**
     * Turns on the first shown switch on the search tab before searching. The BMW search must then
     * appear on the server as a push agent for this device.
     */
    @Test
    public void theFiltersNotificationSwitchSavesTheSearchAsAnAgent() throws Exception {
        playServicesInstalled();
        Robolectric.buildService(AUFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String deviceToken = AppUtils2.getDeviceToken();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        find(main.getWindow().getDecorView(), view -> view instanceof SwitchCompat && view.isShown()).performClick();
        search(main, "BMW", "3 Series");
        waitFor(() -> agent(deviceToken, "BMW") != null);
        assertEquals("Subscriptions::PushSubscription", agent(deviceToken, "BMW").getString("type"));
    }

    /** The position of the kept agent among my searches. */
    private static int agentRow() {
        List<SearchSession> searches = RecentSearchStore.getRecentSearches();
        for (int i = 0; i < searches.size(); i++) {
            if (searches.get(i).hasPushToken()) {
                return i;
            }
        }
        throw new AssertionError("no agent kept");
    }

    /** What a new process knows: only what the app stored. */
    private static void restarted() {
        AppUtils2.deviceToken = null;
        TokenRepository.searchAgents = new ArrayList();
        RecentSearchStore.selectedSearches = null;
    }

    /**
     * The test host's package manager holds Google Play services, signed with the first key the
     * library accepts, as on a device, and the Play Store beside them, signed alike.
     */
    private static void playServicesInstalled() throws Exception {
        // Reads a static array through reflection from the Play services library. It calls the
        // declared method on the array's first element to get the signature bytes, and both
        // packages are given the same signature.
        Field keys = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        keys.setAccessible(true);
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Both packages are given the library's own version code and an enabled
            // ApplicationInfo. With those, the availability check below must return 0,
            // ConnectionResult.SUCCESS.
            info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[]{new Signature((byte[]) bytes.invoke(((Object[]) keys.get(null))[0]))};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        assertEquals(0, GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication()));
    }

    /** The server's search agent of this device for the brand, or null. */
    private static JSONObject agent(String deviceToken, String brand) {
        try (InputStream in = new URL(System.getProperty(StubServer.SETTING) + "/de/api/v3/search_agents?device_os=android&device_token=" + deviceToken).openStream()) {
            JSONArray agents = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < agents.length(); i++) {
                if (agents.getJSONObject(i).getJSONObject("params").toString().contains("\"" + brand + "\"")) {
                    return agents.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Picks the brand's model on the search tab and presses search. */
    private static void search(MainTabActivity main, String brand, String model) throws Exception {
        View decor = main.getWindow().getDecorView();
        waitFor(() -> findOrNull(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals(brand) && view.isShown()) != null);
        find(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals(brand) && view.isShown()).performClick();
        Dialog models = ShadowDialog.getLatestDialog();
        settle();
        find(models.getWindow().getDecorView(), view -> view instanceof CheckBox && model.contentEquals(((CheckBox) view).getText())).performClick();
        models.findViewById(R.id.confirm_button).performClick();
        TextView searchButton = (TextView) find(decor, view -> view.getId() == R.id.search_button && view.isShown());
        waitFor(() -> "2".equals(searchButton.getText().toString()));
        searchButton.performClick();
        settle();
        waitFor(() -> visibleResults(main.getSupportFragmentManager()) != null && carTitles(visibleResults(main.getSupportFragmentManager()).getView(), new ArrayList<>()).size() == 2);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so
     * calling this on an unbound row throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles of the rows whose agent badge shows. */
    private static List<String> badged(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View badge = list.getChildAt(i).findViewById(R.id.search_agent_badge);
            if (badge != null && badge.getVisibility() == View.VISIBLE) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.compact_value)).getText().toString());
            }
        }
        return titles;
    }

    /**
     * Reads the compact_value text of each attached row and skips children without that view.
     */
    private static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.compact_value);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * A depth-first search: a fragment is returned only if it is a SearchResultsFragment that is
     * both visible and resumed. Any other fragment is searched through its child manager.
     */
    private static Fragment visibleResults(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof SearchResultsFragment && fragment.isVisible() && fragment.isResumed() ? fragment : visibleResults(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Walks the view tree recursively and appends the text of every car_title view to the list it
     * is given. Callers pass a new list each time, so counts never build up across calls.
     */
    private static List<String> carTitles(View view, List<String> titles) {
        if (view.getId() == R.id.car_title) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                carTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
        return titles;
    }
}
