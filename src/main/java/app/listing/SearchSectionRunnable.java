/*
 * Zero-argument callback on a SearchFilterAdapter chosen by kind: kind 0 rebuilds the sections
 * from the filtered criteria and rebinds row 6, kind 1 reads the address criterion delegate, and
 * any other kind reads the country criterion delegate. An instance is what OptionSelectionHandler
 * fires as SearchAdapter.callback after a multi-select change.
 */
package app.listing;

import java.util.Objects;

import app.filter.PostcodeDistanceFilter;
import app.filter.SingleChoiceFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SearchSectionRunnable extends Lambda implements Function0 {
    public final int kind;
    public final SearchFilterAdapter adapter;

    public SearchSectionRunnable(SearchFilterAdapter searchFilterAdapter, int i) {
        super(0);
        this.kind = i;
        this.adapter = searchFilterAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SearchFilterAdapter searchFilterAdapter = this.adapter;
                searchFilterAdapter.rebuildSections(searchFilterAdapter.filteredCriteria);
                // Row 6 is a fixed position; the adapter must have at least seven rows for this to
                // name a real item.
                searchFilterAdapter.notifyItemChanged(6);
                return Unit.INSTANCE;
            case 1:
                // Reading the delegated property initializes it.
                SearchFilterAdapter searchFilterAdapter2 = this.adapter;
                Objects.requireNonNull(searchFilterAdapter2);
                KProperty kProperty = SearchFilterAdapter.delegateProperties[1];
                PostcodeDistanceFilter postcodeDistanceFilter = (PostcodeDistanceFilter) searchFilterAdapter2.addressCriteria.getValue(kProperty, searchFilterAdapter2);
                return Unit.INSTANCE;
            default:
                SearchFilterAdapter searchFilterAdapter3 = this.adapter;
                Objects.requireNonNull(searchFilterAdapter3);
                // Index 0 of delegateProperties must be the slot for countryCriteria; the value is
                // read only for the effect noted for kind 1.
                KProperty kProperty2 = SearchFilterAdapter.delegateProperties[0];
                SingleChoiceFilter singleChoiceFilter = (SingleChoiceFilter) searchFilterAdapter3.countryCriteria.getValue(kProperty2, searchFilterAdapter3);
                return Unit.INSTANCE;
        }
    }
}
