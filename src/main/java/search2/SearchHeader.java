/*
 * Search results header that keeps the results fragment and root layout, holds an observable
 * Boolean starting at FALSE whose changes go to TaskDispatcher(27, this), and wires two click
 * listeners. Listener mode 0 goes on the first layout, and mode 1 goes on the second.
 */
package search2;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.animation.TaskDispatcher;
import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldero.fragments.search.SearchResultsFragment;

public final class SearchHeader {
    /**
     * A single reference to the mutable "isHidden" property, at index 0, built once in the static
     * block for delegate lookups.
     */
    public static final KProperty[] properties;
    public final SearchResultsFragment fragment;
    public final ObservableDelegate state;
    public final ConstraintLayout root;

    static {
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(SearchHeader.class, "isHidden", "isHidden()Z", 0);
        Reflection.mutableProperty1(reference);
        properties = new KProperty[]{reference};
    }

    public SearchHeader(Context context, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, SearchResultsFragment searchResultsFragment) {
        this.root = constraintLayout;
        this.fragment = searchResultsFragment;
        this.state = ObservableDelegatesKt.observable(Boolean.FALSE, new TaskDispatcher(27, this));
        // The first layout is optional and gets no listener when null. The second is used without
        // a check, so a null second layout throws here.
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new SearchHeaderClickListener(this, 0));
        }
        linearLayout2.setOnClickListener(new SearchHeaderClickListener(this, 1));
    }
}
