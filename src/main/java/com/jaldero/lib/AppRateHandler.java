/*
 * Decides when to ask the user to rate the app, from a persisted search count, first-use time,
 * ignore counter and never-again flag. One shared instance loads these values from key-named files
 * when it is created, or starts fresh if no search count is stored. Callers report events through
 * addSearch, addIgnore and the two stamp methods, and each of these writes every value back.
 * shouldShowRatingView first resets all state when the stored app version differs from the current
 * one, then applies the rules.
 */
package com.jaldero.lib;

import java.util.Date;

public class AppRateHandler {

    private static final AppRateHandler instance = new AppRateHandler();
    public static AppRateHandler getInstance() {
        return instance;
    }

    /**
     * Thresholds: the first prompt needs 6 searches or 1 full day since first use, and every sixth
     * ignore starts a quiet period of 1 day.
     */
    private static Integer searchesSinceFirstUseTriggerCount=6;
    private static Integer daysSinceFirstUseTriggerCount=1;
    private static Integer ignoresTriggerCount=6;
    private static Integer ignoresDaysTriggerCount=1;

    private String searchesKey = "app_rate_searches_since_first_use";
    private String ignoresCountKey = "app_rate_ignores_count";
    private String shouldNotShowAgainKey = "app_rate_should_not_show_again";
    private String firstUseTimestampKey = "app_rate_first_use_timestamp";
    private String isFirstTimeKey = "app_rate_is_first_time_key";
    private String lastAppVersionKey = "app_rate_last_app_version";
    private String lastIgnoreTimestampKey = "last_ignore_timestamp";

    private Integer searchesSinceFirstUseCount;
    private Integer ignoresCount;
    private Boolean shouldNotShowAgain;
    private Date firstUseTimestamp;
    private Date lastIgnoreTimestamp;
    private Boolean isFirstTime;
    private String lastAppVersion;

    protected AppRateHandler() {
        // A missing search count is taken to mean no saved state; the fresh values are written
        // only by the next saving call.
        if(getObjectForKey(searchesKey)==null){
            initVariables();
        }
        else{
            searchesSinceFirstUseCount = (Integer) getObjectForKey(searchesKey);
            ignoresCount = (Integer) getObjectForKey(ignoresCountKey);
            shouldNotShowAgain = (Boolean) getObjectForKey(shouldNotShowAgainKey);
            lastIgnoreTimestamp = (Date) getObjectForKey(lastIgnoreTimestampKey);
            firstUseTimestamp = (Date) getObjectForKey(firstUseTimestampKey);
            isFirstTime = (Boolean) getObjectForKey(isFirstTimeKey);
            lastAppVersion = (String) getObjectForKey(lastAppVersionKey);
        }
    }

    public Boolean shouldShowRatingView(){
        handlePotentialUpdate();

        // Either stamp method sets this flag, and the answer then stays false; only initVariables
        // clears it.
        if (this.shouldNotShowAgain){
            return false;
        }

        // If this is first showing
        if (this.isFirstTime){
            // Before the first prompt either trigger is enough: 2 searches with first use 26 hours
            // ago gives 1 day, so it shows. The cleared first-time flag stays in memory until the
            // next saving call.
            if (this.searchesSinceFirstUseCount >= this.searchesSinceFirstUseTriggerCount ||
                    this.daysSinceFirstDay() >= this.daysSinceFirstUseTriggerCount) {
                this.isFirstTime = false;
                return true;
            }
            else {
                return false;
            }
        }

        // After the first prompt it shows on every call, except during the one-day quiet period
        // after each sixth ignore.
        if (ignoreModeActive()) {
            return false;
        }
        return true;
    }

    public void addSearch(){
        // Searches count only before the first prompt; after that the count stays fixed.
        if (this.isFirstTime) {
            this.searchesSinceFirstUseCount++;
        }
        saveAppRateParameters();
    }

    public void addIgnore(){
        this.ignoresCount++;
        // The sixth ignore stamps the time and restarts the counter at 0, so the next quiet period
        // needs six more ignores.
        if (this.ignoresCount >= ignoresTriggerCount) {
            updateIgnoreTimestamp();
            this.ignoresCount = 0;
        }
        saveAppRateParameters();
    }

    public void userRatedTheAppStamp(){
        this.shouldNotShowAgain = true;
        saveAppRateParameters();
    }

    public void userDismissedRatingViewStamp(){
        this.shouldNotShowAgain = true;
        saveAppRateParameters();
    }


    private void handlePotentialUpdate(){
        if(appWasUpdated()){
            initVariables();
            saveAppRateParameters();
        }
    }

    private Boolean appWasUpdated(){
        // Any difference counts as an update, whether the version is newer or older.
        return !(this.lastAppVersion.equals(currentAppVersion()));
    }

    private void initVariables(){
        searchesSinceFirstUseCount=0;
        ignoresCount=0;
        shouldNotShowAgain=false;
        firstUseTimestamp = new Date();
        lastIgnoreTimestamp = null;
        isFirstTime=true;
        lastAppVersion=currentAppVersion();
    }

    private Boolean ignoreModeActive(){
        return (daysSinceIgnoreTimestamp() < ignoresDaysTriggerCount);
    }

    private int daysSinceIgnoreTimestamp(){
        if(lastIgnoreTimestamp!=null) {
            return daysBetween(lastIgnoreTimestamp, new Date());
        }
        else{
            // With no ignore recorded, returning the threshold itself makes ignoreModeActive
            // false, because 1 < 1 fails.
            return ignoresDaysTriggerCount;
        }
    }

    private int daysSinceFirstDay(){
        return daysBetween(firstUseTimestamp, new Date());
    }

    private void updateIgnoreTimestamp(){
        lastIgnoreTimestamp = new Date();
    }

    private void saveAppRateParameters(){
        saveObject(searchesSinceFirstUseCount, searchesKey);
        saveObject(ignoresCount, ignoresCountKey);
        saveObject(shouldNotShowAgain, shouldNotShowAgainKey);
        saveObject(firstUseTimestamp, firstUseTimestampKey);
        saveObject(isFirstTime, isFirstTimeKey);
        saveObject(lastAppVersion, lastAppVersionKey);
        saveObject(lastIgnoreTimestamp, lastIgnoreTimestampKey);
    }

    private Object getObjectForKey(String key){
        return ObjectPercistency.getInstance().fetchFromFile(key, AppDelegate.context);
    }

    private void saveObject(Object obj, String key){
        ObjectPercistency.getInstance().saveToFile(obj, key, AppDelegate.context);
    }

    private int daysBetween(Date firstDate, Date secondDate){
        // Counts whole 24-hour periods and truncates: 47 hours gives 1, 23 hours gives 0.
        int days = (int) ((secondDate.getTime() - firstDate.getTime() ) / (1000 * 60 * 60 * 24));
        return days;
    }

    private String currentAppVersion(){
        return "3.4.1";
    }

}
