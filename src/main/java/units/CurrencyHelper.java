package units;

import com.jaldero.lib.CountrySpecificResources;

/**
 * Units of the current country's localized config: the currency, and the fuel economy unit.
 */
public final class CurrencyHelper {

    public static String getCurrencySymbol() {
        return CountrySpecificResources.getCurrency();
    }

    public static String getUnitLabel() {
        return CountrySpecificResources.getFuelEconomyUnit();
    }
}
