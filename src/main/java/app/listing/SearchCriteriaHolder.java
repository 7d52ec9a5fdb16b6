package app.listing;

import com.google.android.material.slider.RangeSlider;
import com.jaldero.fragments.SearchFragment;

import app.filter.RangeCriteria;
import kotlin.jvm.internal.Ref;

/**
 * Holds the active-thumb ref, the range criteria and the adapter for a range filter row; when a
 * drag ends, the dragged end of the range is applied.
 */
public final class SearchCriteriaHolder implements RangeSlider.OnSliderTouchListener {

    public final Ref.IntRef rangeBounds;
    public final RangeCriteria criteria;
    public final SearchAdapter controller;

    public SearchCriteriaHolder(Ref.IntRef ref, RangeCriteria rangeCriteria, SearchAdapter searchAdapter) {
        this.rangeBounds = ref;
        this.criteria = rangeCriteria;
        this.controller = searchAdapter;
    }

    @Override
    public final void onStartTrackingTouch(RangeSlider slider) {
    }

    /**
     * The thumb last dragged (kept in rangeBounds) sets its bound to the option it stopped on; the
     * first option for the minimum, or the last for the maximum, means no bound. A typed value of
     * that end is dropped.
     */
    @Override
    public final void onStopTrackingTouch(RangeSlider slider) {
        RangeCriteria criteria = this.criteria;
        boolean max = this.rangeBounds.element == 1;
        int index = (int) slider.getValues().get(max ? 1 : 0).floatValue();
        if (max) {
            int last = criteria.getOptionNames("first_values").size() - 1;
            criteria.secondSelectedName = index >= last ? null : criteria.nameAtIndex(index);
            criteria.secondSelectedValue = null;
        } else {
            criteria.setSelectedName(index <= 0 ? null : criteria.nameAtIndex(index));
            criteria.selectedValue = null;
        }
        SearchAdapter controller = this.controller;
        SearchFragment fragment = controller.fragment;
        if (fragment != null) {
            fragment.onSearchCriteriaChanged(criteria);
        }
        controller.refresher.invoke();
    }
}
