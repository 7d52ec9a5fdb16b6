package app.filter;

import android.view.View;

import q2.V_2;

/**
 * Holds the inflated row view.
 */
public final class FilterViewHolder extends V_2 {
    public View rootView;

    public FilterViewHolder(View view) {
        super(view);
    }
}
