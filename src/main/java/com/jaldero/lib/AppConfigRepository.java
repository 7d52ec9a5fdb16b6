/*
 * Keeps the app configuration JSON, and the search criteria built from it, in static fields shared
 * across the app. loadSearchCriteria fetches the JSON, keeps it in memory and writes it to a file;
 * appConfigData reads that file back on first access. The criteria list is built lazily from the
 * config's search_criteria array and the current selected names. Any change to the selected names
 * drops the list, so the next getSearchCriterias call rebuilds it. Most other getters read one key
 * from the config and return null or an empty string when the key or the config is missing.
 */
package com.jaldero.lib;

import android.util.Log;

import com.jaldero.lib.apiClient.ApiClient;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.lib.factories.SearchCriteriaFactory;
import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.searchCriteria.CountrySearchCriteria;
import com.jaldero.model.searchCriteria.SearchCriteria;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigRepository 
{
	private static JSONObject _appConfigData;
    /**
     * Selected names per criterion; passed into criteria building and wrapped by
     * getSearchCriteriaSelection.
     */
    private static HashMap<String, HashMap<String, String>> _searchCriteriaSelectedNames;
    private static ArrayList<SearchCriteria> _searchCriterias;
    
    /**
     * File key under which the config JSON is saved and loaded.
     */
    private static final String APP_CONFIG_DATA_KEY = "APP_CONFIG_DATA_KEY";
    private static final String SEARCH_CRITERIA_SELECTED_NAMES_KEY = "SEARCH_CRITERIA_SELECTED_NAMES_KEY";

    public static ArrayList<SearchCriteria> getSearchCriterias() 
    {
        try 
        {
            // Built once and cached until setSearchCriteriaSelectedNames clears it; a missing
            // config or array ends in the catch and returns null.
            if (_searchCriterias == null) 
        	{
        		JSONArray searchCritariasData = appConfigData().getJSONArray("search_criteria");
                _searchCriterias = SearchCriteriaFactory.createWithDataAndSelectedNames(searchCritariasData, _searchCriteriaSelectedNames);
        	}
        	
        	return _searchCriterias;
		} 
        catch (Exception e)
		{
			return null;
		}
    }
    
    public static void resetSearchCriterias()
    {
    	// An empty map rather than null; that call already drops the cached criteria, and the next
    	// line drops them again.
    	setSearchCriteriaSelectedNames(new HashMap<String, HashMap<String,String>>());
    	_searchCriterias = null;
    }

	public static void loadSearchCriteria(final ApiClientResponseHandler.SearchCriteriaLoadedResponseHandler responseHandler) {
        ApiClient.loadSearchConfig(new ApiClientResponseHandler() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject configData = new JSONObject(response);

                    // The memory cache and the file are updated before the criteria are rebuilt,
                    // so later reads through appConfigData see this response.
                    _appConfigData = configData;
                    saveAppConfigData();

                    // Rebuilt right away with the current selected names, instead of waiting for
                    // the next getSearchCriterias call.
                    _searchCriterias = SearchCriteriaFactory.createWithDataAndSelectedNames(
                            configData.getJSONArray("search_criteria"),
                            _searchCriteriaSelectedNames
                    );

                    // Called only after a successful parse; a JSON error is only logged, and the
                    // empty onFailure leaves the handler uncalled.
                    if (responseHandler != null) {
                        responseHandler.searchCriteriaLoaded();
                    }

                } catch (JSONException e) {
                    Log.e("ERROR", e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    public static String getTrackingID() {
        String trackingID = "";

        try {
            JSONObject trackingIDs = appConfigData().getJSONObject("tracking_ids");
            // Looked up by the current country code inside tracking_ids; any failure leaves the
            // empty string.
            trackingID = trackingIDs.getString(CountryManager.getCountry());
        }
        catch(Exception e) { }

        return trackingID;
    }

    public static void setSearchCriteriaSelectedNames(HashMap<String, HashMap<String, String>> searchCriteriaSelection) {
        // Cleared before the new names are stored, so the next access rebuilds the criteria from
        // them.
        _searchCriterias = null;
        _searchCriteriaSelectedNames = searchCriteriaSelection;
    }

    public static void updateSelectedNamesWithCurrentSearchCriterias() {
        // Reads the selections back out of the current criteria and stores them, which also drops
        // the cached list.
        setSearchCriteriaSelectedNames(SearchCriteriaSelectionPersistency.getSearchCriteriaSelectionFromCriteris(getSearchCriterias(), true));
    }

    public static JSONArray getSortCriteria() {
        try {
            return appConfigData().getJSONArray("sort_criteria");
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject getLocalizedConfig() {
        try {
            return appConfigData().getJSONObject("localized");
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMileageUnit() {
        try{
            String milageUnit = getLocalizedConfig().getString("mileage_unit");

            // An empty value is treated the same as a missing key.
            if (milageUnit.length() > 0){
                return milageUnit;
            }
        }
        catch (Exception e) {
        }

        return "";
    }

    public static String getRegisterUserURL() {
        try{
            String registerUserURL = getLocalizedConfig().getString("register_user_url");

            if (registerUserURL.length() > 0) {
                // The country code becomes the domain suffix, and the configured path is appended
                // to it unchanged.
                return "http://www.jaldero." + CountryManager.getCountry() + registerUserURL;
            }
        }
        catch (Exception e) {
        }

        return "";
    }

    public static String getListYourCarUrl() {
        try{
            String path = appConfigData().getString("list_your_car_url");

            if (path.length() > 0) {
                // Only a non-empty path gets the https prefix; an empty or missing one gives "".
                return getFullUrlForPath(path);
            }
        }
        catch (Exception _e) {
        }

        return "";
    }

    public static String getMyCarsUrl() {
        try {
            String path = appConfigData().getString("manage_your_cars_url");

            if (path.length() > 0) {
                return getFullUrlForPath(path);
            }
        }
        catch (Exception _e) {
        }

        return "";
    }

    private static JSONObject appConfigData() {
    	// On first use this falls back to the saved file, so config from an earlier fetch can be
    	// used before loadSearchCriteria completes.
    	if (_appConfigData == null) {
            _appConfigData = ObjectPercistency.getInstance().getJSONObjectFromFile(APP_CONFIG_DATA_KEY, AppDelegate.context);
        }

    	return _appConfigData;
    }

    private static void saveAppConfigData() {
        ObjectPercistency.getInstance().saveJSONObjectToFile(_appConfigData, APP_CONFIG_DATA_KEY, AppDelegate.context);
    }

    private static String getFullUrlForPath(String path) {
        // Adds the domain for the current country and appends a Device=Android query; country "de"
        // and path "/x" give a host ending ".de", followed by "/x?Device=Android".
        return "https://www.jaldero." + CountryManager.getCountry() + path + "?Device=Android";
    }

    public static SearchCriteriaSelection getSearchCriteriaSelection()
    {
    	// Wraps the current selected names, which stay null until some selection has been set.
    	return new SearchCriteriaSelection(_searchCriteriaSelectedNames);
    }

    public static CountrySearchCriteria countrySearchCriteria()
    {
        // Builds the criteria first when a reset or a new selection has dropped them.
        for (SearchCriteria c : getSearchCriterias())
        {
            if (c instanceof CountrySearchCriteria)
            {
                return (CountrySearchCriteria)c;
            }
        }

        return null;
    }

}
