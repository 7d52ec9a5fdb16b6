package app.tabs;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import q2.V_2;
import ui.binding.ListItemBinding;

/**
 * Row holder for one location string; it keeps the row's title view so binding can set and
 * highlight text.
 */
public final class LocationItemHolder extends V_2 {
    public final TextView label;

    public LocationItemHolder(ListItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.label = (TextView) binding.title;
    }
}
