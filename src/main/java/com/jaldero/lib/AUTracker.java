/*
 * Sends analytics to two services: Google Analytics events and screen views, and Facebook App
 * Events for car views, add-to-cart and named events. Each call builds a fresh tracker or logger
 * from AppDelegate.context. The Analytics tracking ID comes from AppConfigRepository for the
 * current country. The add-to-cart event is logged only after ApiClientFacebookTracking returns a
 * click value for the advert, and that value becomes the event's value.
 */
package com.jaldero.lib;

import android.os.Bundle;

import com.jaldero.lib.apiClient.ApiClientFacebookTracking;
import com.jaldero.lib.apiClient.ApiClientResponseHandler;
import com.jaldero.model.Advert;
import com.jaldero.model.Car;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AUTracker {
	
	
	public static void trackEvent(String category, String action, String label, long value) {
		Tracker tracker = getTracker();
		
		tracker.send(new HitBuilders.EventBuilder()
	    .setCategory(category)
	    .setAction(action)
	    .setLabel(label)
	    .setValue(value)
	    .build());
	}
	
	public static void trackScreenView(String screenName) 
	{
		Tracker tracker = getTracker();
		// The screen name is set on the tracker before the hit is sent, so the screen view carries
		// it.
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	/**
	 * Asks GoogleAnalytics for a new tracker on each call, keyed by the country's tracking ID;
	 * getTrackingID gives an empty string when the config has none.
	 */
	private static Tracker getTracker()
	{
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(AppDelegate.context);
		
		return analytics.newTracker(AppConfigRepository.getTrackingID());
	}
	
	public static void trackFacebookAddToCart(final Car car, Advert advert) {
		// Nothing is logged until the click value arrives; car is final so the callback can read
		// it.
		ApiClientFacebookTracking.fetchClickValue(advert, new ApiClientResponseHandler.ClickValueResponseHandler() {
			@Override
			public void didClickedWithValue(Double value) {
				Bundle parameters = new Bundle();
				parameters.putString("fb_content_type", "product");
				parameters.putString("fb_content_id", facebookTrackingCodeForCar(car));
				// The currency is always EUR, whatever the country.
				parameters.putString("fb_currency", "EUR");
				parameters.putString("platform", "Android");

				final AppEventsLogger logger = facebookEventsLogger();
				logger.logEvent("fb_mobile_add_to_cart", value, parameters);
			}
		});
	}
	
	public static void trackFacebookViewedContent(final Car car) {
		Bundle parameters = new Bundle();
		parameters.putString("fb_content_type", "product");
		parameters.putString("fb_content_id", facebookTrackingCodeForCar(car));
		parameters.putString("event_type", "jaldero_apps");
		// The featured flag is sent as the string "true" or "false".
		parameters.putString("is_featured", car.hasFeaturedSource ? "true" : "false");
		
		final AppEventsLogger logger = facebookEventsLogger();
		logger.logEvent("fb_mobile_content_view", parameters);
	}
	
	public static void logFacebookEvent(String eventName) {
		final AppEventsLogger logger = facebookEventsLogger();
		logger.logEvent(eventName);
	}
	
	private static final AppEventsLogger facebookEventsLogger() {
		final AppEventsLogger logger = AppEventsLogger.newLogger(AppDelegate.context);
		
		return logger;
	}
	
	/**
	 * The content id is the country code followed by the car id, with "dk" mapped to "da"; for
	 * example, country "dk" and id 123 give "da123".
	 */
	private static String facebookTrackingCodeForCar(Car car) {
		String country = CountryManager.getCountry();
		if (country.equals("dk"))
			country = "da";
		
		return country + car.id.toString();
	}
	
}
