/*
 * Builds App objects from the "active_apps" array of a JSON object, passing each entry to
 * appFromJSONObject. A missing array yields an empty list, and a field that fails to parse stops
 * filling that App, leaving later fields at their defaults.
 */
package com.jaldero.lib.factories;

import com.jaldero.model.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsFactory {

	public static ArrayList<App> appsFromJSONObject(JSONObject jsonObj) {
		ArrayList<App> apps = new ArrayList<App>();
		
		try {
			JSONArray arr = jsonObj.getJSONArray("active_apps");
			for(int i = 0; i < arr.length(); i++) {
				apps.add (appFromJSONObject(arr.getJSONObject(i)));
			}
		} catch (JSONException e) {
		}
		return apps;
	}
	
	public static App appFromJSONObject(JSONObject jsonObj) {
		App app = new App();
		try {
			app.id = jsonObj.getString("id");			
			app.mobileURL = jsonObj.getString("mobile_url");
			app.name = jsonObj.getString("name");
			app.iconURL = jsonObj.getString("app_icon_url");
			app.isFeatured = jsonObj.getBoolean("featured");
		} catch (JSONException e) {
		}
		return app;
	}
}
