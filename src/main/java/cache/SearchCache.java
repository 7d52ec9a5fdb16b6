/*
 * Two static fields, null until set; lastResults is a raw list.
 */
package cache;

import java.util.ArrayList;

import search.SearchQuery;

/**
 * The last search run and the results it brought.
 */
public final class SearchCache {
    public static SearchQuery lastSearch;
    public static ArrayList lastResults;
}
