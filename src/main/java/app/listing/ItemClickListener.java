package app.listing;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * One click listener for the rows of several option lists; kind picks what first and second are.
 * Kinds 7 to 10 are the filter adapter's option rows: first is the row's holder, second the
 * adapter's toggle for that row type.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public ItemClickListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                ((Function1) this.second).invoke(this.first);
                return;
        }
    }
}
