package com.jaldero.fragments.solnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.BrandButton;
import app.main.AppConfig;
import app.main.CountryUtil;

import com.criteo.publisher.model.RecentSearchStore;
import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.search.SearchResultsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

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
 * My searches, from the app's start: the searches run from the search tab show newest first, a row
 * opens its own results, a long press removes it, Clear removes all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RecentSearchesFragmentTest {

    @Before
    public void pointAtServer() {
        StubServer.start();
        CountryUtil.country = "de";
        RecentSearchStore.selectedSearches = null;
        // the tabs of earlier tests' launchers, never destroyed, would follow the searches kept here too
        RecentSearchStore.listeners.clear();
        CountryUtil.listeners.clear();
    }

    @After
    public void forget() {
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
        RecentSearchStore.selectedSearches = null;
    }

    @Test
    public void searchesRunShowNewestFirstOpenTheirResultsAndAreRemoved() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        settle();
        tabs.getTabAt(1).select();
        search(main, "Audi", "A4");
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();
        find(main.getWindow().getDecorView(), view -> view instanceof TextView && main.getString(R.string.filter_clear).contentEquals(((TextView) view).getText())).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        search(main, "BMW", "3 Series");

        tabs.getTabAt(2).select();
        settle();
        RecyclerView list = main.findViewById(R.id.my_search_list);
        waitFor(() -> rowTitles(list).size() == 2);
        List<String> rows = rowTitles(list);
        assertEquals(true, rows.get(0).startsWith("BMW 3 Series"));
        assertEquals(true, rows.get(1).startsWith("Audi A4"));

        // the older row opens its own results, not the current criteria's
        row(list, 1).performClick();
        settle();
        SearchResultsFragment results = (SearchResultsFragment) visibleResults(main.getSupportFragmentManager());
        assertNotNull("the row opened no results", results);
        waitFor(() -> carTitles(results.getView(), new ArrayList<>()).size() == 2);
        for (String title : carTitles(results.getView(), new ArrayList<>())) {
            assertEquals(true, title.startsWith("Audi A4"));
        }
        main.getOnBackPressedDispatcher().onBackPressed();
        settle();

        // a long press, confirmed, removes that row
        RecyclerView shown = main.findViewById(R.id.my_search_list);
        waitFor(() -> rowTitles(shown).size() == 2);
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
        assertEquals(View.VISIBLE, ((View) find(main.getWindow().getDecorView(), view -> view.getId() == R.id.text1 && view.isShown()).getParent()).getVisibility());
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

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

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

    private static Fragment visibleResults(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof SearchResultsFragment && fragment.isVisible() && fragment.isResumed() ? fragment : visibleResults(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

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

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.get()) {
            assertEquals("timed out", true, System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }
}
