/*
 * A criterion whose selections list holds option display names. Its selected name is those names
 * joined by ", ", and buildQueryMap sends their matching values under the search key.
 */
package app.filter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MultiSelectCriteria extends SearchCriteria {
    /**
     * Key of the JSON array that getOptions reads option names from; the constructor does not set
     * it.
     */
    public String optionsKey;

    @Override
    public final ArrayList getOptions() {
        return getOptionNames(optionsKey);
    }

    @Override
    public final String getSelectedName() {
        String joined = joinSelections();
        return joined;
    }

    @Override
    public final String getSelectedValue() {
        // The joined text is looked up as a single name, so with two selections such as "A, B" no
        // entry matches and the result is "".
        String value = findValueForName(getSelectedName(), "values");
        return value;
    }

    /**
     * Returns null when nothing is selected or no selection maps to a value; otherwise returns a
     * one-entry map from the search key to the list of values.
     */
    public final HashMap buildQueryMap() {
        ArrayList selectedValues = getSelectedValues();
        if (selectedValues == null) {
            return null;
        }
        String searchKey = getSearchKey();
        return MapsKt.hashMapOf(new Pair(searchKey, selectedValues));
    }

    // Replaces the selections with the display names of the given option values
    public final void setSelections(ArrayList selectionValues) {
        // Values without a matching name are dropped, and unlike addSelection this logs no
        // analytics event.
        ArrayList results = new ArrayList<>();
        for (String selectionValue : (ArrayList<String>) selectionValues) {
            String name = findNameForValue(selectionValue, "values");
            if (name != null && name.length() > 0) {
                results.add(name);
            }
        }
        selections = results;
    }

    public MultiSelectCriteria(JSONObject jsonObject) {
        super(jsonObject);
    }
}
