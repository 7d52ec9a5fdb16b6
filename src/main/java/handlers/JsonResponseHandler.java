/*
 * onSuccess parses the reply text as a JSON array and hands it to the target, which must be an
 * InAppMessageHandler.
 */
package handlers;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.RequestCallback;
import app.solnovio.ui.InAppMessageHandler;

/**
 * Request callback that reads a JSON reply; kind 17 is the postcode lookup, whose array goes to the
 * postcode handler. A failed request or an unreadable reply changes nothing.
 */
public final class JsonResponseHandler implements RequestCallback {
    public final int kind;
    public final Object target;

    public JsonResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onSuccess(String response) {
        // A reply that is a JSON object or malformed text throws JSONException, which is dropped,
        // so the target never hears of it.
        try {
            ((InAppMessageHandler) this.target).onPostcodesLoaded(new JSONArray(response));
        } catch (JSONException ignored) {
        }
    }
}
