package units;

import com.jaldero.lib.CountrySpecificResources;

/**
 * Currency text of the current country's localized config.
 */
public final class CurrencyHelper {

    public static String getCurrencySymbol() {
        return CountrySpecificResources.getCurrency();
    }

    public static String getUnitLabel() {
        return CountrySpecificResources.getCurrency();
    }
}
