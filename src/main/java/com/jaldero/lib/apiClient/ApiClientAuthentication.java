/*
 * Logs a user in against the sessions endpoints, either with email and password or with a Facebook
 * profile map, posting through ApiClient.post. A non-empty "user_token" in the reply is stored in
 * User together with the email before the success callback runs, so the callback can rely on the
 * stored session. A missing or empty token, a parse error or a network failure calls the matching
 * failure method instead.
 */
package com.jaldero.lib.apiClient;

import android.content.Context;

import com.jaldero.model.User;

import java.util.HashMap;

import org.json.JSONObject;

public class ApiClientAuthentication extends ApiClient {

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String EMAIL = "email";

    /**
     * password must be non-null because it is transformed character by character before posting;
     * context is not used.
     */
    public static void authenticateWithEmail(final String email, String password, final ApiClientResponseHandler.AuthenticationResponseHandler responseHandler, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put(EMAIL, email);
        params.put("password", encryptedPassword(password));

        post("/sessions/authenticate", params, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJSON = new JSONObject(response);
                    // getString throws when the key is absent or null, which the catch below turns
                    // into didFailToAuthenticate.
                    String userToken = responseJSON.getString("user_token");

                    if (userToken != null && !userToken.isEmpty()) {
                        // Token and email are stored before the handler runs, so code reacting to
                        // didAuthenticate already sees the new session.
                        User.setToken(userToken);
                        User.setEmail(email);
                        responseHandler.didAuthenticate();
                    } else {
                        responseHandler.didFailToAuthenticate();
                    }
                } catch (Exception e) {
                    responseHandler.didFailToAuthenticate();
                }
            }

            @Override
            public void onFailure(Exception e) {
                responseHandler.didFailToAuthenticate();
            }
        });
    }

    /**
     * The caller's map is posted as-is, and its "email" entry is what gets stored on success.
     */
    public static void authenticateWithFacebook(final HashMap<String, String> user, final ApiClientResponseHandler.AuthenticationResponseHandler responseHandler, Context context) {
        post("/sessions/authenticate_with_fb", user, new ApiClientResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject responseJSON = new JSONObject(response);
                    String userToken = responseJSON.getString("user_token");

                    if (userToken != null && !userToken.isEmpty()) {
                        User.setToken(userToken);
                        User.setEmail(user.get("email"));
                        responseHandler.didAuthenticateWithFacebook();
                    } else {
                        responseHandler.didFailToAuthenticateWithFacebook();
                    }
                } catch (Exception e) {
                    responseHandler.didFailToAuthenticateWithFacebook();
                }
            }

            @Override
            public void onFailure(Exception e) {
                responseHandler.didFailToAuthenticateWithFacebook();
            }
        });
    }

    // Shifts every character up by one; this is not real encryption.
    private static String encryptedPassword(String password) {
        // Example: "ab1" becomes "bc2".
        String encryptedPassword = "";
        for (int i = 0; i < password.length(); i++) {
            char character = password.charAt(i);
            char newCharacter = (char) (character + 1);
            encryptedPassword = encryptedPassword + String.valueOf(newCharacter);
        }

        return encryptedPassword;
    }
}
