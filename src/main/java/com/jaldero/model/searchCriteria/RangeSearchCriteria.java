/*
 * Two-part criterion with separate name lists under "first_values" and "second_values", where each
 * entry carries a "name" and a "value". Each selected name is mapped to its value only within its
 * own list. The default label is the localized "all" string.
 */
package com.jaldero.model.searchCriteria;

import com.jaldero.jaldero.R;
import com.jaldero.lib.AppDelegate;

import java.util.ArrayList;

import org.json.JSONObject;

public class RangeSearchCriteria extends SearchCriteria {

    public String firstValuesKey = "first_values";
    public String secondValuesKey = "second_values";


    public RangeSearchCriteria(JSONObject data) {
        super(data);
    }

    @Override
    public ArrayList<String> getFirstNames() {
        return getNames(firstValuesKey);
    }

    @Override
    public ArrayList<String> getSecondNames() {
        return getNames(secondValuesKey);
    }

    @Override
    public String getFirstValue() {
        return getValueForSelected(getFirstSelectedName(), firstValuesKey);
    }

    @Override
    public String getSecondValue() {
        return getValueForSelected(getSecondSelectedName(), secondValuesKey);
    }

    @Override
    public String getDefaultName() {
        return AppDelegate.context.getString(R.string.all);
    }
}
