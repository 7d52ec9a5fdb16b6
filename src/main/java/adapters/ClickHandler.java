/*
 * Click listener that, for every kind, asks the search fragment stored in first to show its
 * confirm dialog.
 */
package adapters;

import android.view.View;

import com.jaldero.fragments.SearchFragment;

/**
 * Click on a toolbar item; kind 22 is the search screen's clear button, which asks before it
 * resets the filters.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public ClickHandler(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Every kind reaches the single branch.
        switch (this.kind) {
            default:
                ((SearchFragment) this.first).showConfirmDialog();
                return;
        }
    }
}
