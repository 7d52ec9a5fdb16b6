/*
 * Holds one vehicle listing as public, mostly string fields and turns them into display text. Many
 * text methods parse a string field as an int, format it through the numberFormat field and add
 * the currency symbol from CurrencyHelper or the mileage unit from AppConfig, so numberFormat must
 * be set before those methods see a parseable value. Missing values often show as "-", but several
 * methods throw on a null or non-numeric field instead. Saved state is read from the shared
 * FavouriteCars.favouriteIds, and equality compares id only.
 */
package search;

import app.main.AppConfig;
import app.main.FavouriteCars;

import location.LocationInfo;

import dealer.DealerInfo;

import units.CurrencyHelper;

import com.jaldero.lib.AppDelegate;
import com.jaldero.lib.R;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class FendaTo {
    public String bodyType;
    public ArrayList badges;
    public String brand;
    public String city;
    public String colorName;
    public String comment;
    public DealerInfo dealer;
    public String displayTitle;
    public String drivetrain;
    public String emissionClass;
    public String energyConsumption;
    public String engine;
    public ArrayList equipment;
    public ArrayList features;
    public Boolean featured;
    public String fuel;
    public String fuelType;
    public String gearbox;
    public String hp;
    public ArrayList images;
    public Boolean isLeasing;
    public Boolean isNew;
    public Boolean isPromoted;
    public Boolean isReserved;
    public Boolean isUsed;
    public String kw;
    public String label;
    public String location;
    public LocationInfo locationInfo;
    public String listingKey;
    public String minPrice;
    public String mileage;
    public String model;
    public String note;
    public String ownerInfo;
    public Integer rank;
    public String salePrice;
    public SearchFilter seller;
    public ArrayList tags;
    public String transmission;
    public String variant;
    public String year;
    public String consumption;
    public String fallbackTitle;
    public String shortTitle;
    public String listPrice;
    public String category;
    public String bidCount;
    /**
     * Parsed as an integer count by getOwnerCountText.
     */
    public String stock;
    public String extraInfo;
    /**
     * Used by formatNumber, getPriceDifference and getSavingsText; left null, those calls throw
     * once they reach the formatting step.
     */
    public NumberFormat numberFormat;
    public Boolean selected;
    public Boolean hasFeaturedSource;
    public String engineSize;
    public String gearType;
    public String headline;
    public String modelName;
    public String sellerKind;
    public String fuelEconomy;
    public String electricDriveRange;
    public String distance;
    public String rating;
    public String id;
    /**
     * Source for both mileage texts, not the mileage field.
     */
    public String km;
    /**
     * Parsed as a count by isFewLeft, which throws when it is null or non-numeric.
     */
    public String laytime;
    public String price;
    public String predictedPrice;
    public String priceChange;
    /**
     * Only checked for presence, by isAvailable.
     */
    public Integer daysSinceLastPriceChange;
    public String listingUrl;
    public String emissionsDescription;
    public boolean isElectric;
    public boolean belongsToUser;
    public String country;
    public DealerInfo valuationExplanation;
    public String latitude;
    public String longitude;
    public String regMonth;
    public String co2Emission;
    public String co2EfficiencyClass;
    public String co2Class;
    public Boolean availableForOnlineSales;
    public String availableForOnlineSalesText;
    public Boolean paidClick;
    public ArrayList adverts;
    public SearchFilter highlightedAdvert;
    public ArrayList activeApps;
    public ArrayList featuredAttributes;
    public ArrayList historicPrices;
    public ArrayList serviceAds;
    public String descriptionHtml;
    public Boolean showDescription;
    public boolean highlighted;
    public boolean badgeHidden;
    public boolean isFromSearch;

    /**
     * Returns "" for null, non-integer or out-of-int-range input, because Integer.parseInt throws
     * NumberFormatException for all of these; otherwise the result depends on numberFormat, e.g.
     * "20000" becomes "20,000" with a grouping format.
     */
    public String formatNumber(String s){
        try {
            int i = Integer.parseInt(s);
            return numberFormat.format(i);
        } catch (NumberFormatException ignore) {}

        return "";
    }

    /**
     * Falls back to modelName only when it is non-empty, then brand; modelName must not
     * be null once headline is blank.
     */
    public String getDisplayTitle() {
        String t;
        t = this.headline;
        if(t == null || t.equals("")){
            if(this.modelName.length() > 0){
                t = this.modelName;
            }else{
                // brand is returned as it is, so a blank headline, empty modelName and null brand
                // give null.
                t = this.brand;
            }
        }
        return t;
    }

    /**
     * Null parts are concatenated as the text "null"; nothing is skipped.
     */
    public String getSubtitle(){
        return engineSize + " " + gearType + " " + fuel;
    }

    /**
     * A null brand throws; an empty brand yields modelName without a leading space.
     */
    public String getFullName(){
        return brand.isEmpty() ? modelName : brand + " " + modelName;
    }

    /**
     * An unparseable price leaves only the currency symbol followed by a space.
     */
    public String getPriceText(){
        return CurrencyHelper.getCurrencySymbol() + " " + formatNumber(price);
    }

    /**
     * A null badges list counts as having no badge.
     */
    public boolean hasBadge(){
        return badges != null && !badges.isEmpty();
    }
    public boolean isBadgeHidden(){
        return badgeHidden;
    }
    /**
     * Depends on the shared favourites collection at call time, so the result can change without
     * this object changing.
     */
    public Boolean isSaved(){
        return FavouriteCars.favouriteIds.contains(id);
    }

    public String getRetailPriceText(){
        // "-" when predictedPrice does not parse; formatNumber runs twice on success.
        return formatNumber(predictedPrice).equals("") ? "-" : CurrencyHelper.getCurrencySymbol() + " " + formatNumber(predictedPrice);
    }

    /**
     * price minus predictedPrice; if either fails to parse the result is 0, e.g. 20000 and 18500
     * give 1500.
     */
    public String getPriceDifference(){
        int first = 0;
        try {
            first = Integer.parseInt(price) - Integer.parseInt(predictedPrice);
        } catch (Exception ignored) {}

        // The int difference is widened to long only for formatting; e.g. price 18500 and
        // predictedPrice 20000 give a negative 1500.
        long diff = first;
        return CurrencyHelper.getCurrencySymbol() + " " + numberFormat.format(diff);
    }

    /**
     * predictedPrice minus price, the sign opposite to getPriceDifference; unparseable input gives
     * 0.
     */
    public String getSavingsText(){
        int first = 0;
        try {
            first = Integer.parseInt(predictedPrice) - Integer.parseInt(price);
        } catch (Exception ignored) {}

        long diff = first;
        return CurrencyHelper.getCurrencySymbol() + " " + numberFormat.format(diff);
    }

    /**
     * Reads km, not mileage, and puts the unit first, unlike getMileageLabel.
     */
    public String getMileageText(){
        return AppConfig.getMileageUnit().toLowerCase() + " " + formatNumber(km);
    }

    /**
     * Same parts as getMileageText in the opposite order, e.g. km "120000" gives the formatted
     * number, a space, then the lowercased unit.
     */
    public String getMileageLabel(){
        return formatNumber(km) + " "+AppConfig.getMileageUnit().toLowerCase();
    }

    /**
     * Exactly 1 picks the singular string resource and any other integer the plural; a non-numeric
     * stock throws, since the parse is not caught.
     */
    public String getOwnerCountText(){
        if(stock != null){
            return stock + " " + AppDelegate.context.getString(Integer.parseInt(stock) == 1 ? R.string.car_listing_owner_count_singular : R.string.car_listing_owner_count_plural);
        }else return "-";
    }

    /**
     * A null energyConsumption throws; if the localized unit lookup fails, the text ends with a
     * trailing space.
     */
    public String getEnergyConsumptionText(){
        if(energyConsumption.isEmpty()) return "-";

        String unit = "";
        try {
            unit = AppConfig.getLocalized().getString("energy_consumption_unit");
        } catch (Exception ignored) {}

        return energyConsumption + " " + unit;
    }

    /**
     * Reads fuelEconomy, not category; a null value throws.
     */
    public String getCategoryText(){
        if(fuelEconomy.isEmpty()) return "-";
        else return fuelEconomy + " " + CurrencyHelper.getUnitLabel();
    }

    /**
     * The literal string "null" is treated as missing, as in getHorsepowerText and getFuelText.
     */
    public String getPowerKwText(){
        if(kw != null && !kw.equals("null")){
            return kw + " kW";
        }else return "-";
    }

    public String getHorsepowerText(){
        if(hp != null && !hp.equals("null")){
            return hp + " HP";
        }else return "-";
    }

    /**
     * Reads electricDriveRange; e.g. "300" with showApprox true gives "≈ 300 " followed by the
     * lowercased mileage unit.
     */
    public String getFuelText(boolean showApprox){
        if(electricDriveRange != null && !electricDriveRange.equals("null")){
            if(showApprox){
                return "≈ " + electricDriveRange + " " + AppConfig.getMileageUnit().toLowerCase();
            }else
                return electricDriveRange + " " + AppConfig.getMileageUnit().toLowerCase();
        }else return "-";
    }

    /**
     * True only when priceChange is a non-zero integer and daysSinceLastPriceChange is set.
     */
    public Boolean isAvailable(){
        // Throws NumberFormatException if priceChange is neither null, "null" nor an integer string.
        return (priceChange != null && !priceChange.equals("null") && Integer.parseInt(priceChange.toString()) != 0 && daysSinceLastPriceChange != null);
    }

    /**
     * True only when price exceeds predictedPrice and both parse.
     */
    public Boolean hasPriceDrop(){
        int first = 0;
        try {
            first = Integer.parseInt(price) - Integer.parseInt(predictedPrice);
        } catch (Exception ignored) {}

        return (first > 0);
    }

    /**
     * True only when predictedPrice exceeds price and both parse.
     */
    public Boolean isPriceReduced(){
        int first = 0;
        try {
            first = Integer.parseInt(predictedPrice) - Integer.parseInt(price);
        } catch (Exception ignored) {}

        return (first > 0);
    }

    public Boolean isFewLeft(){
        // Throws on null or non-numeric laytime; 0 to 4 count as few.
        int availCount = Integer.parseInt(laytime);
        return availCount < 5;
    }

    /**
     * Reads adverts, not images; a null adverts list throws.
     */
    public Boolean hasNoPhotos(){
        return adverts.isEmpty();
    }

    /**
     * Equality rests on id alone, and a null key here throws; hashCode is not overridden,
     * so hashed collections may not match equal listings.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FendaTo) {
            FendaTo l = (FendaTo)o;
            return this.id.equals(l.id);
        }
        return false;
    }
}
