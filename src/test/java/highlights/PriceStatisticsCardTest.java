/*
 * Drives the app under Robolectric through its real screens and checks what they show against
 * answers the test fetches itself with graphql(), so the expected figures come from the server and
 * not from the test. The static state the app reads, AppConfig's fields and CountryUtil.country,
 * is set before each test and cleared after it. Texts are read from the Compose semantics trees of
 * every open window, which covers sheets and dialogs as well as the activity. click() triggers a
 * node's onClick action by its text rather than simulating a touch. Each step that depends on data
 * polls with waitFor.
 */
package highlights;

import static com.jaldero.testing.Screens.findOrNull;
import static com.jaldero.testing.Screens.settle;
import static com.jaldero.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.HighlightsFragment;
import app.carsearch.DepreciationAnalysis;
import app.carsearch.highlights2.YearChangeHandler;
import app.filter.BrandButton;
import app.listing.HighlightActionHandler;
import app.listing.HighlightsComposeViewHolder;
import app.main.AppConfig;
import app.main.CountryUtil;

import com.google.android.material.tabs.TabLayout;
import com.jaldero.R;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.depreciationAnalysis.DepreciationAnalysisActivity;
import com.jaldero.fragments.search.SearchResultsFragment;
import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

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

import stubserver.StubServer;

