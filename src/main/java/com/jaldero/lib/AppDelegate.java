/*
 * Startup first points the static contexts at the application context. It then sets up analytics
 * and the consent SDK, runs the base Application startup and finally asks for the generated
 * component. The component manager builds RootComponent through the supplier given to it.
 * getSharedPrefs reads the static context, so it only works once onCreate has run.
 */
package com.jaldero.lib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.main.RootComponent;
import app.util4.AppUtils2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsOptions;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: holds the app context for the code that has no other, and the root component
 * of the dependency injection.
 */
public class AppDelegate extends Application implements GeneratedComponentManager {
    public static AppDelegate instance;
    public static Context context;
    public static Context appContext;
    /**
     * context, appContext and c all hold the same application context once onCreate has run, and
     * are null before that.
     */
    public static Context c;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            // Returns a fresh RootComponent on each call; the component manager decides how often
            // it asks.
            return new RootComponent();
        }
    });

    /**
     * The app's own preferences file.
     */
    public static SharedPreferences getSharedPrefs() {
        return context.getSharedPreferences("com.jaldero.app", 0);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        instance = this;
        Context applicationContext = getApplicationContext();
        context = applicationContext;
        appContext = applicationContext;
        c = applicationContext;
        // The event logger that AppUtils2.logEvent sends to.
        AppUtils2.analytics = FirebaseAnalytics.getInstance(applicationContext);
        // The consent SDK keeps the user's choice; the launcher asks it when it is ready.
        Usercentrics.initialize(applicationContext, new UsercentricsOptions());
        super.onCreate();
        // The returned component is dropped; the call is made so that it is built during startup.
        generatedComponent();
    }
}
