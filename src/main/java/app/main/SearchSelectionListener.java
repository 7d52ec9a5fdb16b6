/*
 * Listener for picked search values: implementers must handle onCriteriaSelected, while address
 * changes do nothing unless overridden.
 */
package app.main;

import app.filter.PostcodeDistanceFilter;
import app.filter.SearchCriteria;

/**
 * Told when the user picks a value for a search criterion, and when an address arrives for the
 * postcode criterion.
 */
public interface SearchSelectionListener {
    void onCriteriaSelected(SearchCriteria criteria);

    default void onAddressCriteriaChanged(PostcodeDistanceFilter address) {
    }
}
