/*
 * RecyclerView holder for a row with a title, a subtitle and a nested RecyclerView, all found by
 * id once in the constructor and kept together with the owning HomeFeedAdapter. The lookups are
 * cast without checks, so an id that points at a view of another class throws ClassCastException.
 */
package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalListViewHolder extends RecyclerView.ViewHolder {
    
    public final HomeFeedAdapter adapter;
    
    public final TextView featuredCarsTextView;
    
    public final TextView subtitleTextView;
    
    public final RecyclerView recyclerView;
    
    public HorizontalListViewHolder(HomeFeedAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // R.id.featuredCarsTextView
        featuredCarsTextView = (TextView) v.findViewById(2131296652);
        // R.id.subtitleTextView
        subtitleTextView = (TextView) v.findViewById(2131297280);
        // R.id.recycleView
        recyclerView = (RecyclerView) v.findViewById(2131297127);
    }
}
