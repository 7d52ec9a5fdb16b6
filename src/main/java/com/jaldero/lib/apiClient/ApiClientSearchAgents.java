/*
 * Manages search agents, the saved searches whose new results reach the user by push or email.
 * Creation posts the search parameters with the user's email and device token and then triggers
 * SearchAgentsManager.loadSearchAgents. Sync, device-token, unsubscribe and mark-as-viewed calls
 * are fire-and-forget posts with a null handler. Listing calls identify the user through
 * userInfoParams, which always sends the device OS.
 */
package com.jaldero.lib.apiClient;

import com.jaldero.lib.CountryManager;
import com.jaldero.lib.factories.CarFactory;
import com.jaldero.lib.factories.SearchAgentFactory;
import com.jaldero.lib.searchAgents.SearchAgentsManager;
import com.jaldero.model.Car;
import com.jaldero.model.SearchAgent;
import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.SearchObject;
import com.jaldero.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClientSearchAgents extends ApiClient {
    /**
     * Paging comes from the search object; the agent's token identifies which subscription's cars
     * are returned.
     */
    public static void loadCarsForSearchAgent(SearchAgent searchAgent, SearchObject object, final ApiClientResponseHandler.CarsFromSearchAgentResponseHandler responseHandler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subscription_token", searchAgent.token);
        params.put("cars_per_page", object.carsPerPage()+"");
        params.put("page", object.getPageNumber()+"");

        get("/search_agents/cars", params, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJSON = new JSONObject(response);
                    ArrayList<Car> cars = CarFactory.carsFromJSONObject(responseJSON);
                    responseHandler.didLoadRecentlyChangedCars(cars);
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Both Boolean flags are unboxed and must be non-null; the extra entries are put into the map
     * returned by getParams.
     */
    public static void createSearchAgent(SearchObject searchCriteria, SearchCriteriaSelection selection, Boolean isPushEnabled, Boolean isEmailEnabled, final ApiClientResponseHandler.SearchAgentResponseHandler responseHandler) {
        HashMap<String, String> params = searchCriteria.getParams();

        // Email and push are each added only when enabled and the matching user value is known;
        // push also tags the device OS.
        if (isEmailEnabled && User.getEmail() != null) {
            params.put("email", User.getEmail());
        }

        if (isPushEnabled && User.getDeviceToken() != null) {
            params.put("device_token", User.getDeviceToken());
            params.put("device_os", "android");
        }

        post("/search_agents", params, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJSON = new JSONObject(response);
                    // optString yields an empty string for a missing token, so the caller gets ""
                    // rather than null when a channel was not created.
                    String pushSubscriptiontoken = responseJSON.optString("push_subscription_token");
                    String emailSubscriptionToken = responseJSON.optString("email_subscription_token");
                    // The agent list is reloaded before the caller is told, so the new agent shows
                    // up in the manager's list.
                    SearchAgentsManager.loadSearchAgents();
                    responseHandler.didCreateSearchAgent(pushSubscriptiontoken, emailSubscriptionToken);
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Sends one POST per agent; an empty list sends nothing.
     */
    public static void syncNotOnDevicePushSubscriptions(ArrayList<SearchAgent> searchAgents) {

        for (SearchAgent searchAgent : searchAgents) {
            HashMap<String, String> params = new HashMap<>();
            // A HashMap holds one value per key, so each request carries a single token under the
            // array-style key; a null device token is left out by post.
            params.put("push_subscription_tokens[]", searchAgent.token);
            params.put("device_token", User.getDeviceToken());
            post("/search_agents/sync_not_on_device_push_subscriptions", params, null);
        }
    }

    public static void updateDeviceToken(String oldToken, String newToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("old_device_token", oldToken);
        params.put("new_device_token", newToken);
        post("/search_agents/update_device_token", params, null);
    }

    public static void unsubscribeSearchAgent(String subscriptionToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subscription_token", subscriptionToken);
        post("/search_agents/unsubscribe", params, null);
    }

    /**
     * Sends nothing when the selection has no search agent or no subscription token.
     */
    public static void markAsViewed(SearchCriteriaSelection selection) {

        HashMap<String, String> params = new HashMap<>();

        String subscriptionToken = null;

        if (selection.pushSubscriptionToken() != null) {
            subscriptionToken = selection.pushSubscriptionToken();
        }

        // When both tokens exist, the email token overrides the push token; with push "p" and
        // email "e", "e" is sent.
        if (selection.emailSubscriptionToken() != null) {
            subscriptionToken = selection.emailSubscriptionToken();
        }

        SearchAgent searchAgent = selection.searchAgent();
        if (searchAgent != null && subscriptionToken != null) {
            params.put("subscription_tokens[]", subscriptionToken);

            // post resolves the URL synchronously, so the agent's country is in effect while the
            // host is built; ending the context right after does not affect the queued request.
            CountryManager.beginCountryContext(searchAgent.country);
            post("/search_agents/mark_as_viewed", params, null);
            CountryManager.endCountryContext();
        }
    }

    public static void fetchSearchAgents(final ApiClientResponseHandler.SearchAgentsLoadedResponseHandler handler) {
        get("/search_agents", userInfoParams(), new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray responseJSON = new JSONArray(response);
                    ArrayList<SearchAgent> searchAgents = SearchAgentFactory.createSearchAgents(responseJSON);
                    // Any failure, including a non-array body, is caught below and the handler is
                    // not called.
                    handler.didLoadSearchAgents(searchAgents);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * device_os is always present; the token, email and device token are added only when known.
     */
    private static HashMap<String, String> userInfoParams() {
        HashMap<String, String> params = new HashMap<>();

        params.put("device_os", "android");
        if (User.isAuthenticated()) {
            params.put("user_token", User.getToken());
        }

        if (User.getEmail() != null) {
            params.put("email", User.getEmail());
        }

        if (User.getDeviceToken() != null) {
            params.put("device_token", User.getDeviceToken());
        }

        return params;
    }

}
