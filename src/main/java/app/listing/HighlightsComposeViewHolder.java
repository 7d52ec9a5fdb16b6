/*
 * RecyclerView holder that keeps its owning HomeFeedAdapter, the row's root view, and the
 * ComposeView found by id in that root during construction.
 */
package app.listing;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class HighlightsComposeViewHolder extends ViewHolder {
    
    public final HomeFeedAdapter adapter;
    
    public final View root;
    
    public final ComposeView composeView;
    
    public HighlightsComposeViewHolder(HomeFeedAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.root = v;
        // R.id.compose_view
        composeView = (ComposeView) v.findViewById(2131296507);
    }
}
