/*
 * Maps a car JSON object onto a Car, hands nested parts to the advert, image and app factories,
 * and builds lists of cars from a container object. carFromJSONObject reads fields in a fixed
 * order inside one try block. The first missing or mistyped key therefore leaves every later field
 * at its default, including adverts, images, apps and featured attributes. listingsFromJSONObject
 * keeps the server's grouping, so nested arrays become inner lists of cars.
 */
package com.jaldero.lib.factories;

import com.jaldero.model.Advert;
import com.jaldero.model.Car;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarFactory {
					
	public static ArrayList<Car> carsFromJSONObject(JSONObject jsonObj){
		ArrayList<Car> cars = new ArrayList<Car>();
		
		try {
			// A missing "cars" key or any exception ends the loop, and the cars parsed so far are
			// returned.
			JSONArray arr = jsonObj.getJSONArray("cars");
			for(int i = 0; i < arr.length(); i++){
				cars.add( carFromJSONObject(arr.getJSONObject(i)) );
			}
		} catch (Exception e) {
			
		}
		return cars;		
	}
	
	/**
	 * Returns a raw list whose elements are either a Car or an ArrayList of Cars, so callers must
	 * check each element's type. For example, [car, [car, car], []] yields [Car, [Car, Car]]
	 * because empty groups are dropped.
	 */
	public static ArrayList listingsFromJSONObject(JSONObject jsonObj){
		ArrayList listings = new ArrayList();
		
		try {
			JSONArray arr = jsonObj.getJSONArray("listings");
			for(int i = 0; i < arr.length(); i++){
				if ( arr.get(i) instanceof JSONArray ) {
					ArrayList group = new ArrayList();
					
					JSONArray groupJarr = arr.getJSONArray(i);					
					for( int j = 0; j < groupJarr.length(); j++) {
						Car car = carFromJSONObject(groupJarr.getJSONObject(j));
						group.add(car);
					}
					if ( group.size() > 0 )
						listings.add( group );
				}
				else 
					listings.add( carFromJSONObject(arr.getJSONObject(i)) );
			}
		} catch (Exception e) {
			
		}
		
		return listings;		
	}
	
	public static ArrayList<Car> featuredCarsFromJSONObject(JSONObject jsonObj){
		ArrayList<Car> cars = new ArrayList<Car>();
		
		return cars;		
	}
	
	
	public static Car carFromJSONObject(JSONObject jsonObj){

		Car newCar = new Car();
		
		try{		
			newCar.brand = jsonObj.getString("brand");			
			newCar.color = jsonObj.getString("color");
			// A null engine_size becomes an empty string, while body and the CO2 fields below use
			// "-" for null.
			if(jsonObj.isNull("engine_size")){
				newCar.engineSize = "";
			}else{
				newCar.engineSize = jsonObj.getString("engine_size");
			}
			newCar.fuel = jsonObj.getString("fuel");
			newCar.gearType = jsonObj.getString("gear_type");			
			newCar.headline = jsonObj.getString("headline");
			newCar.modelName = jsonObj.getString("model_name");
			newCar.sellerKind = jsonObj.getString("seller_kind");
						
			newCar.fuelEconomy = jsonObj.getString("localized_fuel_economy");
			newCar.energyConsumption = jsonObj.getString("energy_consumption");
			newCar.distance = jsonObj.getString("distance");
			newCar.location = jsonObj.getString("location");
			newCar.airbags = jsonObj.getString("airbags");
			newCar.auRating = jsonObj.getString("au_rating");
			
			newCar.hp = jsonObj.getString("hp");
			newCar.id = jsonObj.getString("id");
			newCar.km = jsonObj.getString("localized_km");
			newCar.laytime = jsonObj.getString("laytime");
			newCar.price = jsonObj.getString("price");
			newCar.predictedPrice = jsonObj.getString("predicted_price");
			newCar.year = jsonObj.getString("year");
			newCar.priceChange = jsonObj.getString("price_change");
			// Unlike the neighbouring fields, this value is read as an int, so a non-numeric value
			// throws and stops the rest of the parsing.
			newCar.daysSinceLastPriceChange = jsonObj.getInt("days_since_last_price_change");
			newCar.priceHistoryMobileURL = jsonObj.getString("price_history_mobile_url");
			newCar.jalderoURL = jsonObj.getString("jaldero_url");
			newCar.emissionsDescription = jsonObj.getString("emissions_description");
			
			newCar.isRare = jsonObj.getBoolean("is_rare");
			newCar.isElectric = jsonObj.getBoolean("is_electric");
			newCar.belongsToUser = jsonObj.getBoolean("belongs_to_user");

			if(jsonObj.isNull("body")){
				newCar.body = "-";
			}else{
				newCar.body =  jsonObj.getString("body");
			}

			newCar.hasFeaturedSource = jsonObj.getBoolean("has_featured_source");
			
			if(jsonObj.isNull("co2_emission")){
				newCar.co2Emission = "-";
			}else{
				newCar.co2Emission =  jsonObj.getString("co2_emission");
			}
			if(jsonObj.isNull("co2_efficiency_class")){
				newCar.co2EfficiencyClass = "-";
			}else{
				newCar.co2EfficiencyClass =  jsonObj.getString("co2_efficiency_class");
			}

			
			// The adverts, images and apps arrays sit on the car object itself, so the whole car
			// JSON is passed down; those factories return empty lists when their key is absent.
			newCar.adverts =  AdvertFactory.advertsFromJSONObject(jsonObj);						
			
			// highlighted_advert must be a JSON object. If it is absent or null, getJSONObject
			// throws, and images, apps and featured attributes are not read.
			Advert advert = AdvertFactory.advertFromJSONObject( jsonObj.getJSONObject("highlighted_advert") );
			newCar.highlightedAdvert = advert;
			
			newCar.imageManager.images = CarImageFactory.carImagesFromJSONObject(jsonObj);
			
			newCar.apps = AppsFactory.appsFromJSONObject(jsonObj);
			
			ArrayList<String> attributes = new ArrayList<String>();
			JSONArray attr = jsonObj.getJSONArray("featured_attributes");
			for(int i = 0; i < attr.length(); i++){
				attributes.add( attr.getString(i) );
			}
			newCar.featuredAttributes = attributes;
			
		} catch (JSONException e) {
			
		}
		
		return newCar;
	}

}
