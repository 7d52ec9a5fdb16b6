/*
 * One-argument callback that reacts to a search query chosen from the main tab screen, with a kind
 * code deciding a single flag. A non-null SearchQuery clears the search state held in
 * SelectedCarHolder and AppConfig. It then asks AppConfig to dispatch a refresh whose action
 * applies the query through a deep-link handler and a deferred action for the activity. A null
 * value opens the search container fragment instead. Kind 0 builds the deferred action with true,
 * every other kind with false, and the result is always Unit.
 */
package app.tabs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.ads.SwitchLambda;
import app.jaldero.web.MultiTypeListener;
import app.main.AppConfig;
import app.ui.embedding.DeferredAction;
import billing.SelectedCarHolder;
import com.jaldero.activity.MainTabActivity;
import com.jaldero.fragments.search.SearchContainerFragment;
import search.SearchQuery;

public final class MainTabSelectionHandler extends Lambda implements Function1 {
    public final MainTabActivity activity;
    public final SearchContainerFragment fragment;
    /**
     * 0 passes true to DeferredAction and any other value passes false; otherwise the branches are
     * the same.
     */
    public final int kind;

    public MainTabSelectionHandler(MainTabActivity mainTabActivity, SearchContainerFragment searchContainerFragment, int i) {
        super(1);
        this.kind = i;
        this.activity = mainTabActivity;
        this.fragment = searchContainerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SearchContainerFragment searchContainerFragment = this.fragment;
        MainTabActivity mainTabActivity = this.activity;
        switch (this.kind) {
            case 0: {
                SearchQuery query = (SearchQuery) obj;
                if (query != null) {
                    // Clears the stored query, criteria, token, criteria map and criteria before
                    // the new query is applied, so none of these values from an earlier search
                    // remain set during the refresh.
                    SelectedCarHolder.query = null;
                    SelectedCarHolder.criteria = null;
                    SelectedCarHolder.selectedAuthToken = null;
                    AppConfig.searchCriteriaMap = null;
                    AppConfig.searchCriteria = null;
                    MultiTypeListener multiTypeListener = new MultiTypeListener(mainTabActivity);
                    DeferredAction deferredAction = new DeferredAction(query, mainTabActivity, true);
                    AppConfig.dispatchRefresh(AppConfig.INSTANCE, new SwitchLambda(multiTypeListener, query, deferredAction));
                } else {
                    // With no query, the search screen for this fragment is opened instead.
                    MainTabActivity.openSearch(mainTabActivity, searchContainerFragment);
                }
                break;
            }
            default: {
                SearchQuery query = (SearchQuery) obj;
                if (query != null) {
                    SelectedCarHolder.query = null;
                    SelectedCarHolder.criteria = null;
                    SelectedCarHolder.selectedAuthToken = null;
                    AppConfig.searchCriteriaMap = null;
                    AppConfig.searchCriteria = null;
                    MultiTypeListener multiTypeListener = new MultiTypeListener(mainTabActivity);
                    DeferredAction deferredAction = new DeferredAction(query, mainTabActivity, false);
                    AppConfig.dispatchRefresh(AppConfig.INSTANCE, new SwitchLambda(multiTypeListener, query, deferredAction));
                } else {
                    MainTabActivity.openSearch(mainTabActivity, searchContainerFragment);
                }
                break;
            }
        }
        return unit;
    }
}
