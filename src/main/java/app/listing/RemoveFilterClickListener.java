package app.listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import java.util.ArrayList;

import app.filter.BrandModelFilter;

/**
 * Removes one selection row from the table, clears the filter's parameters, brand and model, then
 * notifies the adapter.
 */
public final class RemoveFilterClickListener implements View.OnClickListener {
    
    public final TableRow container;
    
    public final LinearLayout optionsButtonLayout;
    
    public final BrandModelFilter searchCriteria;
    
    public final int index;
    
    public final SearchFilterAdapter2 adapter;
    
    public RemoveFilterClickListener(TableRow container, LinearLayout optionsButtonLayout, BrandModelFilter searchCriteria, int index, SearchFilterAdapter2 adapter) {
        super();
        this.container = container;
        this.optionsButtonLayout = optionsButtonLayout;
        this.searchCriteria = searchCriteria;
        this.index = index;
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View it) {
        container.removeView(optionsButtonLayout);
        ArrayList selections = searchCriteria.selections;
        if (selections != null) {
            // Removes by position, so index must still be in range or ArrayList throws
            // IndexOutOfBoundsException.
            selections.remove(index);
        }
        if (searchCriteria.params != null) {
            for (String key : (ArrayList<String>) searchCriteria.getParameterKeys()) {
                searchCriteria.params.remove(key);
            }
        }
        // Brand and model are cleared no matter how many selections remain.
        searchCriteria.brand = null;
        searchCriteria.model = null;
        adapter.onCriteriaChanged(null);
    }
}
