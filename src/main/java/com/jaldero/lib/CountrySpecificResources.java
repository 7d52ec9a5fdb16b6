/*
 * Reads the currency and per-country display units from the localized config, returning an empty
 * string when a lookup throws. Fuel economy units fall back to a locale default, and fuel economy
 * is turned off only for Sweden.
 */
package com.jaldero.lib;

public class CountrySpecificResources {

    public static String getCurrency() {
        String currency = "";
        try {
            currency = AppConfigRepository.getLocalizedConfig().getString("currency");
        } catch (Exception e) {}

        return currency;
    }

    public static String getEnergyConsumptionUnit() {
        String energyUnit = "";
        try {
            energyUnit = AppConfigRepository.getLocalizedConfig().getString("energy_consumption_unit");
        } catch (Exception e) {}

        return energyUnit;
    }

    public static String getFuelEconomyUnit() {
        String fuelUnit = "";
        try {
            fuelUnit = AppConfigRepository.getLocalizedConfig().getString("fuel_economy_unit");
        } catch (Exception e) {}
        // An empty or failed lookup gives Km/l for Danish and L/100km for every other locale.
        if (fuelUnit.length() == 0) {
            if (locale().equals("da")) {
                fuelUnit = "Km/l";
            } else {
                fuelUnit = "L/100km";
            }
        }
        return fuelUnit;
    }

    public static Boolean isFuelEconomyEnabled() {
        // "se" is the country code, matching CountryManager.SWEDEN.
        return !country().equals("se");
    }

    private static String country() {
        return CountryManager.getCountry();
    }

    private static String locale() {
        return LocaleManager.getLocale();
    }
}
