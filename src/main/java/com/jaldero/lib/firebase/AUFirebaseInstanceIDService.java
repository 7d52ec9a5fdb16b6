/*
 * Reacts to Firebase token refreshes by comparing the new registration token with the one stored
 * through AppUtils2, reporting a change to the search-agents API, and then storing the new token.
 */
package com.jaldero.lib.firebase;

import com.jaldero.lib.apiClient.ApiClientSearchAgents;
import app.util4.AppUtils2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class AUFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        updateDeviceToken(refreshedToken);
    }

    private void updateDeviceToken(String newDeviceToken) {
        String currentDeviceToken = AppUtils2.getDeviceToken();

        if (currentDeviceToken == null || !currentDeviceToken.equals(newDeviceToken)) {
            // With no stored token there is no old token to replace on the server, so the new one
            // is only stored locally.
            if (!isFirstDeviceToken()) {
                ApiClientSearchAgents.updateDeviceToken(currentDeviceToken, newDeviceToken);
            }

            AppUtils2.setDeviceToken(newDeviceToken);
        }
    }

    private Boolean isFirstDeviceToken() {
        return AppUtils2.getDeviceToken() == null;
    }
}
