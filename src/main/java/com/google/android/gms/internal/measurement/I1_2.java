/*
 * Handles the string response of one of several requests, chosen by the kind set at construction.
 * target and extra hold what that kind needs and are cast only in that kind's branch. Failures and
 * unreadable JSON end the request quietly, except for kind 16, which always reports back to its
 * listener.
 */
package com.google.android.gms.internal.measurement;

import com.jaldero.activity.CarDetailsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.fendato.TextFormatter;
import app.search.LoadListener;
import app.search.RequestCallback;
import app.util4.AppUtils2;
import kotlin.jvm.functions.Function1;
import search.FendaTo;

/**
 * Request callback of the app merged under this name; kind picks the response it reads. Kind 17
 * is a car's additional info: its equipment goes to the car and then to the callback. Kind 18 is
 * the similar featured cars, handed to the car details screen on its UI thread. A failed request
 * leaves the screen as it is. Kind 16 is a login with email: a reply with a user token logs the
 * user in under that email (target) and its screen (extra) hears onLoading; any other reply or a
 * failed request, onLoaded.
 */
public final class I1_2 implements RequestCallback {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public I1_2(int kind, Object target, Object extra, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public void onFailure(Exception exception) {
        // Only kind 16 has a listener to tell; every other kind drops the failure.
        if (this.kind == 16) {
            ((LoadListener) this.extra).onLoaded();
        }
    }

    @Override
    public void onSuccess(String response) {
        switch (this.kind) {
            case 16: {
                String userToken;
                try {
                    // A missing key gives the null fallback, and a response that is not JSON also
                    // ends as null.
                    userToken = new JSONObject(response).optString("user_token", null);
                } catch (JSONException ignored) {
                    userToken = null;
                }
                if (userToken == null) {
                    ((LoadListener) this.extra).onLoaded();
                    return;
                }
                // Email and token are both set before saveUserInfo, so they are stored together.
                AppUtils2.email = (String) this.target;
                AppUtils2.userToken = userToken;
                AppUtils2.saveUserInfo();
                ((LoadListener) this.extra).onLoading();
                return;
            }
            case 17: {
                ArrayList equipment = new ArrayList();
                try {
                    JSONArray equipmentJson = new JSONObject(response).getJSONArray("equipment");
                    // Example: an equipment array of two strings gives a list of two, in the same
                    // order.
                    for (int index = 0; index < equipmentJson.length(); index++) {
                        equipment.add(equipmentJson.getString(index));
                    }
                } catch (JSONException ignored) {
                    // Returning here leaves the car's features and the callback untouched, so a
                    // half-read list is never handed on.
                    return;
                }
                ((FendaTo) this.extra).features = equipment;
                ((Function1) this.target).invoke(equipment);
                return;
            }
            // Every kind other than 16 and 17 lands here and expects a CarDetailsActivity as
            // target.
            default: {
                ArrayList cars;
                try {
                    cars = TextFormatter.parseCars(new JSONObject(response));
                } catch (JSONException ignored) {
                    return;
                }
                CarDetailsActivity activity = (CarDetailsActivity) this.target;
                // setSimilarCars touches views, so it goes through runOnUiThread, which posts it
                // unless this is already the UI thread.
                activity.runOnUiThread(() -> activity.setSimilarCars(cars));
                return;
            }
        }
    }
}
