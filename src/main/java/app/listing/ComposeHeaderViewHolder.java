/*
 * RecyclerView holder that keeps the row's root view and looks up its ComposeView once. A view of
 * another type with that id throws ClassCastException, and a missing view leaves composeView null.
 */
package app.listing;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ComposeHeaderViewHolder extends ViewHolder {
    
    public final View root;
    
    public final ComposeView composeView;
    
    public ComposeHeaderViewHolder(View v) {
        super(v);
        this.root = v;
        // R.id.compose_view
        composeView = (ComposeView) v.findViewById(2131296507);
    }
}
