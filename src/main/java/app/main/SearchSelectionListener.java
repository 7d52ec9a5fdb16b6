package app.main;

import app.filter.PostcodeDistanceFilter;
import app.filter.SearchCriteria;

/**
 * Told of a filter's new selection, and of a new address to search near.
 */
public interface SearchSelectionListener {
    void onCriteriaSelected(SearchCriteria criteria);

    void onAddressCriteriaChanged(PostcodeDistanceFilter address);
}
