/*
 * Click handler for FilterAdapter rows that hands the row's TitleHolder and the adapter's host
 * dialog to the adapter's listener. Checkbox rows (kind 0) and text rows (kind 1) take the same
 * path, and the position argument is not stored.
 */
package app.filter;

import android.view.View;

import search.TitleHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterAdapter adapter;
    public final TitleHolder item;

    public ItemClickListener(FilterAdapter filterAdapter, TitleHolder titleHolder, int i, int i2) {
        this.kind = i2;
        this.adapter = filterAdapter;
        this.item = titleHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterAdapter filterAdapter = this.adapter;
                filterAdapter.listener.onSelected(filterAdapter.host, this.item);
                break;
            default:
                FilterAdapter filterAdapter2 = this.adapter;
                filterAdapter2.listener.onSelected(filterAdapter2.host, this.item);
                break;
        }
    }
}
