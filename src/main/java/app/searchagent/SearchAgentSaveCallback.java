/*
 * Completion step for adding a search agent, built by TokenRepository.addSearchAgent and given to
 * the /search_agents request. onSaved stores the push token on the session and applies the pending
 * country. It broadcasts the added notification and marks the session as a saved search before
 * recording it as recent. It then calls the optional callback with true and logs analytics events.
 */
package app.searchagent;

import kotlin.jvm.internal.Intrinsics;

import app.main.CountryUtil;

import search.SearchSession;
import search.SearchQuery;

import function.UnaryFunction;

import com.criteo.publisher.model.RecentSearchStore;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Fields are typed Object as R8 merged the class; onSaved reads the session, query and function
 * (the failure path of the merged form is in SearchAgentSaveCallbackLibraryCopy).
 */
public final class SearchAgentSaveCallback {
    /**
     * Gates only the storing of the push token; the push analytics event depends on pushToken
     * alone.
     */
    public final boolean pushEnabled;
	public final Object target;
	public final Object listener;
	public final Object callback;

    /**
     * onSaved casts the Object fields back, so target must be a SearchSession and listener a
     * SearchQuery.
     */
    public SearchAgentSaveCallback(UnaryFunction updateRemote, SearchSession data, SearchQuery searchObject, boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        this.target = data;
        this.listener = searchObject;
        // updateRemote may be null.
        this.callback = updateRemote;
    }

    public void onSaved(String pushToken, String emailToken) {
        SearchSession data = (SearchSession) target;
        SearchQuery searchObject = (SearchQuery) listener;
        // A null searchObject throws here, before any token, broadcast or session change.
        Intrinsics.checkNotNullParameter(searchObject, "$searchObject");
        // The token is stored only when push was requested and a token was supplied; otherwise the
        // session keeps its current push_token.
        if (pushEnabled && pushToken != null) {
            data.setAgentConfigValue(pushToken, "push_token");
        }
        CountryUtil.applyPendingCountry();
        Intent intent = new Intent(TokenRepository.addedAction);
        LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);
        // Both session entries are written before data is handed to RecentSearchStore.addSearch.
        data.session.put("search_object", MapsKt.hashMapOf(new Pair("search_object", searchObject.getParams())));
        // Each entry is a one-key map whose key repeats the entry name, e.g. is_saved_search maps
        // to {is_saved_search: true}.
        data.session.put("is_saved_search", MapsKt.hashMapOf(new Pair("is_saved_search", true)));
        RecentSearchStore.addSearch(data);
        UnaryFunction updateRemote = (UnaryFunction) callback;
        if (updateRemote != null) {
            // The callback is told true on this path; with no callback, the save still completes.
            updateRemote.invoke(true);
        }
        // The general event is always logged, and one more is logged for each non-null token, so a
        // save with both tokens logs three events.
        FirebaseAnalytics.getInstance(AppDelegate.context).logEvent("search_agent_added", null);
        if (emailToken != null) {
            FirebaseAnalytics.getInstance(AppDelegate.context).logEvent("search_agent_email_added", null);
        }
        if (pushToken != null) {
            FirebaseAnalytics.getInstance(AppDelegate.context).logEvent("search_agent_push_added", null);
        }
    }
}
