/*
 * Holds the filter adapter; startStep calls the adapter's callback with the section at the given
 * position and that position boxed. The position must index sections, or get throws
 * IndexOutOfBoundsException.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a section row of the filter list (kind 0 for the header rows, 1 for the expandable
 * ones): the fragment's section callback gets the section and its position.
 */
public final class SectionClickHandler {
    public final SearchFilterAdapter adapter;
    public final int kind;

    public SectionClickHandler(SearchFilterAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public final void startStep(RecyclerView.ViewHolder holder, int position) {
        SearchFilterAdapter adapter = this.adapter;
        adapter.callback.invoke(adapter.sections.get(position), Integer.valueOf(position));
    }
}
