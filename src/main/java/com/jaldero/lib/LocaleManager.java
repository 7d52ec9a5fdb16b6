/*
 * Turns the device language into one of the supported codes, mapping Swedish "sv" to "se" and
 * anything unsupported to "en".
 */
package com.jaldero.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LocaleManager {

    public static String getLocale()
    {
        // Worked out again on every call, so a change in the default locale shows up at once.
        String defaultLanguage = Locale.getDefault().getLanguage();
        String shortLang = getSupportedLocale(defaultLanguage);

        return shortLang;
    }

    public static final String DEFAULT = "en";
    public static final String DANISH = "da";
    public static final String GERMAN = "de";
    public static final String SWEDISH = "se";
    public static final String ITALIAN = "it";

    private static String getSupportedLocale(String locale)
    {
        locale = convertLocale(locale);
        // Conversion runs first so that "sv" is checked as "se". "fr" is not listed, so it becomes
        // "en".
        locale = isLocaleSupported(locale) ? locale : DEFAULT;
        return locale;
    }

    private static String convertLocale(String locale)
    {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("sv", "se");

        return map.containsKey(locale) ? map.get(locale) : locale;
    }

    private static Boolean isLocaleSupported(String locale)
    {
        ArrayList<String> supported = new ArrayList<String>();

        supported.add("en");
        supported.add("da");
        supported.add("de");
        supported.add("se");
        // The list also accepts "ro", "es", "pt", "pl" and "fi", which have no named constant.
        supported.add("ro");
        supported.add("it");
        supported.add("es");
        supported.add("pt");
        supported.add("pl");
        supported.add("fi");

        return supported.contains(locale);

    }
}
