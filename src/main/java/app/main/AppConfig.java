/*
 * Caches the app configuration JSON, read once from an app-private file through Java
 * serialization. It derives the localized section, the mileage unit and the search criteria from
 * that JSON. The parsed criteria list lives in searchCriteria; searchCriteriaMap supplies the
 * values used on the first parse and is replaced by getSearchCriteria and saveSearchCriteria. The
 * instance methods readObject and writeObject, called through lock, also serve as the file store
 * for AppRateState and CountryUtil.
 */
package app.main;

import android.content.Context;
import android.util.Log;

import app.ads.SignalsHolder;
import app.criteria.CriteriaParser;
import app.support.ApiClient;
import app.ui.actions.ActionLambda;

import com.jaldero.lib.AppDelegate;

import search.SearchSession;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();
    public static JSONObject config;
    public static ArrayList searchCriteria;
    public static HashMap searchCriteriaMap;
    /**
     * This is a separate instance from INSTANCE; the synchronized read and write methods lock on
     * whichever instance they are called on, so only calls made through lock serialize with
     * getConfig.
     */
    public static final AppConfig lock = new AppConfig();

    /** Returns the configuration stored under APP_CONFIG_DATA_KEY, reading it from storage once. */
    public static JSONObject getConfig() {
        // The read happens only while config is null; once parsed, it is returned without taking
        // the lock.
        if (config == null) {
            synchronized (lock) {
                String stored = (String) lock.readObject("APP_CONFIG_DATA_KEY", AppDelegate.instance);
                try {
                    // A missing file makes stored null. Then, or on a JSONException, config
                    // stays null, so the next call retries the read.
                    config = stored != null ? new JSONObject(stored) : null;
                } catch (JSONException e) {
                    config = null;
                    Log.e("Exceptions", "cannot get json object (filename: APP_CONFIG_DATA_KEY)");
                }
            }
        }
        return config;
    }

    /** Returns the "localized" section of the configuration, or {@code null} on failure. */
    public static JSONObject getLocalized() {
        try {
            return getConfig().getJSONObject("localized");
        } catch (JSONException e) {
            return null;
        }
    }

    /** Returns the mileage unit of the configuration, or an empty string if unknown. */
    public static String getMileageUnit() {
        // Catching Exception also covers a null config or localized section, as well as a missing
        // key; all of these give "".
        try {
            JSONObject localized = getLocalized();
            String unit = localized.getString("mileage_unit");
            if (unit.length() > 0) {
                return unit;
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Builds the current search criteria as a {@link SearchSession}. */
    public static SearchSession getSearchCriteria() {
        HashMap criteriaMap = CriteriaParser.toSession(getSearchCriteriaList(), Boolean.FALSE);
        // Caching the map here means a later first parse in getSearchCriteriaList starts from
        // these values.
        searchCriteriaMap = criteriaMap;
        SearchSession searchSession = new SearchSession();
        searchSession.session = criteriaMap;
        return searchSession;
    }

    /** Parses and returns the raw list of search criteria objects from the configuration, or {@code null} on failure. */
    public static ArrayList getSearchCriteriaList() {
        try {
            // The list is parsed only once; later calls return the cached list even if config
            // changes.
            if (searchCriteria == null) {
                JSONArray jsonArray = getConfig().getJSONArray("search_criteria");
                HashMap map = searchCriteriaMap;
                if (map == null) {
                    map = new HashMap();
                }
                searchCriteria = CriteriaParser.parseCriteria(jsonArray, map);
            }
            return searchCriteria;
        } catch (Exception e) {
            // On failure, including a null config, searchCriteria stays null, so the next call
            // tries again.
            return null;
        }
    }

    /**
     * Deserializes one object from the named app-private file. Any failure, such as a missing file
     * or a stream error, is logged and gives null.
     */
    public synchronized Object readObject(String filename, Context mContext) {
        try {
            ObjectInputStream ois = new ObjectInputStream(mContext.openFileInput(filename));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            Log.e("Exceptions", "fetching object exception (filename:" + filename + "): " + e.getMessage());
            return null;
        }
    }

    public synchronized void writeObject(Object value, String filename, Context mContext) {
        try {
            // Mode 0 is Context.MODE_PRIVATE; the file is overwritten, not appended to.
            ObjectOutputStream oos = new ObjectOutputStream(mContext.openFileOutput(filename, 0));
            oos.writeObject(value);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            Log.e("Exceptions", "saving exception (filename:" + filename + "): " + e.getLocalizedMessage());
        }
    }

    public final void saveSearchCriteria(HashMap session) {
        try {
            // The parse result is discarded; the call is made with session as the value map.
            CriteriaParser.parseCriteria(getConfig().getJSONArray("search_criteria"), session);
            AppConfig.dispatchRefresh(this, new ActionLambda(28, session));
            searchCriteriaMap = session;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchRefresh(final AppConfig appConfig, final Function1 function) {
        // The appConfig argument is not used; only the function reaches the refresh request.
        ApiClient.fetchAppConfig(new SignalsHolder(function, false));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
