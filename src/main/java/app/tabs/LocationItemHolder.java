/*
 * Wraps a list item binding for the location adapter, keeping its title text view as the label
 * that each bind fills and highlights.
 */
package app.tabs;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import ui.binding.ListItemBinding;

public final class LocationItemHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public LocationItemHolder(ListItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.label = (TextView) binding.title;
    }
}
