/*
 * List callback that TokenRepository.unsubscribeAll hands to loadSearchAgents. After the load, it
 * may post an unsubscribe request for the session's auth token, then clears one stored token and
 * broadcasts the unsubscribed action. kind 0 clears the email token and logs the email-removed
 * event. Any other kind clears the push token and logs the push-removed event. Neither branch
 * reads the loaded list; both work from the session alone.
 */
package app.searchagent;

import kotlin.jvm.internal.Intrinsics;

import app.link.FallbackBuffer;

import app.main.CountryUtil;

import app.search.ListCallback;

import app.support.ApiClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import search.AuthToken;
import search.SearchSession;

import android.content.Intent;

import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

public final class SearchAgentUnsubscriber implements ListCallback {
	/**
	 * Value 0 selects the email branch; any other value selects the push branch, and
	 * unsubscribeAll passes 1.
	 */
	public final int kind;
	public final SearchSession store;

    public SearchAgentUnsubscriber(SearchSession store, int kind) {
		this.kind = kind;
		this.store = store;
    }

    @Override
    public final void onList(ArrayList args) {
		HashMap<String, String> params;
		SearchSession store = this.store;
		switch (kind) {
			case 0 : {
		        AuthToken searchAgent = store.getAuthToken();
		        // The request needs both an email token and an auth token; otherwise only local
		        // clearing happens. The push branch uses the same condition.
		        if (store.hasEmailToken() && searchAgent != null) {
		            params = new HashMap<>();
		            // The country is set from the token first, so the getCountry call below passes
		            // that country to postApi.
		            CountryUtil.setCountry(searchAgent.value);
		            String token = searchAgent.token;
		            // A null token throws a NullPointerException before any request or local
		            // clearing.
		            Intrinsics.checkNotNullExpressionValue(token, "searchAgent.token");
		            params.put("subscription_token", token);
		            ApiClient.postApi("/search_agents/unsubscribe", CountryUtil.getCountry(), params, new FallbackBuffer(3));
		        }
				// Cleared whether or not the request was posted.
				store.setAgentConfigValue(null, "email_token");
				ArrayList<AuthToken> searchAgents = TokenRepository.searchAgents;
				// Sent once per cleared token, so unsubscribeAll with both tokens makes listeners
				// see this action twice.
				Intent intent = new Intent(TokenRepository.unsubscribedAction);
				LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);
		        FirebaseAnalytics.getInstance(AppDelegate.context).logEvent("search_agent_email_removed", null);
				break;
			}
			default : {
		        AuthToken searchAgent = store.getAuthToken();
		        if (store.hasEmailToken() && searchAgent != null) {
		            params = new HashMap<>();
		            CountryUtil.setCountry(searchAgent.value);
		            String token = searchAgent.token;
		            Intrinsics.checkNotNullExpressionValue(token, "searchAgent.token");
		            params.put("subscription_token", token);
				    ApiClient.postApi("/search_agents/unsubscribe", CountryUtil.getCountry(), params, new FallbackBuffer(3));
				}
				store.setAgentConfigValue(null, "push_token");
				ArrayList<AuthToken> searchAgents = TokenRepository.searchAgents;
				Intent intent = new Intent(TokenRepository.unsubscribedAction);
				LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);
		        // Analytics receives the event name exactly as spelled here.
		        FirebaseAnalytics.getInstance(AppDelegate.context).logEvent("search_agent_pushn_removed", null);
			}
		}
    }
}
