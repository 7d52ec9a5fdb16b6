/*
 * The reply text is parsed by TextFormatter.parseCars and posted, with the fragment, as
 * TaskRunnable kind 6. Malformed JSON or a failed request changes nothing.
 */
package core;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.fendato.TextFormatter;
import app.listing.TaskRunnable;
import app.search.RequestCallback;

import com.jaldero.fragments.search.SearchResultsFragment;

/**
 * Reply of /search_agents/cars: the agent's new cars go to the results screen on its UI thread.
 */
public final class ResponseListener implements RequestCallback {
    /**
     * Must be set before a reply arrives; a null fragment throws on the activity lookup.
     */
    public SearchResultsFragment fragment;

    @Override
    public void onSuccess(String response) {
        try {
            java.util.ArrayList cars = TextFormatter.parseCars(new JSONObject(response));
            Activity activity = fragment.getActivity();
            // A fragment that is no longer attached has no activity, and its cars are dropped.
            if (activity != null) {
                activity.runOnUiThread(new TaskRunnable(fragment, 6, cars));
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
