// Stand-in for TwoWayView (not served by Maven Central): a horizontal row of the views its adapter
// makes, rebuilt when the adapter's data changes; a tap on one reports its position.
package org.lucasr.twowayview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class TwoWayView extends LinearLayout {
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Every item view is made anew with no view to reuse, where the real TwoWayView
            // recycles scrapped views.
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The parent passed is null, where an AdapterView passes itself.
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
            addView(child);
        }
    }
}
