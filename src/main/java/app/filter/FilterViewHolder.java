/*
 * Holds the row view, which FilterAdapter assigns after construction, for lookups when binding.
 */
package app.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public FilterViewHolder(View view) {
        super(view);
    }
}
