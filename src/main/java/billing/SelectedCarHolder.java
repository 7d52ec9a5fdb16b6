package billing;

import search.SearchQuery;
import search.SearchSession;

/**
 * What one screen leaves for the next: the search a link or a picked search opens with, its
 * filters and its results. A new deep link clears them first.
 */
public final class SelectedCarHolder {
    public static SearchQuery pendingQuery;
    public static SearchSession pendingFilters;
    public static Object pendingResults;
}
