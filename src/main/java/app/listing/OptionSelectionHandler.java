/*
 * Applies a tapped filter option, given as option name, checked flag and position, to a search
 * criterion. It then refreshes the option list, tells the search fragment and runs the adapter's
 * refresher. The constructor used fixes the mode: the one taking a TitledRecyclerHolder sets kind
 * 0, a multi-select mode that adds or removes selections and fires the adapter callback. The one
 * taking a SelectCriteria and TitledListHolder sets kind 1, a single-select mode that only sets or
 * clears the selected name. Both modes notify the fragment and run the refresher after every
 * option change.
 */
package app.listing;

import com.jaldero.fragments.SearchFragment;

import app.adapters.FilterAdapter;
import app.filter.SearchCriteria;
import app.filter.SelectCriteria;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionSelectionHandler extends Lambda implements Function3 {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final SearchCriteria criteria;
    public final SearchAdapter controller;

    public OptionSelectionHandler(SelectCriteria selectCriteria, TitledListHolder titledListHolder, SearchAdapter searchAdapter) {
        super(3);
        this.kind = 1;
        this.criteria = selectCriteria;
        this.holder = titledListHolder;
        this.controller = searchAdapter;
    }

    public OptionSelectionHandler(SearchCriteria criteria, SearchAdapter controller, TitledRecyclerHolder titledRecyclerHolder) {
        super(3);
        this.kind = 0;
        this.criteria = criteria;
        this.controller = controller;
        this.holder = titledRecyclerHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(str, "option");
                SearchCriteria searchCriteria = this.criteria;
                SearchAdapter searchAdapter = this.controller;

                // Position 0 clears everything: the selected name becomes empty and the whole
                // selection set is dropped by nulling it, and unlike the other two cases the
                // adapter callback is not fired.
                if (intValue == 0) {
                    searchCriteria.setSelectedName("");
                    searchCriteria.selections = null;
                } else if (booleanValue) {
                    searchCriteria.setSelectedName(str);
                    searchCriteria.addSelection(str);
                    // The callback may be unset; it is skipped when null.
                    SearchSectionRunnable callback = searchAdapter.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                } else {
                    searchCriteria.setSelectedName("");
                    searchCriteria.removeSelection(str);
                    SearchSectionRunnable callback = searchAdapter.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                RecyclerView.Adapter adapter = ((TitledRecyclerHolder) this.holder).recyclerView.getAdapter();
                FilterAdapter filterAdapter = adapter instanceof FilterAdapter ? (FilterAdapter) adapter : null;
                if (filterAdapter != null) {
                    int size = filterAdapter.options.size();
                    // Every option row is rebound, not just the tapped one, because position 0
                    // clears all selections at once.
                    filterAdapter.notifyItemRangeChanged(0, size);
                }
                SearchFragment fragment = searchAdapter.fragment;
                if (fragment != null) {
                    fragment.onSearchCriteriaChanged(searchCriteria);
                }
                searchAdapter.refresher.invoke();
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(str2, "option");
                SelectCriteria selectCriteria = (SelectCriteria) this.criteria;
                // Single-select clears with null rather than the empty string kind 0 uses;
                // position 0 and an unchecked tap both leave no selection.
                if (intValue2 == 0) {
                    selectCriteria.setSelectedName(null);
                } else if (booleanValue2) {
                    selectCriteria.setSelectedName(str2);
                } else {
                    selectCriteria.setSelectedName(null);
                }
                RecyclerView.Adapter adapter2 = ((TitledListHolder) this.holder).recyclerView.getAdapter();
                if (adapter2 != null) {
                    // The row count comes from the criterion's "values" options, not from the
                    // adapter, and the adapter here may be of any type.
                    int size2 = selectCriteria.getOptionNames("values").size();
                    adapter2.notifyItemRangeChanged(0, size2);
                }
                SearchAdapter searchAdapter2 = this.controller;
                SearchFragment searchFragment = searchAdapter2.fragment;
                if (searchFragment != null) {
                    searchFragment.onSearchCriteriaChanged(selectCriteria);
                }
                searchAdapter2.refresher.invoke();
                return Unit.INSTANCE;
        }
    }
}
