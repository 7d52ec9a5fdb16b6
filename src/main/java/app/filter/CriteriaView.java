/*
 * Shows a brand-and-model criterion as a clickable text cell. Its selectedName property lives in
 * an ObservableDelegate that starts at "" and whose change callback copies the current name into
 * the view's text, so the shown text changes only through setSelectedName. PROPERTIES holds the
 * property reference that both accessors pass to the delegate. Clicks go to an ActionClickListener
 * given the code 3 and this view.
 */
package app.filter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.listing.ActionClickListener;

import app.listing.SearchAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class CriteriaView extends AppCompatTextView {
    public static final KProperty[] PROPERTIES;
    public final BrandModelFilter searchCriteria;
    public final SearchAdapter delegate;
    public final int index;
    public final ObservableDelegate selectedNameDelegate;

    static {
        // The reference names the selectedName property and its getter signature; it serves only
        // as the key the delegate receives.
        MutablePropertyReference1Impl selectedNameProperty = new MutablePropertyReference1Impl(CriteriaView.class, "selectedName", "getSelectedName()Ljava/lang/String;", 0);
        PROPERTIES = new KProperty[]{selectedNameProperty};
    }

    public CriteriaView(Context context, BrandModelFilter searchCriteria, SearchAdapter delegate, int index) {
        super(context, null);
        this.searchCriteria = searchCriteria;
        this.delegate = delegate;
        this.index = index;
        // The callback runs after each set, even when the value is unchanged; the initial "" is
        // not shown, since no set happens here.
        selectedNameDelegate = ObservableDelegatesKt.observable("", () -> {
            setText(getSelectedName());
            return Unit.INSTANCE;
        });
        // -2 by -1 makes the cell wrap its text in width and fill its parent's height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
        setGravity(16);
        setLayoutParams(layoutParams);
        setBackgroundColor(-1);
        TextViewCompat.setTextAppearance(this, 2131952873);
        setOnClickListener(new ActionClickListener(3, this));
    }

    public final SearchCriteria getSearchCriteria() {
        return searchCriteria;
    }

    public final String getSelectedName() {
        KProperty property = PROPERTIES[0];
        return (String) selectedNameDelegate.getValue(property, this);
    }

    public final void setSelectedName(String selectedName) {
        KProperty property = PROPERTIES[0];
        selectedNameDelegate.setValue(property, selectedName);
    }
}
