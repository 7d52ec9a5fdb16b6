/*
 * Loads lists of featured cars for three contexts: a search, a single car's similar cars, and a
 * dealer's cars. Each method only differs in endpoint and parameters. All of them parse with
 * CarFactory.carsFromJSONObject, deliver through featuredCarsLoaded, and then let
 * handleApiAlertForRespondse show any server alert. Parse errors and network failures produce no
 * callback.
 */
package com.jaldero.lib.apiClient;

import android.content.Context;

import com.jaldero.lib.factories.CarFactory;
import com.jaldero.model.Car;
import com.jaldero.model.SearchObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClientFeaturedCars extends ApiClient {

    /**
     * Uses only the map from getParams; unlike getCars, a raw parameter string is ignored here.
     */
    public static void getFeaturedCars(SearchObject object, final ApiClientResponseHandler.FeaturedCarsLoadedResponseHandler responseHandler, final Context context) {
        get("/cars/featured", object.getParams(), new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    ArrayList<Car> cars = CarFactory.carsFromJSONObject(responseJson);
                    responseHandler.featuredCarsLoaded(cars);
                    // The alert check runs after the handler, so the cars are delivered even if a
                    // dialog then fails to build.
                    handleApiAlertForRespondse(responseJson, context);

                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * car.id is put into the path unencoded, and no query parameters are sent.
     */
    public static void getFeaturedCarsForCar(Car car, final ApiClientResponseHandler.FeaturedCarsLoadedResponseHandler responseHandler, final Context context) {
        String url = "/cars/"+car.id+"/similar_featured_cars";
        get(url, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    ArrayList<Car> cars = CarFactory.carsFromJSONObject(responseJson);
                    responseHandler.featuredCarsLoaded(cars);
                    handleApiAlertForRespondse(responseJson, context);

                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * The source name is URL-encoded as a query parameter by buildUrl.
     */
    public static void getFeaturedCarsForDealerWithSourceName(String sourceName, final ApiClientResponseHandler.FeaturedCarsLoadedResponseHandler responseHandler, final Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source_name", sourceName);
        get("/cars/dealer_cars", params, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    ArrayList<Car> cars = CarFactory.carsFromJSONObject(responseJson);
                    responseHandler.featuredCarsLoaded(cars);
                    handleApiAlertForRespondse(responseJson, context);

                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
