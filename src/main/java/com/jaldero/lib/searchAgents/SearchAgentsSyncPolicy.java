/*
 * Finds push subscriptions that the server knows about but that no locally stored selection
 * carries, and sends them back through ApiClientSearchAgents. An agent counts as present on the
 * device only when some persisted selection's push token equals its token; email tokens are not
 * compared.
 */
package com.jaldero.lib.searchAgents;

import com.jaldero.lib.SearchCriteriaSelectionPersistency;
import com.jaldero.lib.apiClient.ApiClientSearchAgents;
import com.jaldero.model.SearchAgent;
import com.jaldero.model.SearchCriteriaSelection;

import java.util.ArrayList;

public class SearchAgentsSyncPolicy {
    public static void syncSearchAgents() {
        ArrayList<SearchAgent> missing = notOnDevicePushSubscriptions();
        // Nothing is sent when every push agent is matched.
        if (missing.size() > 0) {
            ApiClientSearchAgents.syncNotOnDevicePushSubscriptions(missing);
        }
    }

    public static ArrayList<SearchAgent> notOnDevicePushSubscriptions() {
        ArrayList<SearchAgent> notOnDevicePushSubscriptions = new ArrayList<SearchAgent>();

        for (SearchAgent searchAgent : SearchAgentsManager.searchAgents) {
            if (isMissingOnDevice(searchAgent) && searchAgent.isPushSubscription()) {
                notOnDevicePushSubscriptions.add(searchAgent);
            }
        }

        return notOnDevicePushSubscriptions;
    }

    public static Boolean isMissingOnDevice(SearchAgent searchAgent) {
        // Scans all persisted selections for each agent; e.g. agents with tokens p1 and p2 and one
        // stored selection with push token p1 leave only p2 missing.
        for (SearchCriteriaSelection searchCriteriaSelection : SearchCriteriaSelectionPersistency.searchAgents()) {
            if (isTheSameAgent(searchAgent, searchCriteriaSelection)) {
                return false;
            }
        }

        return true;
    }

    public static Boolean isTheSameAgent(SearchAgent searchAgent, SearchCriteriaSelection searchCriteriaSelection) {
        if (searchCriteriaSelection.pushSubscriptionToken() != null && searchAgent != null) {
            return searchCriteriaSelection.pushSubscriptionToken().equals(searchAgent.token);
        }

        return false;
    }
}
