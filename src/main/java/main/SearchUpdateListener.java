/*
 * Two callbacks: one passes the search that changed, the other only asks for a redraw.
 */
package main;

import search.SearchSession;

/**
 * Follows the searches kept on the device: told of a search added or removed, and asked to show
 * them again when a search agent's token changes.
 */
public interface SearchUpdateListener {
    void onSearchUpdated(SearchSession newSearch);

    void onRefresh();
}
