/*
 * RecyclerView holder built from a DialogBinding whose root must be a ConstraintLayout. It keeps
 * both the binding and the owning HomeFeedAdapter.
 */
package app.listing;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import ui.binding.DialogBinding;

public final class HighlightViewHolder extends ViewHolder {
    
    public final HomeFeedAdapter adapter;
    
    public final DialogBinding binding;
    
    public HighlightViewHolder(HomeFeedAdapter adapter, DialogBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
