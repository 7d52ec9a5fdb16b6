/*
 * Marks and unmarks cars as favourites on the server and loads the user's favourite list. Every
 * request carries only the user token from params(). Loaded favourites are first synced into
 * FavorizationHandler and only then handed to the optional handler.
 */
package com.jaldero.lib.apiClient;

import android.content.Context;

import com.jaldero.lib.FavorizationHandler;
import com.jaldero.lib.factories.CarFactory;
import com.jaldero.model.Car;
import com.jaldero.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClientFavourites extends ApiClient {

    /**
     * Fire-and-forget: the handler ignores both outcomes, and if the token is null, post sends
     * nothing.
     */
    public static void favourizeCar(Car car) {
        post("/cars/" + car.id + "/favourize", params(), new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) { }

            @Override
            public void onFailure(Exception e) { }
        });
    }

    public static void unFavourizeCar(Car car) {
        post("/cars/" + car.id + "/unfavourize", params(), new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) { }

            @Override
            public void onFailure(Exception e) { }
        });
    }

    /**
     * The token travels as a query parameter here, not as a form field.
     */
    public static void getFavouriteCars(final ApiClientResponseHandler.CarsLoadedResponseHandler responseHandler, Context context) {
        get("/car_favourizations", params(), new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJSON = new JSONObject(response);
                    ArrayList<Car> favouriteCars = CarFactory.carsFromJSONObject(responseJSON);
                    // Local favourite state is updated even when responseHandler is null.
                    FavorizationHandler.syncWithFavouriteCars(favouriteCars);
                    if(responseHandler != null) {
                        responseHandler.carsLoaded(favouriteCars);
                    }
                } catch (JSONException e) { }
            }

            @Override
            public void onFailure(Exception e) { }
        });
    }

    /**
     * Builds a fresh map on each call, so callers cannot affect each other's parameters.
     */
    private static HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_token", User.getToken());
        return params;
    }
}
