package search;

import java.util.HashMap;

/**
 * Search parameters; isSaved may be null and extras has no declared types.
 */
public final class SearchState {
    public String language;
    public String region;
    public String query;
    public String radius;
    public Boolean isSaved;
    public String sortField;
    public String sortOrder;
    public HashMap extras;
    /** The results screen's title as a search message last set it. */
    public static String selectedFilter;
}
