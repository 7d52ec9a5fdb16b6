/*
 * Reads the currency symbol and the fuel economy unit from AppConfig's localized config, and falls
 * back when a lookup throws.
 */
package units;

import app.main.AppConfig;

import com.jaldero.lib.LocaleManager;

/**
 * Units of the current country's localized config (AppConfig, so they follow a country change):
 * the currency, and the fuel economy unit.
 */
public final class CurrencyHelper {

    /**
     * Any exception from the lookup gives an empty string instead of propagating.
     */
    public static String getCurrencySymbol() {
        try {
            return AppConfig.getLocalized().getString("currency");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getUnitLabel() {
        // Starts empty so that a throwing lookup falls through to the locale default below. For
        // example, locale "da" then gives "Km/l" and "de" gives "L/100km".
        String unit = "";
        try {
            unit = AppConfig.getLocalized().getString("fuel_economy_unit");
        } catch (Exception e) {
        }
        // With no configured unit, Danish locales use km per litre and all others litres per 100
        // km, as CountrySpecificResources does.
        if (unit.length() == 0) {
            unit = LocaleManager.getLocale().equals("da") ? "Km/l" : "L/100km";
        }
        return unit;
    }
}
