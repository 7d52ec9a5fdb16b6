/*
 * Single-choice criterion whose selection lives in CountryUtil's global country rather than in the
 * filter. The "values" array pairs display names with values, translated by findNameForValue and
 * findValueForName, so the current country value is shown as its name. Setting either a name, or a
 * value in any letter case, updates the country.
 */
package app.filter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.main.CountryUtil;

public final class SingleChoiceFilter extends SelectCriteria {

    public SingleChoiceFilter(JSONObject filterData) {
        super(filterData);
    }

    @Override
    public final String getSelectedName() {
        return getCurrentValue();
    }

    @Override
    public final String getSelectedValue() {
        return findValueForName(getCurrentValue(), "values");
    }

    @Override
    public final void setSelectedName(String name) {
        if (name != null && !name.equals(getCurrentValue())) {
            // A string equal to some value, ignoring case, is stored lower-cased; anything else is
            // treated as a display name and translated to its value first.
            final boolean isName = getValueList().stream().anyMatch(value -> ((String) value).toLowerCase().equals(name.toLowerCase()));
            if (isName) {
                CountryUtil.updateCountry(name.toLowerCase());
            } else {
                CountryUtil.updateCountry(findValueForName(name, "values"));
            }
        }
    }

    public final ArrayList getValueList() {
        JSONArray options = json.optJSONArray("values");
        ArrayList values = new ArrayList();
        if (options != null) {
            for (int i = 0; i < options.length(); i++) {
                String value = options.optJSONObject(i).optString("value");
                if (value != null) {
                    values.add(value);
                }
            }
        }
        return values;
    }

    public final String getCurrentValue() {
        String country = CountryUtil.getCountry();
        return findNameForValue(country, "values");
    }
}
