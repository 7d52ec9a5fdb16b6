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
 * load, and the search query and criteria to run; and the search a link or a picked search opens
 * with, its filters and its results. A new deep link clears those first. Also the cars viewed last
 * ("id_country" keys, newest first, stored under "recentlyViewedCarsKey") and who gets the
 * postcode the location screen picks.
 */
public final class SelectedCarHolder {
    public static FendaTo car;
    public static SearchFilter advert;
    public static SearchQuery query;
    public static SearchSession criteria;
    public static AuthToken selectedAuthToken;
    public static ArrayList<String> recentlyViewed;
    public static SearchSelectionListener addressListener;
    public static SearchQuery pendingQuery;
    public static SearchSession pendingFilters;
    public static Object pendingResults;
}
