/*
 * Looks up the click value of an advert and passes it back as a euro amount. It sends the advert
 * id as a query parameter and reads retargeting_params.click_value_in_eur. A null handler is
 * allowed, and failures are only logged.
 */
package com.jaldero.lib.apiClient;

import android.util.Log;

import com.jaldero.model.Advert;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClientFacebookTracking extends ApiClient {
    public static void fetchClickValue(Advert object, final ApiClientResponseHandler.ClickValueResponseHandler responseHandler) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("advert_id", String.valueOf(object.id));

        get("/cars/outgoing_click_meta_info", params, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    JSONObject params = responseJson.getJSONObject("retargeting_params");
                    // getDouble throws if either key is missing, so no callback happens in that
                    // case.
                    double value = params.getDouble("click_value_in_eur");
                    if(responseHandler != null){
                        responseHandler.didClickedWithValue(value);
                    }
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
