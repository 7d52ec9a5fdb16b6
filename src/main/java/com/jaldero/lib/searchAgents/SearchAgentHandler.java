/*
 * Opens the search results screen for a saved search criteria selection, found either directly or
 * by a search agent token. When the selection's search agent belongs to a different country than
 * the current one, the country is switched first and the results open only after search criteria
 * for that country finish loading; otherwise the results open at once. The selection and its agent
 * are handed to SelectionManager before the activity starts.
 */
package com.jaldero.lib.searchAgents;

import android.app.Activity;
import android.content.Intent;

import com.jaldero.activity.SearchResultsActivity;
import com.jaldero.lib.AppConfigRepository;
import com.jaldero.lib.CountryManager;
import com.jaldero.lib.SearchCriteriaSelectionPersistency;
import com.jaldero.lib.SelectionManager;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.model.SearchAgent;
import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.SearchObject;

public class SearchAgentHandler {
    public static void openSearchAgent(String emailToken, Activity mainPresenter) {
        SearchCriteriaSelection searchCriteria = SearchCriteriaSelectionPersistency.getSearchCriteriaSelectionWithSearchAgentToken(emailToken);
        openSearchAgent(searchCriteria, mainPresenter);
    }

    public static void openSearchAgent (final SearchCriteriaSelection searchCriteriaSelection, final Activity mainPresenter) {
        SearchAgent searchAgent = searchCriteriaSelection.searchAgent();

        if (searchAgent != null) {
            String country = searchAgent.country;

            if (!CountryManager.getCountry().equals(country)) {
                CountryManager.setCountry(country);

                // Opening waits inside the callback so the results use the new country's criteria;
                // if loading never calls back, nothing opens.
                AppConfigRepository.loadSearchCriteria(new ApiClientResponseHandler.SearchCriteriaLoadedResponseHandler() {
                    @Override
                    public void searchCriteriaLoaded() {
                        openSearchResults(searchCriteriaSelection, mainPresenter);
                    }
                });
            } else {
                openSearchResults(searchCriteriaSelection, mainPresenter);
            }
        } else {
            openSearchResults(searchCriteriaSelection, mainPresenter);
        }
    }

    private static void openSearchResults (final SearchCriteriaSelection searchCriteriaSelection, Activity mainPresenter) {
        AppConfigRepository.setSearchCriteriaSelectedNames(searchCriteriaSelection.data);
        SearchResultsActivity.comingFromSearchCriteria = true;

        // Reset number of cars
        SearchObject.carsCount = null;

        Intent intent = new Intent(mainPresenter, SearchResultsActivity.class);
        SelectionManager.setSearchAgent(searchCriteriaSelection.searchAgent());
        // Both values are stored before startActivity so they are already set when the activity is
        // created.
        SelectionManager.setSearchCriteriaSelection(searchCriteriaSelection);
        mainPresenter.startActivity(intent);
    }
}
