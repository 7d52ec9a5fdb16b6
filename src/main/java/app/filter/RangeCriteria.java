/*
 * A criterion with a first and a second end. Option names come from the "first_values" array,
 * while names without an explicit value are turned into values through "second_values".
 * indexOfValue and nameAtIndex map numbers and indexes to option names.
 */
package app.filter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RangeCriteria extends SearchCriteria {
    @Override
    public final ArrayList getOptions() {
        return getOptionNames("first_values");
    }

    @Override
    public final String getSelectedValue() {
        // An explicit non-empty value wins; otherwise the selected name is looked up, which gives
        // "" when no entry matches.
        String value = this.selectedValue;
        if (value != null && !value.isEmpty()) {
            return this.selectedValue;
        }
        return findValueForName(selectedName, "second_values");
    }

    @Override
    public final String getSecondSelectedValue() {
        String value = this.secondSelectedValue;
        if (value != null && !value.isEmpty()) {
            return this.secondSelectedValue;
        }
        return findValueForName(secondSelectedName, "second_values");
    }

    /**
     * Returns -1 when no option name equals the given name, including when the name is null.
     */
    public final Integer indexOfName(String name) {
        ArrayList items = getOptionNames("first_values");
        for (int i = 0; i < items.size(); i++) {
            if (((String) items.get(i)).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    // Finds the option matching the value, or the nearer of the two options around it
    public final Integer indexOfValue(int value) {
        // With values 10, 20 and 30: 10 gives 0, 14 gives 0, 16 gives 1, and a tie such as 15
        // gives 1. Values below the first, above the last or between descending entries give -1.
        JSONArray array = getJsonArray("first_values");
        int index = 0;
        while (true) {
            try {
                if (index >= array.length()) {
                    break;
                }
                int item = array.getJSONObject(index).getInt("value");
                int nextItem;
                if (index < array.length() - 1) {
                    nextItem = array.getJSONObject(index + 1).getInt("value");
                } else {
                    // The last entry has no neighbour; using 0 as the next value makes the range
                    // test fail unless the last value is negative.
                    nextItem = 0;
                }
                if (value == item) {
                    return index;
                }
                if (value > item && value < nextItem) {
                    if (Math.abs(value - item) < Math.abs(value - nextItem)) {
                        return index;
                    }
                    index++;
                    return index;
                }
            } catch (JSONException e) {
                // An entry without an integer "value" ends the search with -1.
                return -1;
            }
            index++;
        }
        return -1;
    }

    public final String nameAtIndex(Integer index) {
        // Negative indices such as -1 and indices past the end return null.
        if (index.intValue() >= 0 && index.intValue() < getOptionNames("first_values").size()) {
            return (String) getOptionNames("first_values").get(index);
        }
        return null;
    }

    public RangeCriteria(JSONObject jsonObject) {
        super(jsonObject);
    }
}
