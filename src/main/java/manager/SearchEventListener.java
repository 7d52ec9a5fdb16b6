/*
 * Single-method callback that receives each SearchEvent.
 */
package manager;

import model.SearchEvent;

/**
 * Told of events of the current search.
 */
public interface SearchEventListener {
    void onSearchEvent(SearchEvent event);
}
