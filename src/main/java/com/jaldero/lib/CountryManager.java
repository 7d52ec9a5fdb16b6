/*
 * Keeps the current country code in static state, resolved lazily from a persisted value or the
 * device locale, and tells registered observers when setCountry changes it. beginCountryContext
 * and endCountryContext switch the country for a while and then restore it, reloading search
 * criteria on each real change. The calls must come in pairs: the first begin remembers the
 * country to return to, and end restores it and clears that memory.
 */
package com.jaldero.lib;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryManager {

    public static final String DENMARK = "dk";
    public static final String GERMANY = "de";
    public static final String SWEDEN = "se";
    public static final String POLAND = "pl";

    private static final String COUNTRY_KEY = "CountryKey";
    private static String country;
    /**
     * The country in effect before a temporary context began; null when no context is open.
     */
    private static String _currentSearchCountry;

    private static ArrayList<CountryChangedObserver> countryChangedObservers = new ArrayList<CountryChangedObserver>();


    public static void beginCountryContext(String c)
    {
        // Later begin calls keep the first saved country, so one end restores the country from
        // before the outermost begin.
        if(_currentSearchCountry==null) _currentSearchCountry = getCountry();

        if (c.equals("da")) c = "dk";

        // Unsupported codes are ignored. A temporary switch neither notifies observers nor
        // persists.
        if (!c.equals(country) && isCountrySupported(c))
        {
            country = c;
            AppConfigRepository.loadSearchCriteria(null);
        }
    }

    public static void endCountryContext()
    {
        if (_currentSearchCountry != null)
        {
            boolean changed = !_currentSearchCountry.equals(country);
            country = _currentSearchCountry;
            _currentSearchCountry = null;
            if (changed) AppConfigRepository.loadSearchCriteria(null);

        }
    }

    public static void setCountry(String c) {
        if (c.equals("da")) {
            c = "dk";
        }

        // Nothing happens while country is still null, or for an empty or unchanged code.
        // Observers hear of the change before it is written to storage.
        if (country != null && !country.equals(c) && c.length() > 0) {
            country = c;
            notifyObservers();
            CountryManager.saveCurrentCountry();
        }
    }

    public static String getCountry() {
        if (country == null) {
            String persistedCountry = CountryManager.getPersistedCountry();

            if(persistedCountry != null && !persistedCountry.isEmpty()){
                country = persistedCountry;
            }
            else {
                // Runs only when nothing non-empty is persisted, and the result is not saved here.
                country = defaultCountryForCurrentLocale();
            }
        }
        return country;
    }

    public static Boolean isDenmark() {
        return getCountry().equals(CountryManager.DENMARK);
    }

    public static String defaultCountryForCurrentLocale(){
        String result = localeCountry().get(LocaleManager.getLocale());
        // Locales with no entry fall back to Germany: "ro" has none, and "en" also maps to "de".
        if(result == null){
            result = CountryManager.GERMANY;
        }
        return result;
    }

    private static HashMap<String, String> localeCountry()
    {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("en", GERMANY);
        map.put("da", DENMARK);
        map.put(SWEDEN, SWEDEN);
        map.put(GERMANY, GERMANY);
        map.put("it", "it");
        map.put("es", "es");
        map.put("pt", "pt");
        map.put(POLAND, POLAND);
        map.put("fi", "fi");

        return map;
    }

    public static void setCountryForHost(String host) {
        if(host!=null){
            for(String country : localeCountry().values()) {
                // The first code in the map's iteration order whose dot-prefixed form appears
                // anywhere in the host wins; for example, a host containing ".dk" selects "dk".
                if(host.contains("." + country)){
                    CountryManager.setCountry(country);
                    break;
                }
            }
        }
    }

    public static void saveCurrentCountry() {
        ObjectPercistency.getInstance().saveToFile(country, "current_country", AppDelegate.context);
    }

    public static String getPersistedCountry(){
        return  (String) ObjectPercistency.getInstance().fetchFromFile("current_country", AppDelegate.context);
    }

    public static void addCountryChangedObserver(CountryChangedObserver observer) {
        if (!countryChangedObservers.contains(observer)) {
            countryChangedObservers.add(observer);
        }
    }

    public static void removeCountryChangedObserver(CountryChangedObserver observer) {
        if (countryChangedObservers.contains(observer)) {
            countryChangedObservers.remove(observer);
        }
    }

    private static void notifyObservers() {
        for(CountryChangedObserver observer : countryChangedObservers) {
            observer.didChangeCountry();
        }
    }

    private static Boolean isCountrySupported(final String country) {

        return AppConfigRepository.countrySearchCriteria().allCountryCodes().contains(country);

    }

    public interface CountryChangedObserver {
        public void didChangeCountry();
    }
}
