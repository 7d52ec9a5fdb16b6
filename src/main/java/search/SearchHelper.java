/*
 * Hands a search to the results screen through static fields of SelectedCarHolder and the saved
 * criteria, then navigates.
 */
package search;

import androidx.navigation.NavController;

import app.main.AppConfig;
import billing.SelectedCarHolder;

/**
 * Opens the results of a kept search: its criteria become the current ones, and the results
 * screen takes its query, the search and its agent.
 */
public final class SearchHelper {
    public static void open(SearchSession search, NavController navController) {
        AppConfig.INSTANCE.saveSearchCriteria(search.session);
        SelectedCarHolder.selectedAuthToken = search.getAuthToken();
        SelectedCarHolder.criteria = search;
        SelectedCarHolder.query = search.getSearchObject();
        // The shared state is set before this check, so with a null controller it still changes
        // but no screen opens.
        if (navController != null) {
            navController.navigate(2131296334, null);
        }
    }
}
