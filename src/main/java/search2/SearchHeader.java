package search2;

import Hd.n_2;
import Hd.x_2;
import Od.d_2;

import app.animation.TaskDispatcher;
import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldero.fragments.search.SearchResultsFragment;

public final class SearchHeader {
    public static final d_2[] properties;
    public final SearchResultsFragment fragment;
    public final ObservableDelegate state;
    public final ConstraintLayout root;

    static {
        // Property metadata for the isHidden delegate, read through this array by index.
        n_2 reference = new n_2(SearchHeader.class, "isHidden", "isHidden()Z", 0);
        x_2.a.getClass();
        properties = new d_2[]{reference};
    }

    public SearchHeader(Context context, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, SearchResultsFragment searchResultsFragment) {
        this.root = constraintLayout;
        this.fragment = searchResultsFragment;
        // Hidden state starts false, and the dispatcher is notified whenever it changes.
        this.state = ObservableDelegatesKt.observable(Boolean.FALSE, new TaskDispatcher(27, this));
        // The first layout is optional; the second one must never be null, since it always gets a
        // click listener.
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new SearchHeaderClickListener(this, 0));
        }
        linearLayout2.setOnClickListener(new SearchHeaderClickListener(this, 1));
    }
}
