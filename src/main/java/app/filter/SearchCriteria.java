/*
 * A base search criterion built on a JSON definition that holds fields such as "name",
 * "search_key" and "type", and arrays of entries with "name" and "value". Its public fields hold
 * the user's choice: a first and second selected name and value, and a list of selections.
 * Subclasses override the option and value getters. Lookups translate between shown names and sent
 * values by scanning the array under a given key.
 */
package app.filter;

import android.os.Bundle;
import android.text.TextUtils;

import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCriteria {
    public String selectedName;
    public String secondSelectedName;
    public String selectedValue;
    public String secondSelectedValue;
    public ArrayList selections;
    public final JSONObject json;

    public SearchCriteria(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    /**
     * A missing key prints a stack trace and gives null instead of throwing.
     */
    public static String getJsonString(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the list on first use and ignores duplicates. Only a new selection logs an analytics
     * event, named after the search key, with item_id "selections_N", where N is the new count, so
     * a third distinct option logs "selections_3".
     */
    public final void addSelection(String selection) {
        if (selections == null) {
            selections = new ArrayList<>();
        }
        if (!selections.contains(selection)) {
            selections.add(selection);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "selections_" + selections.size());
            FirebaseAnalytics.getInstance(AppDelegate.context).logEvent(getSearchKey(), bundle);
        }
    }

    /**
     * A null list and an empty list both give "".
     */
    public String joinSelections() {
        ArrayList items = this.selections;
        if (items != null && items.size() != 0) {
            return TextUtils.join(", ", this.selections);
        }
        return "";
    }

    public String displayableOptions() {
        return joinSelections();
    }

    /**
     * Base criteria have no options; subclasses read theirs from their JSON.
     */
    public ArrayList getOptions() {
        return new ArrayList<>();
    }

    public String getSearchKey() {
        return getJsonString(json, "search_key");
    }

    public String getSelectedName() {
        return selectedName;
    }

    /**
     * Base criteria report an empty value rather than null; subclasses override this.
     */
    public String getSelectedValue() {
        return "";
    }

    public final String getName() {
        return getJsonString(json, "name");
    }

    // Returns the name of the entry under the key whose value matches, or "" if none does
    public final String findNameForValue(String value, String key) {
        // A missing key gives a null array, so the loop is skipped; a malformed entry ends the
        // scan with "".
        try {
            JSONArray array = getJsonArray(key);
            for (int i = 0; array != null && i < array.length(); i++) {
                if (array.getJSONObject(i).getString("value").equals(value)) {
                    return array.getJSONObject(i).getString("name");
                }
            }
        } catch (JSONException e) {}
        return "";
    }

    /**
     * Returns an empty list when the key is absent: array stays null and the loop is
     * skipped.
     */
    public final ArrayList getOptionNames(String key) {
        ArrayList options = new ArrayList<>();
        try {
            JSONObject json = this.json;
            JSONArray array;
            try {
                array = json.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
                array = null;
            }
            // An entry without "name" stops the loop, and the names read before it are still
            // returned.
            for (int index = 0; array != null && index < array.length(); index++) {
                options.add(array.getJSONObject(index).getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options;
    }

    public String getSecondSearchKey() {
        return getJsonString(json, "second_search_key");
    }

    public String getSecondSelectedValue() {
        return "";
    }

    public final String getType() {
        return getJsonString(json, "type");
    }

    // Returns the value of the entry under the key whose name matches, or "" if none does
    public final String findValueForName(String name, String key) {
        try {
            JSONArray array = getJsonArray(key);
            for (int i = 0; array != null && i < array.length(); i++) {
                if (array.getJSONObject(i).getString("name").equals(name)) {
                    return array.getJSONObject(i).getString("value");
                }
            }
        } catch (JSONException e) {}
        return "";
    }

    public final JSONArray getJsonArray(String key) {
        JSONObject json = this.json;
        JSONArray items;
        try {
            items = json.getJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
            items = null;
        }
        return items;
    }

    /**
     * Matching uses equals, and a criterion with no list yet reports false.
     */
    public final Boolean isSelected(String option) {
        ArrayList items = this.selections;
        if (items == null) {
            return Boolean.FALSE;
        }
        return items.contains(option);
    }

    /**
     * Removes the first equal entry; unlike addSelection, a removal logs nothing.
     */
    public final void removeSelection(String option) {
        ArrayList items = this.selections;
        if (items == null) {
            return;
        }
        if (items.contains(option)) {
            this.selections.remove(option);
        }
    }

    /**
     * Names are mapped through the "values" array, and names with no match are dropped. The result
     * is null rather than empty when there is no list or nothing maps, which lets callers such as
     * buildQueryMap send nothing.
     */
    public final ArrayList getSelectedValues() {
        ArrayList values = new ArrayList<>();
        ArrayList items = this.selections;
        if (items == null) {
            return null;
        }
        for (String name : (ArrayList<String>) items) {
            String value = findValueForName(name, "values");
            if (value != null && value.length() > 0) {
                values.add(value);
            }
        }
        if (values.size() > 0) {
            return values;
        }
        return null;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
