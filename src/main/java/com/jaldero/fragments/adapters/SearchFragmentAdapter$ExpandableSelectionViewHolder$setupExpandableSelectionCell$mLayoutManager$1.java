package com.jaldero.fragments.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager that overrides p so it always returns false.
 */
public final class SearchFragmentAdapter$ExpandableSelectionViewHolder$setupExpandableSelectionCell$mLayoutManager$1
        extends LinearLayoutManager {
    @Override
    public final boolean p() {
        return false;
    }

    public SearchFragmentAdapter$ExpandableSelectionViewHolder$setupExpandableSelectionCell$mLayoutManager$1(int i) {
        super(i);
    }
}
