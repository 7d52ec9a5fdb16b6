/*
 * Builds MobileFeed entries from a JSON array and flattens each entry's search_params object into
 * a query-style string. Text fields are read with optString, so missing ones become empty strings.
 * Only a missing or non-object search_params leaves paramsString unset.
 */
package com.jaldero.lib.factories;

import android.util.Log;

import com.jaldero.model.MobileFeed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileFeedFactory {

	public static ArrayList<MobileFeed> createMobileFeeds(JSONArray results) {
		ArrayList<MobileFeed> mobileFeeds = new ArrayList<MobileFeed>();
		try {			
			for (int i = 0 ; i <= results.length() ; i++){
				JSONObject jsonObject = results.getJSONObject(i);
				
				mobileFeeds.add(createMobileFeed(jsonObject));
			}
		
		} catch (JSONException e) {
		
		}		
		return mobileFeeds;
	}

	public static MobileFeed createMobileFeed(JSONObject jsonObj) {
		MobileFeed newMobileFeed = new MobileFeed ();
		try {
			newMobileFeed.title = jsonObj.optString("title");
			newMobileFeed.subtitle = jsonObj.optString("subtitle");
			newMobileFeed.imageUrl = jsonObj.optString("image_url");
			newMobileFeed.trackingID = jsonObj.optString("tracking_id");
			newMobileFeed.customerState = jsonObj.optString("customer_state");
			newMobileFeed.paramsString = paramsStringFromJSONObject(jsonObj.getJSONObject("search_params"));
			
		} catch (JSONException e) {
			
		}		
		return newMobileFeed;
	}	


	
	/**
	 * Joins pairs with "&" in the key order the JSON object iterates, which need not match the
	 * input order. For example, {"brand":"x","year":[2010,2012]} gives
	 * brand=x&year[]=2010&year[]=2012, possibly with the pairs in a different order.
	 */
	private static String paramsStringFromJSONObject(JSONObject posSearchParams) {
		String params = "";
		// ampersand starts empty and becomes "&" after the first pair, so no separator comes
		// before the first pair.
		String ampersand = "";
		
		Iterator<?> keys = posSearchParams.keys();
		while (keys.hasNext()) {

			String key = (String) keys.next();
			try {
				Object object = posSearchParams.get(key);

				if (object instanceof JSONArray) {
					JSONArray ja = (JSONArray) object;
					String key_ = key + "[]";
					for (int i = 0; i < ja.length(); i++) {
						// Array elements that are objects expand to key[][subkey]=value, so
						// {"range":[{"min":1}]} gives range[][min]=1.
						if (ja.optJSONObject(i) != null) {
							JSONObject jo = ja.getJSONObject(i);
							Iterator<?> keysjo = jo.keys();
							while (keysjo.hasNext()) {
									String keyjo = (String) keysjo.next();
									String value_jo = jo.getString(keyjo)
											.toString();
									params = params + ampersand + key_ + "["
											+ keyjo + "]=" + value_jo;
									ampersand = "&";
								}
						} else {
							// Other elements are added as key[]=value using their string form.
							String value = ja.optString(i);
							if (value != null) {
								String value_ = value.toString();
								params = params + ampersand + key_ + "="
										+ value_;
								ampersand = "&";
							}
						}
					}
				} else {
					params = params + ampersand + key + "="
							+ object.toString();
					ampersand = "&";
				}
			} catch (JSONException e) {
				Log.e("Error in feed factory: ", e.getLocalizedMessage());
			}

		}
		return params;
	}
}
