package billing;

import java.util.ArrayList;

import search.AuthToken;
import search.FendaTo;
import search.SearchFilter;
import search.SearchQuery;
import search.SearchSession;

/**
 * The app's holder of what one screen hands to the next: the selected car, its seller and advert,
 * the search to open with its criteria and agent token, and the recently viewed cars.
 */
public final class SelectedCarHolder {
    public static FendaTo car;
    public static SearchFilter seller;
    public static SearchFilter advert;
    public static SearchQuery searchQuery;
    public static SearchSession searchCriteria;
    public static AuthToken selectedAuthToken;
    public static String carBrand;
    public static String carModel;
    public static String carRegion;
    /** Keys of the recently viewed cars, newest first, as stored under "recentlyViewedCarsKey". */
    public static ArrayList<String> recentlyViewedCars;
}
