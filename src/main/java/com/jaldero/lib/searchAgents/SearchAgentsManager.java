/*
 * Holds the app-wide list of search agents fetched from the server and keeps local selections, the
 * server and listeners in step. Loading replaces the static searchAgents list, notifies an
 * optional handler, broadcasts didLoadSearchAgentsNotification and then runs
 * SearchAgentsSyncPolicy. Viewing, unsubscribing and creating agents each call
 * ApiClientSearchAgents, update the SearchCriteriaSelection and its persisted copy, and broadcast
 * a matching action through LocalBroadcastManager. Lookups such as searchAgentWithToken only see
 * agents from the last load, so they find nothing before the first successful fetch.
 */
package com.jaldero.lib.searchAgents;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.SearchCriteriaSelectionPersistency;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.lib.apiClient.ApiClientSearchAgents;
import com.jaldero.model.SearchAgent;
import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.SearchObject;
import com.jaldero.model.User;

import java.util.ArrayList;

public class SearchAgentsManager {
    /**
     * Action strings for local broadcasts; receivers must register with these exact values.
     */
    public static String didReceiveSearchAgentNotification = "didReceiveSearchAgentNotification";
    public static String didLoadSearchAgentsNotification = "didLoadSearchAgentsNotification";
    public static String didUnsubscribeFromSearchAgentNotification = "didUnsubscribeFromSearchAgentNotification";
    public static String didViewSearchAgentNotification = "didViewSearchAgentNotification";
    public static String didAddSearchAgentNotification = "didAddSearchAgentNotification";

    /**
     * Replaced as a whole on each successful load rather than merged; starts empty.
     */
    public static ArrayList<SearchAgent> searchAgents = new ArrayList<SearchAgent>();

    public static void markAsViewed(SearchCriteriaSelection searchCriteriaSelection) {
        SearchAgent searchAgent = searchCriteriaSelection.searchAgent();

        // Agents with no unread notifications are left alone, so no server call or broadcast
        // happens for them.
        if (searchAgent != null && searchAgent.notificationsCount > 0) {
            searchAgent.markAsViewed();
            ApiClientSearchAgents.markAsViewed(searchCriteriaSelection);

            Intent intent = new Intent(didViewSearchAgentNotification);
            LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);
        }
    }

    /**
     * Sums notificationsCount over all loaded agents, e.g. counts 2, 0 and 3 give 5; an empty list
     * gives 0.
     */
    public static Integer totalNotificationsCount() {
        Integer count = 0;

        for (SearchAgent searchAgent : searchAgents) {
            count = count + searchAgent.notificationsCount;
        }

        return count;
    }

    public static Boolean searchAgentsPresent() {
        return searchAgents.size() > 0;
    }

    /**
     * Linear scan returning the first agent whose token equals the given one, or null; despite the
     * parameter name, push tokens are looked up here too.
     */
    public static SearchAgent searchAgentWithToken(String emailToken) {
        for (SearchAgent searchAgent : searchAgents) {
            if (searchAgent.token.equals(emailToken)) {
                return searchAgent;
            }
        }

        return null;
    }

    public static void unsubscribeSearchAgent(final SearchCriteriaSelection searchCriteriaSelection) {
        // A selection with both tokens goes through both branches, so two unsubscribe broadcasts
        // are sent.
        if (searchCriteriaSelection.hasEmailSubscription()) {
            unsubscribeEmail(searchCriteriaSelection);
        }

        if (searchCriteriaSelection.hasPushSubscription()) {
            unsubscribePushSubscription(searchCriteriaSelection);
        }
    }

    public static void unsubscribeEmail(final SearchCriteriaSelection searchCriteriaSelection) {
        // The server call runs before the token is cleared, since clearing would remove the token
        // the call needs.
        if (searchCriteriaSelection.isSearchAgent()) {
            ApiClientSearchAgents.unsubscribeSearchAgent(searchCriteriaSelection.emailSubscriptionToken());
        }

        searchCriteriaSelection.setEmailSubscriptionToken(null);
        // Removing and re-adding stores the selection again with the token cleared.
        SearchCriteriaSelectionPersistency.removeSearchCriteriaSelection(searchCriteriaSelection);
        SearchCriteriaSelectionPersistency.addSearchCriteriaSelection(searchCriteriaSelection);

        publishUnsubscribedSearchAgentNotification();
    }

    public static void unsubscribePushSubscription(final SearchCriteriaSelection searchCriteriaSelection) {
        if (searchCriteriaSelection.isSearchAgent()) {
            ApiClientSearchAgents.unsubscribeSearchAgent(searchCriteriaSelection.pushSubscriptionToken());
        }

        searchCriteriaSelection.setPushSubscriptionToken(null);
        SearchCriteriaSelectionPersistency.removeSearchCriteriaSelection(searchCriteriaSelection);
        SearchCriteriaSelectionPersistency.addSearchCriteriaSelection(searchCriteriaSelection);

        publishUnsubscribedSearchAgentNotification();
    }

    public static void createSearchAgent(SearchObject searchObject, final SearchCriteriaSelection searchCriteriaSelection,
            final Boolean pushNotifications, final Boolean emailNotifications) {

        ApiClientSearchAgents.createSearchAgent(searchObject, searchCriteriaSelection, pushNotifications, emailNotifications,
                new ApiClientResponseHandler.SearchAgentResponseHandler() {
                    @Override
                    public void didCreateSearchAgent(String pushToken, String emailToken) {
                        // A token is only recorded for a channel the caller asked for and the
                        // server returned, e.g. push requested but a null pushToken leaves the
                        // push flag unset.
                        if (pushNotifications && pushToken != null) {
                            searchCriteriaSelection.setPushSubscriptionToken(pushToken);
                        }
                        if (emailNotifications && emailToken != null) {
                            searchCriteriaSelection.setEmailSubscriptionToken(emailToken);
                        }

                        publishAddedSearchAgentNotification();
                        SearchCriteriaSelectionPersistency.addSearchCriteriaSelection(searchCriteriaSelection);
                    }
                });
    }

    public static void loadSearchAgents() {
        loadSearchAgents(null);
    }

    public static void loadSearchAgents(final ApiClientResponseHandler.SearchAgentsLoadedResponseHandler searchAgentsLoadedResponseHandler) {
        // Without a device token or an email nothing is fetched and the optional handler is never
        // called.
        if (User.getDeviceToken() != null || User.getEmail() != null) {
            ApiClientSearchAgents.fetchSearchAgents(new ApiClientResponseHandler.SearchAgentsLoadedResponseHandler() {
                @Override
                public void didLoadSearchAgents(ArrayList<SearchAgent> fetchedSearchAgents) {
                    searchAgents = fetchedSearchAgents;

                    if (searchAgentsLoadedResponseHandler != null) {
                        searchAgentsLoadedResponseHandler.didLoadSearchAgents(searchAgents);
                    }

                    Intent intent = new Intent(didLoadSearchAgentsNotification);
                    LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);

                    // Sync runs after the list is replaced because SearchAgentsSyncPolicy reads
                    // searchAgents.
                    SearchAgentsSyncPolicy.syncSearchAgents();
                }
            });
        }
    }

    private static void publishUnsubscribedSearchAgentNotification() {
        Intent intent = new Intent(didUnsubscribeFromSearchAgentNotification);
        LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);
    }

    private static void publishAddedSearchAgentNotification() {
        Intent intent = new Intent(didAddSearchAgentNotification);
        LocalBroadcastManager.getInstance(AppDelegate.context).sendBroadcast(intent);
    }
}
