/*
 * Keeps the saved search session maps in one static list, loaded on first use from the app's
 * object storage and written back whole after each addition. Callers read the list wrapped as
 * SearchSession objects, either all of them or only those with an email token. addSearch and
 * addSearchCriterias put a search at the front, trim the list and then tell every registered
 * listener. The stored list and the listener list are static, so every caller shares them.
 * getSelectedSearches must be the way in, since selectedSearches stays null until it runs.
 */
package com.criteo.publisher.model;

import com.jaldero.lib.AppDelegate;

import java.util.ArrayList;
import java.util.HashMap;

import app.criteria.CriteriaParser;
import app.main.AppConfig;
import main.SearchUpdateListener;
import search.SearchSession;

/**
 * The searches kept on the device (recent searches and search agents), newest first, each stored
 * as its session map under SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2, and the screens that follow
 * them. (R8 merged these members into one helper with others; the callers name it so.)
 */
public final class RecentSearchStore {
    /**
     * addListener skips a listener already present, so each one is told once per change.
     */
    public static final ArrayList listeners = new ArrayList();
    /** The stored session maps, read from the file on first use. */
    public static ArrayList selectedSearches;

    public static ArrayList getSelectedSearches() {
        if (selectedSearches == null) {
            selectedSearches = (ArrayList) AppConfig.lock.readObject("SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2", AppDelegate.instance);
        }
        // Covers a read that returns null, so callers always get a list and never null.
        if (selectedSearches == null) {
            selectedSearches = new ArrayList();
        }
        return selectedSearches;
    }

    /** Every kept search, agents included. */
    public static ArrayList getRecentSearches() {
        ArrayList searches = new ArrayList();
        for (Object session : getSelectedSearches()) {
            SearchSession search = new SearchSession();
            // The stored map itself is assigned, not copied, so a change made through a returned
            // SearchSession changes the kept list too.
            search.session = (HashMap) session;
            searches.add(search);
        }
        return searches;
    }

    /** The kept searches that are search agents (with an email or push token). */
    public static ArrayList getSearchAgents() {
        ArrayList agents = new ArrayList();
        for (Object search : getRecentSearches()) {
            // Only hasEmailToken decides what counts as an agent here.
            if (((SearchSession) search).hasEmailToken()) {
                agents.add(search);
            }
        }
        return agents;
    }

    /** Position of the search with the same name and countries, or null. */
    public static Integer indexOfSearch(HashMap session, ArrayList searches) {
        SearchSession search = new SearchSession();
        search.session = session;
        String name = search.getDisplayName();
        // Compares only getDisplayName strings and returns the first match. If two entries share a
        // name, which addSearch allows when agents are kept, the earlier and newer one wins.
        for (int i = 0; i < searches.size(); i++) {
            SearchSession other = new SearchSession();
            other.session = (HashMap) searches.get(i);
            if (name.equals(other.getDisplayName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Puts the search first; the same search kept before is replaced, unless either is a search
     * agent. At most 19 are kept.
     */
    public static void addSearch(SearchSession search) {
        ArrayList searches = getSelectedSearches();
        Integer index = indexOfSearch(search.session, searches);
        if (index != null) {
            SearchSession found = new SearchSession();
            found.session = (HashMap) searches.get(index);
            // If either search is an agent, both are kept, so the list can then hold two entries
            // with the same name.
            if (!search.hasEmailToken() && !found.hasEmailToken()) {
                // intValue() is needed here. Passing the Integer would call
                // ArrayList.remove(Object), which looks for an element equal to the index instead
                // of removing by position.
                searches.remove(index.intValue());
            }
        }
        searches.add(0, search.session);
        // Example: with 19 kept, a new distinct search makes 20, so the last and oldest entry is
        // dropped. Replacing a match keeps the count the same.
        while (searches.size() > 19) {
            searches.remove(searches.size() - 1);
        }
        // The whole list is rewritten on every addition, and listeners are told only after the
        // write.
        AppConfig.lock.writeObject(searches, "SEARCH_CRITERIA_SELECTED_NAMES_KEY_v2", AppDelegate.instance);
        notifyListeners(search);
    }

    /** Keeps the search of these criteria (the country left out with withoutCountry). */
    public static void addSearchCriterias(ArrayList criteriaList, boolean withoutCountry) {
        SearchSession search = new SearchSession();
        search.session = CriteriaParser.toSession(criteriaList, withoutCountry);
        addSearch(search);
    }

    public static void addListener(SearchUpdateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void notifyListeners(SearchSession search) {
        // Loops over a copy, so a listener that registers another one during its callback does not
        // break the loop.
        for (Object listener : new ArrayList(listeners)) {
            ((SearchUpdateListener) listener).onSearchUpdated(search);
        }
    }
}
