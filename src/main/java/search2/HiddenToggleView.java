package search2;

import Hd.l;
import Hd.m_2;
import Hd.n_2;

import app.filter.ObservableDelegate;
import app.filter.ObservableDelegatesKt;
import app.listing.ViewClickListener;
import observers.ChangeCallback;
import ui.binding.SearchListBinding;

import android.view.View;
import android.widget.TextView;

import com.jaldero.activity.PrivacyManagerActivity;

public final class HiddenToggleView {
	/**
	 * Property descriptor for the observable isHidden flag.
	 */
	public static final Od.d_2[] hiddenProperties = {new n_2(HiddenToggleView.class, "isHidden", "isHidden()Z", 0)};
    public final ObservableDelegate hiddenFlag;
    public final m_2 hiddenState;
    public final SearchListBinding layout;
    public final TextView titleView;

    /**
     * The hidden flag always starts false; defaultHidden only sets the initial content visibility.
     */
    public HiddenToggleView(PrivacyManagerActivity activity, String title, SearchListBinding layout, boolean defaultHidden, Gd.a hiddenState) {
        l.f(layout, "layout");
        this.layout = layout;
        this.hiddenState = (m_2) hiddenState;
        Boolean bool = Boolean.FALSE;

        ChangeCallback callback = new ChangeCallback(25, this);
        // Changes to the hidden flag are reported through the callback, variant 25.
        this.hiddenFlag = ObservableDelegatesKt.observable(bool, callback);

        TextView textView = (TextView) layout.searchBar;

        this.titleView = textView;

        titleView.setText(title);
        TextView textView2 = this.titleView;
        if (textView2 != null) {
            textView2.setOnClickListener(new ViewClickListener(8, this));
        }

        // A true defaultHidden makes the content visible and false hides it; the mapping is the
        // reverse of what the name suggests.
        int visibility = defaultHidden ? View.VISIBLE : View.GONE;
       ((TextView) layout.content).setVisibility(visibility);
    }
}
