/*
 * Wraps a list item binding as a RecyclerView holder whose item view is the binding root, keeping
 * the owning adapter.
 */
package app.listing;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ListItemBinding;

public final class ExtraViewHolder extends RecyclerView.ViewHolder {
    public final HomeFeedAdapter owner;
    public final ListItemBinding binding;

    public ExtraViewHolder(HomeFeedAdapter owner, ListItemBinding binding) {
        // The binding root must be a ConstraintLayout.
        super((ConstraintLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
