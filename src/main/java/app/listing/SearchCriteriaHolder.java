package app.listing;

import app.filter.RangeCriteria;
import kotlin.jvm.internal.Ref;

/**
 * Holds the active-thumb ref, the range criteria and the adapter for a range filter row.
 */
public final class SearchCriteriaHolder {

    public final Ref.IntRef rangeBounds;
    public final RangeCriteria criteria;
    public final SearchAdapter controller;

    public SearchCriteriaHolder(Ref.IntRef ref, RangeCriteria rangeCriteria, SearchAdapter searchAdapter) {
        this.rangeBounds = ref;
        this.criteria = rangeCriteria;
        this.controller = searchAdapter;
    }
}
