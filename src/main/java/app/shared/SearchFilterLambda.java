/*
 * Connects the search dialog's filter callbacks to its UI. Before a pass it posts a UiRunnable of
 * kind 0 with true to the dialog's handler, and after the pass it posts the same with false, so
 * both updates run on that handler's thread.
 */
package app.shared;

import app.filter.SearchDialog;
import app.filter.UiRunnable;
import ir.mirrajabi.searchdialog.core.OnPerformFilterListener;

/**
 * Told before and after a filter pass; kind 8 shows the search dialog's progress bar in place of
 * its list while the pass runs.
 */
public final class SearchFilterLambda implements OnPerformFilterListener {
    public final int kind;
    public final Object target;

    public SearchFilterLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doBeforeFiltering() {
        SearchDialog dialog = (SearchDialog) this.target;
        dialog.handler.post(new UiRunnable(0, dialog, true));
    }

    @Override
    public final void doAfterFiltering() {
        SearchDialog dialog = (SearchDialog) this.target;
        dialog.handler.post(new UiRunnable(0, dialog, false));
    }
}
