/*
 * Applies a filter pass's results to a search dialog's adapter and redraws the list.
 */
package app.dispatch;

import java.util.ArrayList;

import app.filter.FilterAdapter;
import app.filter.SearchDialog;
import ir.mirrajabi.searchdialog.core.FilterResultListener;

/**
 * Result of a filter pass; kind 24 shows the items left in the search dialog's list, with the
 * typed text highlighted.
 */
public final class FilterResultLambda implements FilterResultListener {
    public final int kind;
    public final Object target;

    public FilterResultLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFilter(ArrayList items) {
        // The switch has only a default branch, so every kind takes this path and target is always
        // cast to SearchDialog.
        switch (this.kind) {
            default:
                SearchDialog dialog = (SearchDialog) this.target;
                FilterAdapter adapter = (FilterAdapter) dialog.getAdapter();
                adapter.items = items;
                // This is null when the dialog has no searchInput; otherwise it is the text
                // currently typed.
                adapter.searchText = dialog.searchInput == null ? null : dialog.searchInput.getText().toString();
                // The redraw picks up both the new items and the text.
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
