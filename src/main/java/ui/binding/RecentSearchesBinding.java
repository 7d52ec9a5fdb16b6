/*
 * Final references to the kept searches screen's views, set once by the constructor; getView
 * returns the root ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * The kept searches: their list, the layout shown instead while there are none (with its button),
 * and the toolbar.
 */
public final class RecentSearchesBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    /**
     * The layout shown in place of recyclerView while no searches are kept; it holds actionButton.
     */
    public final ConstraintLayout emptyView;
    public final RecyclerView recyclerView;
    public final Button actionButton;
    /**
     * The appcompat Toolbar, not the platform one.
     */
    public final Toolbar toolbar;

    public RecentSearchesBinding(ConstraintLayout rootLayout, ConstraintLayout emptyView, RecyclerView recyclerView, Button actionButton, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    public final View getView() {
        return this.rootLayout;
    }
}