/**
 * From the app's start: the results of a brand-and-model search show the price statistics card
 * with the server's figures and its car info sheet the server's about sections; its action opens the price information sheet, whose depreciation tab
 * shows the server's analysis, and another year picked there reloads it. The depreciation screen
 * shows the same analysis.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class PriceStatisticsCardTest {

    @Before
    public void pointAtServer() {
        StubServer.start();
        // Set before either test builds an activity; graphql() likewise asks the server's /de
        // path.
        CountryUtil.country = "de";
    }

    @After
    public void forget() {
        // Cleared after every test, whatever its outcome, because these fields are static and
        // would otherwise be seen by the next test.
        AppConfig.config = null;
        AppConfig.searchCriteria = null;
        AppConfig.searchCriteriaMap = null;
        CountryUtil.country = null;
    }

    @Test
    public void audiA4ResultsShowTheServersStatistics() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Polls for up to 10 s until the app has set AppConfig.config; the tab and the brand
        // buttons are looked for only after that.
        waitFor(() -> AppConfig.config != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        View decor = main.getWindow().getDecorView();
        // Brand buttons can appear after the tab does, so this polls; waitFor returns no view, so
        // the next line runs the same search again to click the match.
        waitFor(() -> findOrNull(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi")) != null);
        findOrNull(decor, view -> view instanceof BrandButton && ((BrandButton) view).brand.equals("Audi")).performClick();
        // Taken right after the click, so it is the dialog that click opened; the settle lets its
        // checkboxes be built before they are searched.
        Dialog models = ShadowDialog.getLatestDialog();
        settle();
        // contentEquals compares the checkbox's CharSequence text whatever its type, and only an
        // exact "A4" matches, so a longer label containing A4 is not picked.
        findOrNull(models.getWindow().getDecorView(), view -> view instanceof CheckBox && "A4".contentEquals(((CheckBox) view).getText())).performClick();
        models.findViewById(R.id.confirm_button).performClick();
        settle();
        main.findViewById(R.id.search_button).performClick();
        settle();
        // Searches the fragment tree, child fragments included, for a visible results fragment;
        // null means the search opened none.
        SearchResultsFragment results = (SearchResultsFragment) results(main.getSupportFragmentManager());
        assertNotNull("no results screen", results);

        // the card: average price in the analysis' currency, its drop, the count, the time on sale
        JSONObject statistics = graphql("carSearchStatistics", "null").getJSONObject("carSearchStatistics");
        // "null" enters the body as a JSON null year, so this is the server's default analysis,
        // the one expected before any year is picked.
        JSONObject analysis = graphql("depreciationAnalysis", "null").getJSONObject("depreciationAnalysis");
        // Grouped by the default locale; for example, an avgPrice of 23450 gives "23,450 €" under
        // an English locale, and List.contains needs one shown text to equal it exactly.
        String price = NumberFormat.getIntegerInstance().format(statistics.getInt("avgPrice")) + " €";
        waitFor(() -> texts(results.requireView()).contains(price));
        List<String> shown = texts(results.requireView());
        // For example, a percentageDrop of 12 expects exactly the text "12% in a year".
        assertTrue(shown.toString(), shown.contains(analysis.getInt("percentageDrop") + "% in a year"));
        assertTrue(shown.toString(), shown.contains(String.valueOf(statistics.getInt("totalCount"))));
        assertTrue(shown.toString(), shown.contains(statistics.getInt("avgSalesTime") + " days"));

        // the car info sheet (the handler's kind 1; the card's one action opens kind 0) shows the
        // server's about sections
        RecyclerView list = results.requireView().findViewById(R.id.recyclerview);
        // get() throws NoSuchElementException when no item of the results is such a card.
        CarSearchHighlightsViewModel card = (CarSearchHighlightsViewModel) results.resultsAdapter.getItems().stream()
                .filter(item -> item instanceof CarSearchHighlightsViewModel).findFirst().get();
        int row = results.resultsAdapter.getItems().indexOf(card);
        // The item's index serves as the adapter position for fetching its bound view holder, and
        // the handler is invoked directly instead of through a tap.
        new HighlightActionHandler((HighlightsComposeViewHolder) list.findViewHolderForAdapterPosition(row), card, 1).invoke();
        settle();
        // optString gives "" when the section has no content, and the wait then needs an empty
        // text among those shown.
        JSONObject about = graphql("aboutSection", "null").getJSONArray("aboutSection").getJSONObject(0);
        waitFor(() -> allTexts().contains(about.optString("content")));
        assertTrue(allTexts().contains(about.getString("title")));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AboutCarInfoFragment")).dismiss();
        // dismiss commits its removal as a posted transaction, so the sheet is gone only after
        // this settle, before click searches the windows again.
        settle();

        // its action opens the price information sheet; the depreciation tab shows the server's
        // analysis of the newest year
        click(main.getString(R.string.car_valuation_action));
        // null if the action opened no sheet under this tag, which the next line fails on.
        HighlightsFragment sheet = (HighlightsFragment) main.getSupportFragmentManager().findFragmentByTag("PriceInformationBottomSheetFragment");
        assertNotNull("no price information sheet", sheet);
        click(main.getString(R.string.depreciation));
        waitFor(() -> allTexts().contains(analysis.optString("content")));
        // A Kotlin Lazy: getValue gives the sheet's model and creates it on first access.
        CarSearchHighlightsViewModel model = (CarSearchHighlightsViewModel) sheet.viewModelLazy.getValue();
        assertEquals(analysis.getInt("selectedYear"), ((DepreciationAnalysis) model.getDepreciationAnalysis().getValue()).selectedYear);

        // another year from the year field's menu reloads the analysis for that year (what a tap
        // on a year of the open menu does: Robolectric's frames never settle while a popup polls
        // its position)
        String other = String.valueOf(analysis.getJSONArray("selectableYears").getInt(1));
        // The second of selectableYears, e.g. [2023, 2022] gives 2022; getInt(1) throws
        // JSONException when only one year is offered.
        new YearChangeHandler(model, 1).invoke(Integer.parseInt(other));
        // Inserted as a JSON number, e.g. "selectedYear":2022, so the server answers for that
        // year.
        JSONObject otherAnalysis = graphql("depreciationAnalysis", other).getJSONObject("depreciationAnalysis");
        waitFor(() -> allTexts().contains(otherAnalysis.optString("content")));
        assertEquals(Integer.parseInt(other), ((DepreciationAnalysis) model.getDepreciationAnalysis().getValue()).selectedYear);
    }

    /**
     * The depreciation screen (which nothing in the app starts) shows the server's analysis of the
     * brand and model it is given.
     */
    @Test
    public void depreciationScreenShowsTheServersAnalysis() throws Exception {
        // The extras name the same Audi A4 that graphql() queries, so the server's default
        // analysis is the one expected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepreciationAnalysisActivity.class)
                .putExtra("BRAND", "Audi").putExtra("MODEL_NAME", "A4");
        Robolectric.buildActivity(DepreciationAnalysisActivity.class, intent).setup();
        JSONObject analysis = graphql("depreciationAnalysis", "null").getJSONObject("depreciationAnalysis");
        waitFor(() -> allTexts().contains(analysis.optString("content")));
    }

    /** Taps the control showing label, in any of the app's windows (sheets and menus included). */
    private static void click(String label) throws InterruptedException {
        // A one-element array because the lambda cannot assign a local; it holds the match once
        // waitFor returns.
        SemanticsNode[] found = new SemanticsNode[1];
        waitFor(() -> {
            for (View root : windows()) {
                for (ViewRootForTest compose : composeRoots(root, new ArrayList<>())) {
                    // Windows are tried in the order they were added and Compose roots
                    // depth-first, and the first match is taken.
                    if ((found[0] = clickable(compose.getSemanticsOwner().getRootSemanticsNode(), label)) != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        // Runs the node's onClick semantics action itself, then settles so that what the click
        // posted takes effect.
        found[0].getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        settle();
    }

    private static SemanticsNode clickable(SemanticsNode node, String label) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // The merged tree from getRootSemanticsNode is searched, where a clickable node carries
        // its children's text; the list's toString, e.g. "[Depreciation]", is matched by
        // substring, so a label also matches longer texts containing it.
        if (text != null && text.toString().contains(label) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<ViewRootForTest> composeRoots(View view, List<ViewRootForTest> roots) {
        // The walk continues below a match, so nested Compose roots are all collected, outer
        // before inner.
        if (view instanceof ViewRootForTest && view.isShown()) {
            roots.add((ViewRootForTest) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            composeRoots(((ViewGroup) view).getChildAt(i), roots);
        }
        return roots;
    }

    /** The root views of the app's windows. */
    private static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal manager = WindowManagerGlobal.getInstance();
        // Lists every window root the process has added, dialogs, sheets and popups included, not
        // only the activity's.
        for (String name : manager.getViewRootNames()) {
            roots.add(manager.getRootView(name));
        }
        return roots;
    }

    private static List<String> allTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            texts.addAll(texts(root));
        }
        return texts;
    }

    /** The server's answer to a GraphQL query of one field for the Audi A4s. */
    private static JSONObject graphql(String field, String selectedYear) throws Exception {
        // If the jaldero.server property is unset, the URL becomes "null/de/graphql", which has no
        // protocol and throws MalformedURLException.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("jaldero.server") + "/de/graphql").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // For example, "aboutSection" with "null" gives {"query":"query { aboutSection
            // }","variables":{"carSearch":{"brand":"Audi","carModel":"A4"},"selectedYear":null}};
            // both strings go in unescaped, so they must be valid as they stand.
            out.write(("{\"query\":\"query { " + field + " }\",\"variables\":{\"carSearch\":{\"brand\":\"Audi\",\"carModel\":\"A4\"},\"selectedYear\":" + selectedYear + "}}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // getInputStream throws IOException on an error status, and getJSONObject throws
            // JSONException when the answer has no data object.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /** The texts the Compose views under view show. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The unmerged tree is read, so each text appears once at its own node and not again in a
        // merged ancestor.
        if (view instanceof ViewRootForTest && view.isShown()) {
            texts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void texts(SemanticsNode node, List<String> texts) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (Object line : text) {
                texts.add(line.toString());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            texts(child, texts);
        }
    }

    private static Fragment results(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // A SearchResultsFragment counts only while visible; otherwise this fragment's
            // children are searched, and the first match in fragment order is returned.
            Fragment found = fragment instanceof SearchResultsFragment && fragment.isVisible() ? fragment : results(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
