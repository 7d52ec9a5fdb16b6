/*
 * Converts the "images" array of a JSON object into CarImage objects, one per entry, with
 * app_listing_url filling the small URL. A missing key stops that image's parsing, and a missing
 * or malformed array returns the images parsed so far.
 */
package com.jaldero.lib.factories;

import com.jaldero.model.CarImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarImageFactory {
					
	public static ArrayList<CarImage> carImagesFromJSONObject(JSONObject jsonObj){
		ArrayList<CarImage> images = new ArrayList<CarImage>();
		
		try {
			JSONArray arr = jsonObj.getJSONArray("images");
			for(int i = 0; i < arr.length(); i++){
				images.add( carImageFromJSONObject(arr.getJSONObject(i)) );
			}
		} catch (JSONException e) {
		}
		return images;		
	}

	public static CarImage carImageFromJSONObject(JSONObject jsonObj){
		CarImage img = new CarImage();
		try {
			img.smallURL = jsonObj.getString("app_listing_url");
			img.mainURL = jsonObj.getString("main_url");
			img.mediumURL = jsonObj.getString("medium_url");
			img.id = jsonObj.getString("id");
		} catch (JSONException e) {
		}
		
		return img;
	}
}
