/*
 * Country picker whose selection lives in CountryManager rather than in the inherited field. A
 * chosen name is converted to its code on write, and the current code is converted back to a name
 * on read, so a country set elsewhere through CountryManager shows up here.
 */
package com.jaldero.model.searchCriteria;

import com.jaldero.lib.CountryManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountrySearchCriteria extends SingleValueSearchCriteria {

    public CountrySearchCriteria(JSONObject data) {
        super(data);
    }

    @Override
    public String getFirstValue() {
        return getValueForSelected(getFirstSelectedName(), valuesKey);
    }

    @Override
    public void setFirstSelectedName(String name) {
        if (name != null) {
            // Writes only when the selection actually changes, and a null name is ignored.
            if (!name.equals(getSelectedName())) {
                CountryManager.setCountry(getValueForSelected(name, valuesKey));
            }
        }
    }

    @Override
    public Boolean isDefaultValue() {
        // Always reported as not default, whatever country is current.
        return false;
    }

    @Override
    public String getFirstSelectedName() {
        return getSelectedName();
    }

    @Override
    public String getSelectedName() {
        return getNameForSelected(CountryManager.getCountry(), valuesKey);
    }

    public ArrayList<String> allCountryCodes() {
        JSONArray values = criteriaData.optJSONArray("values");
        ArrayList<String> country_codes = new ArrayList<>();
        if (values != null) {
            for (int i = 0; i < values.length(); i++) {
                // Codes come from each entry's "value" field, in array order.
                String country_code = values.optJSONObject(i).optString("value");
                if (country_code != null) {
                    country_codes.add(country_code);
                }
            }
        }
        return country_codes;
    }
}
