package app.listing;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.ListItemBinding;
import q2.V_2;

/**
 * Holds the binding for an extra feed row, with the binding's root as the item view.
 */
public final class ExtraViewHolder extends V_2 {
    public final HomeFeedAdapter owner;
    public final ListItemBinding binding;

    public ExtraViewHolder(HomeFeedAdapter owner, ListItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
