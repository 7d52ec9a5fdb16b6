/*
 * Asks the server how many cars match a search and reports the count as a string. It builds the
 * URL like ApiClient.getCars, preferring the raw parameter string over the map. If parsing fails
 * it falls back to the localised "search" text, so the handler is still called with something to
 * display; a network failure produces no callback.
 */
package com.jaldero.lib.apiClient;

import android.content.Context;

import com.jaldero.jaldero.R;
import com.jaldero.lib.AppDelegate;
import com.jaldero.model.SearchObject;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClientCarsCount extends ApiClient {
    public static void getCarsCountForSearch(final SearchObject object, final ApiClientResponseHandler.CarsCounterResponseHandler responseHandler, final Context context) {
        final String absUrl = buildUrl("/cars/cars_in_search_count", object.getParams());
        String url;
        if(object.getParamsString() != null) {
            url = getAbsoluteUrl("/cars/cars_in_search_count") + "?" + object.getParamsString();
        }else {
            url = absUrl;
        }

        getFromUrl(url, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // The fallback comes from AppDelegate.context, not from the context argument.
                String carsCount = AppDelegate.context.getString(R.string.search);
                try {
                    JSONObject responseJson = new JSONObject(response);
                    carsCount = responseJson.getString("cars_in_search_count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called on both the success path and the parse-failure path.
                responseHandler.didLoadCarsCount(carsCount);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
