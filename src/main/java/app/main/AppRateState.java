/*
 * Decides when to show an app-rating prompt. Its state is kept in seven separate files through
 * AppConfig.lock and loaded once into INSTANCE when the class initializes. shouldShowRate first
 * resets the state if the stored version differs from "4.4.7", then applies the first-use and
 * last-ignore rules. Changes made in memory, including the isFirstTime flag cleared by
 * shouldShowRate, persist only when saveAll is called.
 */
package app.main;

import com.jaldero.lib.AppDelegate;

import java.util.Date;

public final class AppRateState {
    public static final AppRateState INSTANCE;

    public String lastAppVersion;
    public Date firstUseDate;
    public Integer searchesSinceFirstUse;
    public Integer ignoresCount;
    public Boolean shouldNotShowAgain;
    public Boolean isFirstTime;
    public Date lastIgnoreDate;

    static {
        AppRateState state = new AppRateState();
        // Stored values are used only if all six keys exist. lastIgnoreDate is read back along
        // with them and stays null if it was never stored.
        boolean allPresent = readPref("app_rate_searches_since_first_use") != null
                && readPref("app_rate_ignores_count") != null
                && readPref("app_rate_should_not_show_again") != null
                && readPref("app_rate_first_use_timestamp") != null
                && readPref("app_rate_is_first_time_key") != null
                && readPref("app_rate_last_app_version") != null;
        if (allPresent) {
            state.searchesSinceFirstUse = (Integer) readPref("app_rate_searches_since_first_use");
            state.ignoresCount = (Integer) readPref("app_rate_ignores_count");
            state.shouldNotShowAgain = (Boolean) readPref("app_rate_should_not_show_again");
            state.firstUseDate = (Date) readPref("app_rate_first_use_timestamp");
            state.isFirstTime = (Boolean) readPref("app_rate_is_first_time_key");
            state.lastAppVersion = (String) readPref("app_rate_last_app_version");
            state.lastIgnoreDate = (Date) readPref("last_ignore_timestamp");
        } else {
            // The defaults are not written here, so until saveAll runs, every start gets a new
            // firstUseDate.
            state.resetDefaults();
        }
        INSTANCE = state;
    }

    /**
     * Each key is its own file; a missing or unreadable file gives null.
     */
    public static Object readPref(String key) {
        return AppConfig.lock.readObject(key, AppDelegate.instance);
    }

    public static void writePref(Object value, String key) {
        AppConfig.lock.writeObject(value, key, AppDelegate.instance);
    }

    public final void resetDefaults() {
        this.searchesSinceFirstUse = 0;
        this.ignoresCount = 0;
        this.shouldNotShowAgain = false;
        this.firstUseDate = new Date();
        this.lastIgnoreDate = null;
        this.isFirstTime = true;
        // This literal must match the one checked in shouldShowRate, or every call resets and
        // rewrites the state.
        this.lastAppVersion = "4.4.7";
    }

    public final void saveAll() {
        writePref(this.searchesSinceFirstUse, "app_rate_searches_since_first_use");
        writePref(this.ignoresCount, "app_rate_ignores_count");
        writePref(this.shouldNotShowAgain, "app_rate_should_not_show_again");
        writePref(this.firstUseDate, "app_rate_first_use_timestamp");
        writePref(this.isFirstTime, "app_rate_is_first_time_key");
        writePref(this.lastAppVersion, "app_rate_last_app_version");
        // A null lastIgnoreDate is stored as a serialized null and reads back as null.
        writePref(this.lastIgnoreDate, "last_ignore_timestamp");
    }

    public final Boolean shouldShowRate() {
        // An older stored version restarts the whole rating cycle and saves it at once.
        if (!this.lastAppVersion.equals("4.4.7")) {
            resetDefaults();
            saveAll();
        }

        if (this.shouldNotShowAgain) {
            return false;
        }

        // On first use, the prompt shows once there are at least 6 searches or a full day has
        // passed. For example, 3 searches 30 hours after first use give 1 day, so true; 3 searches
        // after 20 hours give 0, so false.
        if (this.isFirstTime) {
            if (this.searchesSinceFirstUse < 6) {
                // Integer division by 86,400,000 ms counts only whole days, so any gap under 24
                // hours is 0.
                long daysSinceFirst = (int) ((new Date().getTime() - this.firstUseDate.getTime()) / 86400000);
                if (daysSinceFirst < 1) {
                    return false;
                }
            }
            this.isFirstTime = false;
            return true;
        }

        // After the first prompt, it shows unless the last ignore was less than a whole day ago;
        // if it was never ignored, the gap counts as 1 day.
        Date lastIgnore = this.lastIgnoreDate;
        long daysSinceLastIgnore;
        if (lastIgnore != null) {
            daysSinceLastIgnore = (int) ((new Date().getTime() - lastIgnore.getTime()) / 86400000);
        } else {
            daysSinceLastIgnore = 1;
        }

        return !(daysSinceLastIgnore < 1);
    }
}
