/*
 * ResultError that keeps a JSONException in a field; it is not set as the Throwable cause.
 */
package app.search;

import org.json.JSONException;

public final class JsonError extends ResultError {
    public final JSONException jsonException;

    public JsonError(JSONException jsonException) {
        this.jsonException = jsonException;
    }
}
