/*
 * Keeps the user's auth token, device token and email in static fields backed by a map persisted
 * under USER_INFO. Getters load a field from the stored map when it is null, and each setter
 * writes the merged map back.
 */
package com.jaldero.model;

import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.ObjectPercistency;

import java.util.HashMap;

public class User {
    static String token;
    static String deviceToken;
    static String email;

    static String USER_INFO =  "USER_INFO";
    static String USER_TOKEN_KEY = "USER_TOKEN_KEY";
    static String EMAIL_KEY = "EMAIL_KEY";
    static String DEVICE_TOKEN_KEY = "DEVICE_TOKEN_KEY ";

    public static Boolean isAuthenticated() {
        return getToken() != null;
    }

    public static void setToken(String token) {
        User.token = token;
        saveUserInfo();
    }

    public static void logout() {
        setToken(null);
    }

    public static String getToken() {
        // A null field means not yet loaded, so while nothing is stored each call reads the file
        // again.
        if (token == null) {
            token = (String) getUserInfo().get(USER_TOKEN_KEY);
        }
        return token;
    }

    public static String getDeviceToken() {
        if (deviceToken == null) {
            deviceToken = (String) getUserInfo().get(DEVICE_TOKEN_KEY);
        }
        return deviceToken;
    }

    public static String getEmail() {
        if (email == null) {
            email = (String) getUserInfo().get(EMAIL_KEY);
        }
        return email;
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
        saveUserInfo();
    }

    public static void setEmail(String e) {
        email = e;
        saveUserInfo();
    }

    public static void saveUserInfo() {
        // Starts from the stored map so values not held in memory are kept; a null email or device
        // token leaves the stored one untouched.
        HashMap fetched = getUserInfo();
        if (email != null) {
            fetched.put(EMAIL_KEY, email);
        }

        if (token != null) {
            fetched.put(USER_TOKEN_KEY, token);
        } else {
            // A null token, as after logout, removes both token and email from storage, while the
            // static email field keeps its value.
            fetched.remove(USER_TOKEN_KEY);
            fetched.remove(EMAIL_KEY);
        }

        if (deviceToken != null) {
            fetched.put(DEVICE_TOKEN_KEY, deviceToken);
        }

        ObjectPercistency.getInstance().saveToFile(fetched, USER_INFO, AppDelegate.context);
    }

    public static HashMap getUserInfo() {
        HashMap fetched = (HashMap) ObjectPercistency.getInstance().fetchFromFile(USER_INFO, AppDelegate.context);

        if (fetched == null) {
            fetched = new HashMap<String, String>();
        }

        return fetched;
    }
}
