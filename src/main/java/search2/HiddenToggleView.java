/*
 * Sets up a titled row on the privacy-manager screen: the title text gets a click listener, a
 * hidden flag is held in an observable delegate starting at false whose changes go to a
 * ChangeCallback, and the secondary view's first visibility comes from defaultHidden.
 */
package search2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;
import app.listing.ViewClickListener;
import observers.ChangeCallback;
import ui.binding.SearchListBinding;

import android.view.View;
import android.widget.TextView;

import com.jaldero.activity.PrivacyManagerActivity;

public final class HiddenToggleView {
	public static final KProperty[] hiddenProperties = {new MutablePropertyReference1Impl(HiddenToggleView.class, "isHidden", "isHidden()Z", 0)};
    public final ObservableDelegate hiddenFlag;
    public final Lambda hiddenState;
    public final SearchListBinding layout;
    public final TextView titleView;

    /**
     * hiddenState is stored cast to Lambda, so the passed function must be a Kotlin Lambda or the
     * cast throws ClassCastException.
     */
    public HiddenToggleView(PrivacyManagerActivity activity, String title, SearchListBinding layout, boolean defaultHidden, Function0 hiddenState) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.layout = layout;
        this.hiddenState = (Lambda) hiddenState;
        Boolean bool = Boolean.FALSE;

        ChangeCallback callback = new ChangeCallback(25, this);
        this.hiddenFlag = ObservableDelegatesKt.observable(bool, callback);

        TextView textView = (TextView) layout.primaryView;

        this.titleView = textView;

        titleView.setText(title);
        TextView textView2 = this.titleView;
        if (textView2 != null) {
            textView2.setOnClickListener(new ViewClickListener(8, this));
        }

        // defaultHidden true makes the secondary view VISIBLE and false makes it GONE; this is not
        // taken from hiddenFlag.
        int visibility = defaultHidden ? View.VISIBLE : View.GONE;
       ((TextView) layout.secondaryView).setVisibility(visibility);
    }
}
