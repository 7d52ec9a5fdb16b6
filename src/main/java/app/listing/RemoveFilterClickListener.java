/*
 * Click handler bound to one rendered brand entry in a filter table row. The index and views are
 * captured when the listener is created and are not updated afterwards.
 */
package app.listing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import java.util.ArrayList;

import app.filter.BrandModelFilter;

/**
 * Removes one brand's row (and its models) from the table, clears the filter's brand and model,
 * then notifies the adapter.
 */
public final class RemoveFilterClickListener implements View.OnClickListener {
    
    public final TableRow container;
    
    public final LinearLayout optionsButtonLayout;
    
    public final BrandModelFilter searchCriteria;
    
    public final int index;
    
    public final SearchAdapter adapter;
    
    public RemoveFilterClickListener(TableRow container, LinearLayout optionsButtonLayout, BrandModelFilter searchCriteria, int index, SearchAdapter adapter) {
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
        ArrayList selections = searchCriteria.selectedBrandsAndModels;
        if (selections != null) {
            // With an int argument, ArrayList.remove removes by position rather than by value, and
            // it throws IndexOutOfBoundsException if index is outside the list.
            selections.remove(index);
        }
        searchCriteria.selectedName = null;
        searchCriteria.secondSelectedName = null;
        // Passing null tells the adapter that the criteria changed without supplying a new
        // selection.
        adapter.onCriteriaSelected(null);
    }
}
