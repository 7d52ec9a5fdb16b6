package com.jaldero.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Application; holds the app context for the static managers.
 */
public class AppDelegate extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static SharedPreferences getSharedPrefs() {
        return context.getSharedPreferences("com.jaldero.app", Context.MODE_PRIVATE);
    }
}
