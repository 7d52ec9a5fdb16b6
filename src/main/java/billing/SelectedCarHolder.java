/*
 * Plain public static fields, all null until assigned, that any code can read or replace at any
 * time.
 */
package billing;

import java.util.ArrayList;

import app.main.SearchSelectionListener;

import search.AuthToken;
import search.FendaTo;
import search.SearchFilter;
import search.SearchQuery;
import search.SearchSession;

/**
 * What one screen hands to the next through static fields: the car being opened, the advert to
 * load, and the search query, criteria and agent to run (a picked kept search sets them; a new
 * deep link or a reset clears them). Also the cars viewed last
 * ("id_country" keys, newest first, stored under "recentlyViewedCarsKey") and who gets the
 * postcode the location screen picks.
 */
public final class SelectedCarHolder {
    public static FendaTo car;
    public static SearchFilter advert;
    public static SearchQuery query;
    public static SearchSession criteria;
    public static AuthToken selectedAuthToken;
    /**
     * Readers must handle null before the list is first assigned.
     */
    public static ArrayList<String> recentlyViewed;
    /**
     * Holds one listener at a time; assigning another replaces it.
     */
    public static SearchSelectionListener addressListener;
}
