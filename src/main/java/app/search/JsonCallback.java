/*
 * Single-method callback that receives a parsed org.json JSONObject.
 */
package app.search;

import org.json.JSONObject;

public interface JsonCallback {
    void onJson(JSONObject json);
}
