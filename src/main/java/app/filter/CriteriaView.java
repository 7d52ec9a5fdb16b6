package app.filter;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.animation.TaskDispatcher;

import app.listing.ActionClickListener;

import app.listing.SearchAdapter;

import app.ui.AppContext;

import app.util.CurrencyHelper;

public final class CriteriaView extends AppCompatTextView {
    /**
     * Holds the property descriptor for selectedName; index 0 is what the getter and setter pass
     * to the delegate.
     */
    public static final Od.d_2[] PROPERTIES;
    public final BrandModelFilter searchCriteria;
    public final SearchAdapter delegate;
    public final int index;
    public final ObservableDelegate selectedNameDelegate;

    static {
        Hd.n_2 selectedNameProperty = new Hd.n_2(CriteriaView.class, "selectedName", "getSelectedName()Ljava/lang/String;", 0);
        PROPERTIES = new Od.d_2[]{selectedNameProperty};
    }

    public CriteriaView(AppContext context, BrandModelFilter searchCriteria, SearchAdapter delegate, int index) {
        super(context, null);
        this.searchCriteria = searchCriteria;
        this.delegate = delegate;
        this.index = index;
        // Starts empty; every assignment through setSelectedName runs the dispatcher with this
        // view.
        selectedNameDelegate = ObservableDelegatesKt.observable("", new TaskDispatcher(10, this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        setGravity(16);
        setLayoutParams(layoutParams);
        setBackgroundColor(-1);
        CurrencyHelper.applyTextStyle(this, 2131952873);
        setOnClickListener(new ActionClickListener(3, this));
    }

    public final SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    /**
     * Reads go through the observable delegate rather than a plain field, so the stored value
     * lives there.
     */
    public final String getSelectedName() {
        Od.d_2 property = PROPERTIES[0];
        return (String) selectedNameDelegate.f(property, this);
    }

    /**
     * Writing triggers the change callback even when the new name equals the old one, since the
     * delegate is not shown to compare them.
     */
    public final void setSelectedName(String selectedName) {
        Od.d_2 property = PROPERTIES[0];
        selectedNameDelegate.m(property, selectedName);
    }
}
