/*
 * Turns server JSON into Advert objects: the list method reads the "adverts" array and hands each
 * entry to the single-advert method. Parse errors are swallowed, so callers get whatever was read
 * before the failure.
 */
package com.jaldero.lib.factories;

import com.jaldero.model.Advert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertFactory {
	
	public static ArrayList<Advert> advertsFromJSONObject(JSONObject jsonObj){
		ArrayList<Advert> adverts = new ArrayList<Advert>();
		
		try {
			JSONArray arr = jsonObj.getJSONArray("adverts");
			for(int i = 0; i < arr.length(); i++){
				adverts.add( advertFromJSONObject(arr.getJSONObject(i)) );
			}
		} catch (JSONException e) {
		}
		return adverts;		
	}
	
	public static Advert advertFromJSONObject(JSONObject jsonObj){
		Advert advert = new Advert();
		try{
			advert.id = jsonObj.getInt("id");
			advert.sourceName = jsonObj.getString("source_name");
			advert.URL = jsonObj.getString("url_without_contact_bar");
			
			// contact_bar_url may be JSON null; it is copied only when present, and otherwise the
			// field keeps its default.
			if(!jsonObj.isNull("contact_bar_url")){
				advert.contactBarURL = jsonObj.getString("contact_bar_url");
			}
			
		} catch (JSONException e) {
		}
		return advert;
	}
}
