/*
 * Builds the row once, in the constructor: it empties the given container, adds one text view with
 * the criterion's label and makes the whole container the tap target. The listener reaches the
 * location screen through a static field of SelectedCarHolder, not through the intent.
 */
package layer;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filter.SearchCriteria;
import app.filter.SingleChoiceFilter;
import app.main.SearchSelectionListener;
import billing.SelectedCarHolder;
import com.jaldero.activity.LocationActivity;

/**
 * The address row of the filter list: shows the address criterion's current address in the row's
 * container, or its name while none is set; a tap opens the location screen, which hands the
 * postcode picked to the listener.
 */
public final class FilterLayer {
    public final Context context;
    public final LinearLayout container;
    public final SearchCriteria criteria;
    public final SingleChoiceFilter country;
    public final SearchSelectionListener listener;

    public FilterLayer(Context context, LinearLayout container, SearchCriteria criteria, SingleChoiceFilter country, SearchSelectionListener listener) {
        this.context = context;
        this.container = container;
        this.criteria = criteria;
        this.country = country;
        this.listener = listener;
        // Cleared first, so building a second FilterLayer on the same container replaces the row
        // instead of adding another.
        container.removeAllViews();
        TextView address = new TextView(context);
        String selected = criteria.getSelectedName();
        address.setText(selected != null ? selected : criteria.getName());
        container.addView(address);
        container.setOnClickListener(view -> {
            // Set on every tap just before the screen starts, so a later tap from another row
            // overwrites it.
            SelectedCarHolder.addressListener = listener;
            context.startActivity(new Intent(context, LocationActivity.class));
        });
    }
}
