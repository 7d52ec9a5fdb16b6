/*
 * Sends HTTP requests to a car search API through OkHttp and hands the results to callback
 * handlers. Every request ends in getFromUrl or post, which attach the same authorization, accept
 * and device headers, enqueue the call, and report the body text to onSuccess or an exception to
 * onFailure on OkHttp's worker thread. URLs start from baseUrl, which picks the host from a system
 * property or the current country and appends the locale, so it is read again for each request.
 * The car methods parse the JSON with CarFactory, call their handler, and then may show an alert
 * dialog that the server sent, on the main thread.
 */
package com.jaldero.lib.apiClient;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jaldero.lib.CountryManager;
import com.jaldero.lib.LocaleManager;
import com.jaldero.lib.factories.CarFactory;
import com.jaldero.model.Car;
import com.jaldero.model.SearchObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; each request builds a new OkHttpClient, so calls do not share a connection pool
 * or settings.
 */
public class ApiClient {

    /**
     * Loads search result listings; the handler gets the list only when the response parses as
     * JSON and CarFactory accepts it, and it is called on OkHttp's thread.
     */
    public static void getListingCars(final SearchObject object, final ApiClientResponseHandler.CarsLoadedResponseHandler responseHandler, final Context context) {
        final String absUrl = buildUrl("/cars/search_results", object.getParams());
        String url;
        // A raw params string takes precedence over the params map and is appended without
        // encoding, so it must already be a valid query string.
        if(object.getParamsString() != null) {
            url = getAbsoluteUrl("/cars/search_results") + "?" + object.getParamsString();
        }else {
            url = absUrl;
        }

        getFromUrl(url, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    // The list is left untyped here; its element type is whatever
                    // CarFactory.listingsFromJSONObject builds.
                    ArrayList carsListings = CarFactory.listingsFromJSONObject(responseJson);
                    responseHandler.listingsLoaded(carsListings);
                    // The alert runs after the handler, so a missing or malformed alert never
                    // stops the listings from being delivered.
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
     * Works like getListingCars but queries the cars endpoint and builds Car objects.
     */
    public static void getCars(final SearchObject object, final ApiClientResponseHandler.CarsLoadedResponseHandler responseHandler, final Context context) {
        final String absUrl = buildUrl("/cars", object.getParams());
        String url;
        if(object.getParamsString() != null) {
            url = getAbsoluteUrl("/cars") + "?" + object.getParamsString();
        }else {
            url = absUrl;
        }

        getFromUrl(url, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    ArrayList<Car> cars = CarFactory.carsFromJSONObject(responseJson);
                    responseHandler.carsLoaded(cars);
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
     * carId goes into the path as given, so any reserved characters in it are not escaped. The car
     * must sit under a "car" key, or the JSONException is caught and the handler is never called.
     */
    public static void getCar(String carId, final ApiClientResponseHandler.CarLoadedResponseHandler responseHandler) {
        get("/cars/" + carId, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    Car car = CarFactory.carFromJSONObject(responseJson.getJSONObject("car"));
                    responseHandler.carLoaded(car);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Asynchronous multipart POST request; nothing is sent when no parameter has a value.
     */
    public static void post(String url, HashMap<String, String> params, final ApiClientResponseHandler responseHandler) {

        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Set only once a part is added, because an empty multipart body cannot be built.
        Boolean paramsValid = false;

        if (params != null) {
            // HashMap iteration order decides the order of the form parts, not insertion order.
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (value != null) {
                    formBuilder.addFormDataPart(key, value);
                    paramsValid = true;
                }
            }
        }

        // When params is null or every value is null, the method returns without sending anything
        // and without calling the handler.
        if (!paramsValid)
            return;

        MultipartBody body = formBuilder.build();

        Request request = new Request.Builder()
                .url(getAbsoluteUrl(url))
                .addHeader("Authorization", "Token token=\"YOUR_API_TOKEN\"")
                .addHeader("Accept", "application/vnd.jaldero.v4")
                .addHeader("Device", "Android")
                .post(body)
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once; the callbacks below run later on an OkHttp thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (responseHandler != null)
                    responseHandler.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so error responses such as 404 or
                // 500 still reach onSuccess with their body text.
                try {
                    if (responseHandler != null)
                        responseHandler.onSuccess(response.body().string());
                } catch (Exception e) {
                    if (responseHandler != null)
                        responseHandler.onFailure(e);
                }
            }
        });


    }

    /**
     * stringParams is appended after "?" unchanged, so the caller must encode it.
     */
    public static void get(String url, String stringParams, final ApiClientResponseHandler responseHandler) {

        String absUrl = getAbsoluteUrl(url) + "?" + stringParams;

        getFromUrl(absUrl, responseHandler);
    }

    /**
     * Each map entry becomes a percent-encoded query parameter through buildUrl.
     */
    public static void get(String url, HashMap<String, String> params, final ApiClientResponseHandler responseHandler) {

        String absUrl = buildUrl(url, params);

        getFromUrl(absUrl, responseHandler);
    }

    /**
     * Passing null params makes buildUrl return only the absolute URL.
     */
    public static void get(String url, final ApiClientResponseHandler responseHandler) {

        String absUrl = buildUrl(url, null);

        getFromUrl(absUrl, responseHandler);
    }

    /**
     * Unlike post, this does not check responseHandler for null, so callers must always pass one.
     */
    public static void getFromUrl(String url, final ApiClientResponseHandler responseHandler) {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "Token token=\"YOUR_API_TOKEN\"")
                .addHeader("Accept", "application/vnd.jaldero.v4")
                .addHeader("Device", "Android")
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling marks the call as finished before the failure is reported.
                call.cancel();
                responseHandler.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once; if reading it throws, the handler gets
                    // onFailure instead.
                    responseHandler.onSuccess(response.body().string());
                } catch (Exception e) {
                    responseHandler.onFailure(e);
                }
            }
        });
    }

    /**
     * Passes the raw response text through, leaving parsing to the caller.
     */
    public static void loadSearchConfig(final ApiClientResponseHandler responseHandler) {
        get("/search_criteria_v2", responseHandler);
    }

    public static void loadNumberOfCarsAndSites(final ApiClientResponseHandler.NumberOfCarsAndSitesResponseHandler completionHandler) {
        get("/number_of_cars_and_websites", new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    // The whole parsed object goes to the handler, which picks out the counts it
                    // needs.
                    completionHandler.numberOfCarsLoaded(responseJson);
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * For example, "/cars" with the map {make=a b} gives the base URL, then "/cars?make=a%20b";
     * several keys follow HashMap order.
     */
    public static String buildUrl(String url, HashMap<String, String> params) {

        String absUrl = getAbsoluteUrl(url);

        HttpUrl.Builder urlBuilder = HttpUrl.parse(absUrl).newBuilder();

        if (params != null)
            for (String key : params.keySet()) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }

        return urlBuilder.build().toString();
    }

    protected static String getAbsoluteUrl(String relativeUrl) {
        // relativeUrl must start with "/" because baseUrl has no trailing slash.
        return baseUrl() + relativeUrl;
    }

    protected static String baseUrl() {
        // With the jaldero.server property set to S, country C and locale L this gives S/C/api/L;
        // without it, the country becomes a subdomain of the default host and the path is /api/L.
        return (System.getProperty("jaldero.server") != null ? System.getProperty("jaldero.server") + "/" + CountryManager.getCountry() : "https://"+CountryManager.getCountry()+".carsearch.example") + "/api/"+ LocaleManager.getLocale();
    }


    /**
     * Shows a server-sent dialog when the response holds an alert_message object with title, body
     * and ok_button_title, and an action_button with title and url.
     */
    protected static void handleApiAlertForRespondse(JSONObject json, final Context context) {
        try {
            // getJSONObject throws when the key is absent, so a response with no alert reaches the
            // outer catch and shows nothing.
            JSONObject alertJSON = json.getJSONObject("alert_message");
            if (alertJSON != null) {
                final JSONObject action_button = alertJSON.getJSONObject("action_button");

                AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                        .setTitle(alertJSON.getString("title"))
                        .setMessage(alertJSON.getString("body"))
                        .setNeutralButton(alertJSON.getString("ok_button_title"), null)
                        .setPositiveButton(action_button.getString("title"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The url is only read when the button is tapped; a bad url or
                                    // no activity to open it is caught and nothing happens.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action_button.getString("url")));
                                    context.startActivity(intent);
                                }catch (Exception e) {
                                }


                            }
                        });
                // The response arrives on the HTTP library's thread; a dialog is shown on the UI thread.
                new Handler(Looper.getMainLooper()).post(dialog::show);
            }
        }catch (Exception e) {

        }
    }

}
