package com.jaldero.fragments.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager that never scrolls vertically (the list sits inside another list).
 */
public final class SearchFragmentAdapter$ExpandableSelectionViewHolder$setupExpandableSelectionCell$mLayoutManager$1
        extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public SearchFragmentAdapter$ExpandableSelectionViewHolder$setupExpandableSelectionCell$mLayoutManager$1(int i) {
        // The orientation is all it takes; LinearLayoutManager does not keep the context.
        super(null, i, false);
    }
}
