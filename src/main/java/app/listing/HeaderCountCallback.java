/*
 * Callback that takes the car count from a JSON reply and writes it, formatted, into the binding's
 * second view. The text is set through runOnUiThread on the adapter's context, so the view is
 * touched on the UI thread whichever thread delivers the reply.
 */
package app.listing;

import android.widget.TextView;

import org.json.JSONObject;

import app.search.JsonCallback;
import com.jaldero.R;
import ui.binding.DialogBinding;

/**
 * Reply of /number_of_cars_and_websites for a home tab's header: the tagline shows the number of
 * cars, on the UI thread.
 */
public final class HeaderCountCallback implements JsonCallback {
    public final DialogBinding binding;
    public final HomeFeedAdapter adapter;

    public HeaderCountCallback(DialogBinding binding, int kind, HomeFeedAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public void onJson(JSONObject json) {
        // A failed request or a reply without the count leaves the tagline as it was.
        if (json == null || !json.has("number_of_cars")) {
            return;
        }
        // optString gives the count as text; for example, 1234 becomes "1234".
        String count = json.optString("number_of_cars");
        adapter.context.runOnUiThread(() -> ((TextView) binding.secondView).setText(
                adapter.context.getString(R.string.car_posts_title_plural_wo_lowercase, count)));
    }
}
