/*
 * Non-instantiable holder for the language code used by the app's web addresses.
 */
package util;

import com.jaldero.lib.LocaleManager;

/**
 * App helpers: the two-letter language the app's web addresses use (the device language when the
 * app supports it, else "en").
 */
public final class Utils {
    private Utils() {}

    /**
     * Returns LocaleManager.getLocale() unchanged.
     */
    public static String getLanguageCode() {
        return LocaleManager.getLocale();
    }
}
