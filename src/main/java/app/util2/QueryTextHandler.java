package app.util2;

import androidx.appcompat.widget.SearchView;

import com.jaldero.activity.LocationActivity;

import app.callbacks2.SwitchLambda;

/**
 * Query listener of a search field; kind 15 is the location screen's: every change of the text
 * looks the postcodes up again and lists them.
 */
public final class QueryTextHandler implements SearchView.OnQueryTextListener {
    public final int kind;
    public final LocationActivity activity;

    public QueryTextHandler(int kind, LocationActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.activity.locationManager.lookupPostcode(new SwitchLambda(11, this.activity), newText != null ? newText : "");
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
