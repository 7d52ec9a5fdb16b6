package search;

import java.util.HashMap;

/**
 * Search parameters; isSaved may be null and extras has no declared types.
 */
public final class SearchState {
    /** The search screen's last selection, its selected filters and its query. */
    public static SearchSession selection;
    public static HashMap filters;
    public static SearchQuery searchQuery;
    public String language;
    public String region;
    public String query;
    public String radius;
    public Boolean isSaved;
    public String sortField;
    public String sortOrder;
    public HashMap extras;
}
