/*
 * Fetches the mobile feeds and builds MobileFeed objects from a response whose top level is a JSON
 * array. A null handler is allowed; network failures are logged, and parse errors are dropped
 * without a callback.
 */
package com.jaldero.lib.apiClient;

import android.content.Context;
import android.util.Log;

import com.jaldero.lib.factories.MobileFeedFactory;
import com.jaldero.model.MobileFeed;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ApiClientMobileFeeds extends ApiClient {

    public static void getMobileFeeds(final ApiClientResponseHandler.MobileFeedsResponseHandler responseHandler, Context context) {

        // An empty map makes buildUrl add no query string.
        HashMap<String, String> params = new HashMap<>();

        get("/mobile_feeds", params, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A JSON object at the top level throws here, so no feeds are delivered.
                    JSONArray responseJSON = new JSONArray(response);
                    ArrayList<MobileFeed> mobileFeeds = MobileFeedFactory.createMobileFeeds(responseJSON);
                    if (responseHandler != null)
                        responseHandler.didLoadMobileFeeds(mobileFeeds);
                } catch (JSONException e) {
                }
            }
            @Override
            public void onFailure(Exception e) {
                Log.e("ERROR", "Exception: "+e.getLocalizedMessage());
            }
        });
    }
}
