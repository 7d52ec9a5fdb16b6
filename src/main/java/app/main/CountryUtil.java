package app.main;

import app.ads.SignalsHolder;
import app.filter.SearchCriteria;
import app.filter.SingleChoiceFilter;
import com.jaldero.lib.LocaleManager;
import app.support.ApiClient;

import com.jaldero.lib.AppDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Utility class for resolving, storing, and caching the active country.
 */
public abstract class CountryUtil {

    public static String country;
    public static final ArrayList listeners = new ArrayList();
    public static String pendingCountry = null;

    /** Registers a listener to be notified of country changes. */
    public static void addListener(CountryChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(CountryChangeListener listener) {
        listeners.remove(listener);
    }

    /** The REST API's base URL for the current country; the setting jaldero.server points it at that server. */
    public static String getBaseUrl() {
        return ApiClient.buildApiUrl("");
    }

    /** True where the country's localized config gives energy in kWh. */
    public static boolean usesKwh() {
        String unit = AppConfig.getConfig() != null && AppConfig.getLocalized() != null ? AppConfig.getLocalized().optString("energy_consumption_unit") : "";
        return unit.contains("kWh");
    }

    /**
     * Sets the current country, normalizing "da" → "dk" and "uk" → "co.uk", if the
     * first SingleChoiceFilter of the search criteria offers it. Remembers the previous country first.
     */
    public static void setCountry(String code) {
        // Remembers the country from before the first override, so applyPendingCountry can restore
        // it after a temporary switch.
        if (pendingCountry == null) {
            pendingCountry = getCountry();
        }
        if (code.equals("da")) {
            code = "dk";
        } else if (code.equals("uk")) {
            code = "co.uk";
        }
        // Accepts the code only if the first SingleChoiceFilter in the parsed criteria lists it.
        // Before the criteria are parsed, every code is rejected. The change is not stored and
        // listeners are not notified.
        if (!code.equals(country)) {
            ArrayList criteria = AppConfig.searchCriteria;
            SingleChoiceFilter countryFilter = null;
            if (criteria != null) {
                for (Object item : criteria) {
                    SearchCriteria filter = (SearchCriteria) item;
                    if (filter instanceof SingleChoiceFilter) {
                        countryFilter = (SingleChoiceFilter) filter;
                        break;
                    }
                }
            }
            if (countryFilter != null && countryFilter.getValueList().contains(code)) {
                country = code;
                ApiClient.fetchAppConfig(new SignalsHolder(false, null));
            }
        }
    }

    /** Restores the country remembered by setCountry, if any, and forgets it. */
    public static void applyPendingCountry() {
        if (pendingCountry != null) {
            // This resets country without notifying listeners or persisting.
            country = pendingCountry;
            pendingCountry = null;
        }
    }

    /** Returns the currently active country code, loading from storage or detecting from locale. */
    public static String getCountry() {
        if (country == null) {
            String stored = (String) AppConfig.lock.readObject("current_country", AppDelegate.instance);
            // With no stored value, detection uses the locale; an unknown locale falls back to
            // "de".
            if (stored == null || stored.isEmpty()) {
                String locale = LocaleManager.getLocale();
                Object detected = getCountryMap().get(locale);
                if (detected == null) {
                    detected = "de";
                }
                country = (String) detected;
            } else {
                country = stored;
            }
        }
        return country;
    }

    /** Returns true if the current country code is "de". */
    public static Boolean isGermany() {
        return getCountry().equals("de");
    }

    /** Returns a HashMap mapping locale codes to their corresponding country codes. */
    public static HashMap getCountryMap() {
        HashMap map = new HashMap();
        map.put("en", "de");
        // Both casings are listed because lookups are exact string matches.
        map.put("en-GB", "co.uk");
        map.put("en-gb", "co.uk");
        map.put("da", "dk");
        map.put("se", "se");
        map.put("de", "de");
        map.put("de-AT", "at");
        map.put("de-at", "at");
        map.put("de-ch", "ch");
        map.put("de-CH", "ch");
        map.put("it", "it");
        map.put("es", "es");
        map.put("pt", "pt");
        map.put("pl", "pl");
        map.put("fi", "fi");
        map.put("fr", "fr");
        map.put("ro", "ro");
        map.put("nl", "nl");
        return map;
    }

    /** Updates the current country, fires all registered listeners, and persists the new value. */
    public static void updateCountry(String code) {
        if (code.equals("da")) {
            code = "dk";
        }
        if (code.equals("uk")) {
            code = "co.uk";
        }
        String current = country;
        // Does nothing until the country has been loaded at least once, and ignores empty codes
        // and codes equal to the current one.
        if (current != null && !current.equals(code) && code.length() > 0) {
            country = code;
            // A copy, as a listener may remove itself when it runs (a deep link's pending parse).
            Iterator iterator = new ArrayList(listeners).iterator();
            while (iterator.hasNext()) {
                ((CountryChangeListener) iterator.next()).onCountryChanged(code);
            }
            // Listeners run before the value is persisted.
            AppConfig.lock.writeObject(country, "current_country", AppDelegate.instance);
        }
    }

    /** Updates the country to the first known country code whose ".code" occurs in the URL. */
    public static void detectCountryFromUrl(String url) {
        if (url != null) {
            // Iterates HashMap values in no fixed order; duplicate values such as "de" may be
            // checked more than once. For example, in "x.co.uk/..." both ".co" and ".co.uk" could
            // match, and the first match wins.
            Iterator iterator = getCountryMap().values().iterator();
            while (iterator.hasNext()) {
                String code = (String) iterator.next();
                if (url.contains("." + code)) {
                    updateCountry(code);
                    return;
                }
            }
        }
    }
}
