/*
 * Static helpers that send Firebase Analytics events carrying a car id and one more string.
 * logEvent, logOutgoingClick and trackCarVisit take the analytics instance from the
 * application-wide context, while logCtaClick and trackCarReferral use the context they are given.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.jaldero.lib.AppDelegate;

import search.FendaTo;

/**
 * The app's events for a tap that leaves for a dealer's advert: the event itself, the outgoing
 * click with the car and its advert, and the call to action with the screen's label; a car's
 * referral from a screen and the visit of its advert.
 */
public final class CarTracking {
    public static void logEvent(String name) {
        // Only spaces become underscores before lowercasing, e.g. "Search Opened" gives
        // "search_opened"; the event carries no parameters.
        FirebaseAnalytics.getInstance(AppDelegate.context).logEvent(name.replace(' ', '_').toLowerCase(), null);
    }

    public static void logOutgoingClick(FendaTo car, String url) {
        Bundle params = new Bundle();
        // Reads car.id directly, so a null car throws.
        params.putString("car_id", car.id);
        params.putString("url", url);
        FirebaseAnalytics.getInstance(AppDelegate.context).logEvent("outgoing_click", params);
    }

    public static void logCtaClick(FendaTo car, Context context, String label) {
        Bundle params = new Bundle();
        params.putString("car_id", car.id);
        params.putString("ref", label);
        FirebaseAnalytics.getInstance(context).logEvent("cta_click", params);
    }

    public static void trackCarReferral(FendaTo car, Context context, String ref) {
        Bundle params = new Bundle();
        params.putString("car_id", car.id);
        params.putString("ref", ref);
        FirebaseAnalytics.getInstance(context).logEvent("car_referral", params);
    }

    public static void trackCarVisit(FendaTo car, String carId) {
        Bundle params = new Bundle();
        // The id comes from the carId argument rather than from car.id.
        params.putString("car_id", carId);
        // The url parameter is added only when the car has a highlighted advert.
        if (car.highlightedAdvert != null) {
            params.putString("url", car.highlightedAdvert.url);
        }
        FirebaseAnalytics.getInstance(AppDelegate.context).logEvent("car_visit", params);
    }
}
