/*
 * Holds a recent-search row view; it keeps no state beyond RecyclerView.ViewHolder.
 */
package app.solnovio.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {

	public RecentSearchViewHolder(View v) {
		super(v);
	}

}
