/*
 * Static home for search-agent state: the action names used for local broadcasts, a shared list of
 * agents, and server calls to add, load and remove agents. addSearchAgent picks a country from the
 * session, builds a SearchAgentSaveCallback and posts the query. loadSearchAgents fetches agents
 * by device token, email and user token. unsubscribeAll starts one load per stored token kind and
 * lets SearchAgentUnsubscriber clear that token. findByToken and countMatches read searchAgents as
 * AuthToken objects.
 */
package app.searchagent;

import app.dispatch.ResultListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.search.ListCallback;

import app.workdb.ResponseHandler;

import search.AuthToken;
import search.SearchSession;
import search.SearchQuery;

import app.util4.AppUtils2;

import app.main.CountryUtil;

import app.support.ApiClient;

import app.library.TaggedWrapper;

import function.UnaryFunction;

import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TokenRepository
{
	/**
	 * These strings are used as Intent actions with LocalBroadcastManager, so receivers must
	 * register with the same strings.
	 */
	public static final String unsubscribedAction;
	public static final String addedAction;
	public static final String viewedAction;
	public static final String loadedAction;
	public static final String receivedAction;
	/**
	 * Shared mutable list read by findByToken and countMatches, which cast each element to
	 * AuthToken.
	 */
	public static ArrayList searchAgents;

	static {
		unsubscribedAction = "didUnsubscribeFromSearchAgentNotification";
		addedAction = "didAddSearchAgentNotification";
		viewedAction = "didViewSearchAgentNotification";
		loadedAction = "didLoadSearchAgentsNotification";
		receivedAction = "didReceiveSearchAgentNotification";
		searchAgents = new ArrayList();
	}

	public static final void addSearchAgent(UnaryFunction updateRemote, SearchSession data, SearchQuery searchObject, boolean pushEnabled)
	{
		Intrinsics.checkNotNullParameter(searchObject, "searchObject");

		// finds the session entry whose type is "country"
		Iterator it = data.session.keySet().iterator();
		Object key;
		HashMap dataValue;
		while (true)
		{
			// With no match, key is null, and the fallback below keeps CountryUtil's current
			// country when that lookup finds no entry.
			if (!it.hasNext()) { key = null; break; }
			key = it.next();
			String key2 = (String) key;
			dataValue = (HashMap) data.session.get(key2);
			// A null entry is skipped instead of failing.
			Object typeValue = null != dataValue ? dataValue.get("type") : null;
			if (Intrinsics.areEqual(typeValue, "country")) {
				break;
			}
		}
		dataValue = (HashMap) data.session.get((String) key);
		String kValue = null != dataValue ? (String) dataValue.get("country") : null;
		String kString;
		// Example: an entry {type: country, country: de} sets de; no such entry or no country
		// value re-sets getCountry()'s current value.
		if (null == kValue) {
			kString = CountryUtil.getCountry();
		} else {
			kString = kValue;
		}
		CountryUtil.setCountry(kString);
		SearchAgentSaveCallback result = new SearchAgentSaveCallback(updateRemote, data, searchObject, pushEnabled);
		HashMap params = searchObject.getParams();
		// Device fields are added only when push is enabled and a device token exists; params is
		// changed in place before posting.
		if (pushEnabled && AppUtils2.getDeviceToken() != null)
		{
			Intrinsics.checkNotNullExpressionValue(params, "params");
			params.put("device_token", AppUtils2.getDeviceToken());
			params.put("device_os", "android");
		}

		// call /search_agents
		ApiClient.postApi("/search_agents", CountryUtil.getCountry(), params, new TaggedWrapper(21, result));
	}

	public static final void loadSearchAgents(ListCallback completion)
	{
		// Without a device token or an email, no request is made and completion is never called,
		// so unsubscribeAll then clears nothing.
		if (AppUtils2.getDeviceToken() != null || AppUtils2.getEmail() != null)
		{
			ResultListAdapter handleSearchAgentResponse = new ResultListAdapter(14, completion);
			HashMap params = new HashMap();
			params.put("device_os", "android");
			String userToken = null;
			// The user token is sent only when hasUserToken is true and the value is non-null.
			if (AppUtils2.hasUserToken()) {
				userToken = AppUtils2.getUserToken();
				if (null != userToken) {
					params.put("user_token", userToken);
				}
			}
			String email = AppUtils2.getEmail();
			if (null != email) {
				params.put("email", email);
			}
			String deviceToken = AppUtils2.getDeviceToken();
			if (null != deviceToken) {
				params.put("device_token", deviceToken);
			}
			// call /search_agents
			ApiClient.fetchApi("/search_agents", params, new ResponseHandler(26, handleSearchAgentResponse));
		}
	}

	/**
	 * Linear scan returning the first agent whose token equals the argument, or null; areEqual
	 * lets a null argument match a null token.
	 */
	public static AuthToken findByToken(String token)
	{
		Iterator it = searchAgents.iterator();
		Object found;
		while (true) {
			if (!it.hasNext()) {
				found = null;
				break;
			}
			found = it.next();
			AuthToken fieldObj = (AuthToken) found;
			if (Intrinsics.areEqual(fieldObj.token, token))
			{
				break;
			}
		}
		return (AuthToken) found;
	}

	/**
	 * Sums expiresIn over all agents; an empty list gives 0.
	 */
	public static int countMatches()
	{
		int result = 0;
		Iterator it = searchAgents.iterator();
		while (it.hasNext()) {
			result += ((AuthToken) it.next()).expiresIn;
		}
		return result;
	}

	public static void unsubscribeAll(SearchSession store)
	{
		// Each stored token kind starts its own load, so a session with both tokens triggers two
		// fetches.
		if (null != store.getAgentConfigValue("email_token"))
		{
			TokenRepository.loadSearchAgents(new SearchAgentUnsubscriber(store, 0));
		}
		if (store.hasPushToken())
		{
			TokenRepository.loadSearchAgents(new SearchAgentUnsubscriber(store, 1));
		}
		// Logged even when neither token exists and nothing is unsubscribed.
		FirebaseAnalytics.getInstance(AppDelegate.context)
			.logEvent(
				"search_agent_removed",
				null
			);
	}
}
