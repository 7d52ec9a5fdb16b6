/*
 * Public fields with no behaviour besides the image manager built on creation. The lists of
 * adverts, apps and featured attributes stay null until someone assigns them.
 */
package com.jaldero.model;

import com.jaldero.lib.ImageManager;

import java.util.ArrayList;

/**
 * Plain data holder for a car, filled by CarFactory from the API's car JSON.
 */
public class Car {
	public String brand;
	public String color;
	public String engineSize;
	public String fuel;
	public String gearType;
	public String headline;
	public String modelName;
	public String sellerKind;
	public String fuelEconomy;
	public String energyConsumption;
	public String distance;
	public String location;
	public String airbags;
	public String auRating;
	public String hp;
	public String id;
	public String km;
	public String laytime;
	/**
	 * Figures such as price, km, year, hp and engine size are held as strings, so any comparison
	 * or sum needs parsing first.
	 */
	public String price;
	public String predictedPrice;
	public String year;
	public String priceChange;
	public int daysSinceLastPriceChange;
	public String priceHistoryMobileURL;
	public String jalderoURL;
	public String emissionsDescription;
	public boolean isRare;
	public boolean isElectric;
	public boolean belongsToUser;
	public String body;
	public boolean hasFeaturedSource;
	public String co2Emission;
	public String co2EfficiencyClass;
	public ArrayList<Advert> adverts;
	public Advert highlightedAdvert;
	/**
	 * Built during construction, so the manager is handed this car while every other field still
	 * holds its default.
	 */
	public ImageManager imageManager = new ImageManager(this);
	public ArrayList<App> apps;
	public ArrayList<String> featuredAttributes;
}
