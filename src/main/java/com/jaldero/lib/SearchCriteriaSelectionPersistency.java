/*
 * Keeps a list of saved search selections in a static cache backed by a file under one key. Each
 * selection maps a criterion name to a map of its fields. The cache is loaded on first access, and
 * the list is split into recent searches and search agents by isSearchAgent. New entries go to the
 * front and the saved list is cut to at most 19 entries; an older entry with the same identifier
 * is dropped unless either of the two is an agent. All file access uses AppDelegate.context, so
 * that context must be set before any of these calls.
 */
package com.jaldero.lib;

import com.jaldero.model.SearchCriteriaSelection;
import com.jaldero.model.searchCriteria.SearchCriteria;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchCriteriaSelectionPersistency {
    /** This key is used to store search criteria selected items in a file */
    private static final String SEARCH_CRITERIA_SELECTED_NAMES_KEY = "SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2";
    /**
     * Null until first loaded. Each inner map holds some of first_selected_name,
     * second_selected_name, type and first_search_key, with only the fields that had values.
     */
    private static ArrayList<HashMap<String,HashMap<String, String>>> _searchCriteriaSelectedNames;

    /**
     * Recent searches and agents both come from the cache in stored order, newest first, so they
     * reflect saves made through this class rather than a fresh file read.
     */
    public static ArrayList<SearchCriteriaSelection> recentSearches() {
        return filterSearches(loadAllSearches(), false);
    }

    public static ArrayList<SearchCriteriaSelection> searchAgents() {
        return filterSearches(loadAllSearches(), true);
    }

    /**
     * Rebuilds the list from the agents alone, keeping their order, then saves it and swaps it in
     * as the cache, so every recent search is dropped.
     */
    public static void clearRecentSearches() {
        ArrayList<SearchCriteriaSelection> searchAgents = searchAgents();
        ArrayList<HashMap<String,HashMap<String, String>>> dataToSave = new ArrayList<>();
        for (SearchCriteriaSelection searchCriteria : searchAgents) {
            dataToSave.add(searchCriteria.data);
        }
        saveSearchCriterias(dataToSave);
        _searchCriteriaSelectedNames = dataToSave;
    }

    /**
     * Once a file has been loaded, later calls return the same list object, and callers below
     * change it in place. If nothing is stored, an empty list becomes the cache, so this never
     * returns null.
     */
    public static ArrayList<HashMap<String,HashMap<String, String>>> searchCriteriaSelectedNames() {
        if (_searchCriteriaSelectedNames == null) {
            // Fetch from phone...
            if (ObjectPercistency.getInstance().fetchFromFile(SEARCH_CRITERIA_SELECTED_NAMES_KEY, AppDelegate.context) != null) {
                _searchCriteriaSelectedNames = (ArrayList<HashMap<String,HashMap<String, String>>>)
                        ObjectPercistency.getInstance().fetchFromFile(SEARCH_CRITERIA_SELECTED_NAMES_KEY, AppDelegate.context);
            }
        }
        if(_searchCriteriaSelectedNames == null) {
            _searchCriteriaSelectedNames = new ArrayList<HashMap<String,HashMap<String, String>>>();
        }
        return _searchCriteriaSelectedNames;
    }

    /**
     * Returns the first agent whose token matches, or null when none does.
     */
    public static SearchCriteriaSelection getSearchCriteriaSelectionWithSearchAgentToken(String token) {
        for (SearchCriteriaSelection searchCriteria : searchAgents()) {
            if (searchCriteria.searchAgent().token.equals(token)) {
                return searchCriteria;
            }
        }
        return null;
    }

    /**
     * Criteria with neither name selected are skipped, and country criteria are also skipped when
     * isReadingFromNewFilters is true. For example, a range criterion named Price with first name
     * 1000 and no second name gives {Price: {first_selected_name: 1000, type: range}}, plus
     * first_search_key if it is set. If two criteria share a name, the later one replaces the
     * earlier.
     */
    public static HashMap<String, HashMap<String, String>> getSearchCriteriaSelectionFromCriteris(ArrayList<SearchCriteria> searchCriteriaList, Boolean isReadingFromNewFilters) {
        HashMap<String, HashMap<String, String>> searchCriteriaSelection = new HashMap<String, HashMap<String, String>>();
        if (searchCriteriaList != null) {
            for (int i = 0; i < searchCriteriaList.size(); i++) {
                SearchCriteria criteria = searchCriteriaList.get(i);
                if ((criteria.getFirstSelectedName() != null || criteria.getSecondSelectedName() != null) &&
                        !(criteria.getType().equals("country") && isReadingFromNewFilters)) {

                    searchCriteriaSelection.put(criteria.getName(), new HashMap<String, String>());
                    if (criteria.getFirstSelectedName() != null) {
                        searchCriteriaSelection.get(criteria.getName()).put("first_selected_name", criteria.getFirstSelectedName());
                    }
                    if (criteria.getSecondSelectedName() != null) {
                        searchCriteriaSelection.get(criteria.getName()).put("second_selected_name", criteria.getSecondSelectedName());
                    }
                    if (criteria.getType() != null) {
                        searchCriteriaSelection.get(criteria.getName()).put("type", criteria.getType());
                    }
                    if (criteria.getFirstSearchKey() != null) {
                        searchCriteriaSelection.get(criteria.getName()).put("first_search_key", criteria.getFirstSearchKey());
                    }
                }
            }
        }
        return searchCriteriaSelection;
    }
    /**
     * Stores the current criteria, countries included, as a new recent entry.
     */
    public static void addSearchCriterias(ArrayList<SearchCriteria> searchCriteriaList) {
        HashMap<String, HashMap<String, String>> searchCriteriaSelection = getSearchCriteriaSelectionFromCriteris(searchCriteriaList, false);
        SearchCriteriaSelection searchCriteria = new SearchCriteriaSelection(searchCriteriaSelection);
        addSearchCriteriaSelection(searchCriteria);
    }

    /**
     * Removes only the first entry with the same identifier. The file is written even when nothing
     * matched.
     */
    public static void removeSearchCriteriaSelection(SearchCriteriaSelection searchCriteria) {
        ArrayList<HashMap<String,HashMap<String, String>>> searchCriterias = searchCriteriaSelectedNames();
        Integer foundIndex = indexOfSearch(searchCriteria.data, searchCriterias);
        if (foundIndex != null) {
            searchCriterias.remove(searchCriterias.get(foundIndex));
        }
        _searchCriteriaSelectedNames = searchCriterias;
        saveSearchCriterias(_searchCriteriaSelectedNames);
    }

    /**
     * Example: with 19 stored entries and a new non-agent search, a matching non-agent entry is
     * removed first. The new entry is then put at index 0, and the result is cut to the first 19
     * before saving. If either entry is an agent, both stay, so the same identifier can appear
     * twice.
     */
    public static void addSearchCriteriaSelection(SearchCriteriaSelection searchCriteria) {
        final int maxNumberOfStoredSearchCriteria = 20;
        ArrayList<HashMap<String, HashMap<String, String>>> searchCriterias = searchCriteriaSelectedNames();
        Integer foundIndex = indexOfSearch(searchCriteria.data, searchCriterias);
        if (foundIndex != null) {
            SearchCriteriaSelection foundCriteria = new SearchCriteriaSelection(searchCriterias.get(foundIndex));
            if (!searchCriteria.isSearchAgent() && !foundCriteria.isSearchAgent()) {
                searchCriterias.remove(searchCriterias.get(foundIndex));
            }
        }
        searchCriterias.add(0, searchCriteria.data);
        searchCriterias = new ArrayList<HashMap<String,HashMap<String, String>>>(searchCriterias.subList(0, searchCriterias.size()<=maxNumberOfStoredSearchCriteria - 1 ? searchCriterias.size() : maxNumberOfStoredSearchCriteria - 1));
        saveSearchCriterias(new ArrayList<HashMap<String,HashMap<String, String>>>(searchCriterias));
    }

    private static void saveSearchCriterias(ArrayList<HashMap<String,HashMap<String, String>>> searchCriterias) {
        if (searchCriterias!= null) {
            ObjectPercistency.getInstance().saveToFile(searchCriterias, SEARCH_CRITERIA_SELECTED_NAMES_KEY, AppDelegate.context);
        }
    }

    /**
     * Matches by idenfitier(), and a null return means no match. The loop is bounded by the list
     * passed in but reads from the cache; both callers here pass the cache itself, so the two
     * agree.
     */
    private static Integer indexOfSearch(HashMap<String, HashMap<String, String>> search, ArrayList<HashMap<String,HashMap<String, String>>> searchCriterias) {
        SearchCriteriaSelection searchCriteria = new SearchCriteriaSelection(search);
        for (int i = 0; i < searchCriterias.size(); i++) {
            HashMap<String, HashMap<String, String>> searchCriteriaString = searchCriteriaSelectedNames().get(i);
            SearchCriteriaSelection searchCriteriaSelection = new SearchCriteriaSelection(searchCriteriaString);
            if (searchCriteria.idenfitier().equals(searchCriteriaSelection.idenfitier())) {
                return i;
            }

        }

        return null;
    }

    /**
     * Wraps each cached map in a SearchCriteriaSelection, keeping stored order.
     */
    private static ArrayList<SearchCriteriaSelection> loadAllSearches() {
        ArrayList<SearchCriteriaSelection> filteredSearches = new ArrayList<SearchCriteriaSelection>();

        if (searchCriteriaSelectedNames() == null) {
            return filteredSearches;
        }

        for (int i = 0; i < searchCriteriaSelectedNames().size(); i ++) {
            HashMap<String, HashMap<String, String>> searchCriteria = searchCriteriaSelectedNames().get(i);
            filteredSearches.add(new SearchCriteriaSelection(searchCriteria));
        }
        return filteredSearches;
    }

    /**
     * Keeps input order, and each entry goes to exactly one of the two results depending on the
     * flag.
     */
    private static ArrayList<SearchCriteriaSelection> filterSearches(ArrayList<SearchCriteriaSelection> criteriasToFilter, boolean selectAgentsOnly) {
        ArrayList<SearchCriteriaSelection> filteredSearches = new ArrayList<SearchCriteriaSelection>();

        for (SearchCriteriaSelection searchCriteria : criteriasToFilter) {
            if (selectAgentsOnly) {
                if (searchCriteria.isSearchAgent()) {
                    filteredSearches.add(searchCriteria);
                }
            } else if (!searchCriteria.isSearchAgent()){
                filteredSearches.add(searchCriteria);
            }
        }

        return filteredSearches;
    }

}
