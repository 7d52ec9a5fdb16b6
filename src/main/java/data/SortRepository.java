/*
 * Only a settable reference, null until a caller assigns the fragment.
 */
package data;

import com.jaldero.fragments.BaseSearchResultsFragment;

/**
 * Ties the sort dialog to the results screen whose search it reorders.
 */
public final class SortRepository {
    public BaseSearchResultsFragment fragment;
}
