/*
 * Turns one account request into a single Failure or Success handed to onResult: transport errors
 * arrive through onFailure and replies through onSuccess. Only a reply holding user_token changes
 * shared state, writing the email and the token into AppUtils2 before the result is delivered.
 */
package app.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.ExceptionError;
import app.search.Failure;
import app.search.JsonError;
import app.search.MessageError;
import app.search.RequestCallback;
import app.search.Success;
import app.util4.AppUtils2;
import kotlin.jvm.functions.Function1;

/**
 * Account request callback; kind 17 is the new account: a reply with a user token logs the user
 * in under the given email and reports Success, a reply with errors reports the first of them,
 * and a failed request or unreadable reply reports that failure.
 */
public final class ApiCallback implements RequestCallback {
    public final String email;
    public final int kind;
    public final Function1 onResult;

    public ApiCallback(String email, int kind, Function1 onResult) {
        this.email = email;
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public void onFailure(Exception exception) {
        this.onResult.invoke(new Failure(new ExceptionError(exception)));
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A reply without user_token is read as an error reply. If it also lacks an errors
            // array, or that array is empty, the JSON calls throw and the catch reports a
            // JsonError instead.
            if (!json.has("user_token")) {
                this.onResult.invoke(new Failure(new MessageError(json.getJSONArray("errors").getString(0))));
                return;
            }
            // The email and token are set and saveUserInfo is called before onResult, so a
            // listener reacting to Success sees the stored values.
            AppUtils2.email = this.email;
            AppUtils2.userToken = json.getString("user_token");
            AppUtils2.saveUserInfo();
            this.onResult.invoke(new Success());
        } catch (JSONException exception) {
            this.onResult.invoke(new Failure(new JsonError(exception)));
        }
    }
}
