package app.util2;

import androidx.appcompat.widget.SearchView;

import com.jaldero.activity.LocationActivity;

import app.navigation.ActionLambda;

import app.solnovio.ui.PostcodeLocator;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's role of the merged class (its library roles are in MultiTypeWrapperLibraryCopy, out of
 * the build): kind 15 is the location screen's query listener, whose every change of the text looks
 * the postcodes up again and lists them with the typed text (ActionLambda kind 17).
 */
public class MultiTypeWrapper implements SearchView.OnQueryTextListener {

    /**
     * Selects the role this instance plays. Every cast of target assumes the type the matching
     * constructor stored, so a call for another role throws ClassCastException.
     */
    public final int kind;
    public Object target;

    public MultiTypeWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        onQuery(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    public void onQuery(String query) {
        var activityContext = (LocationActivity) target;
        if (activityContext.locationManager != null) {

            PostcodeLocator lookup = activityContext.locationManager;
            // The lookup gets an empty string for a null query, while the callback still receives
            // the original query, null included.
            String s = query != null ? query : "";
            ActionLambda callback = new ActionLambda(activityContext, 17, query);
            lookup.lookupPostcode(callback, s);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
    }
}
