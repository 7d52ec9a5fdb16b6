/*
 * onSuccess gets the raw response body and parses it once; the same JSONObject serves both the
 * listings and the alert.
 */
package requests;

import android.content.ContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import app.fendato.TextFormatter;
import app.search.RequestCallback;
import app.support.ApiClient;

import com.jaldero.fragments.BaseSearchResultsFragment;

/**
 * Reply of /cars/search_results: the page's listings go to the results screen, and the server's
 * alert message, when it sends one, is shown over it.
 */
public final class SearchResultsRequest implements RequestCallback {
    public final BaseSearchResultsFragment fragment;
    public final ContextWrapper context;

    public SearchResultsRequest(BaseSearchResultsFragment fragment, ContextWrapper context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(String response) {
        // A body that is not valid JSON leaves the screen unchanged and shows no alert.
        try {
            final JSONObject json = new JSONObject(response);
            // A JSONException from parsing the listings skips the alert as well.
            fragment.updateCars(TextFormatter.parseListings(json));
            // The alert needs a live activity and is skipped without one, but the listings have
            // already been passed on by then.
            if (json.has("alert_message") && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> ApiClient.showAlertMessage(json, context));
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
