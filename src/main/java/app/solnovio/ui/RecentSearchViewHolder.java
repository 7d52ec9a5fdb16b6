package app.solnovio.ui;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Holds no state beyond the base holder.
 */
public final class RecentSearchViewHolder extends BaseViewHolder {

	public RecentSearchViewHolder(View v) {
		super(v);
	}

}
