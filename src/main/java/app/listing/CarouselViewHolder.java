/*
 * View holder for the carousel row: the constructor finds the nested RecyclerView once and keeps
 * the feed adapter that made the holder.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Feed row holding the horizontal carousel of the feed's dealers.
 */
public final class CarouselViewHolder extends RecyclerView.ViewHolder {
    public final HomeFeedAdapter adapter;
    public final RecyclerView recyclerView;

    public CarouselViewHolder(HomeFeedAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // R.id.recycleView
        recyclerView = (RecyclerView) v.findViewById(2131297127);
    }
}
