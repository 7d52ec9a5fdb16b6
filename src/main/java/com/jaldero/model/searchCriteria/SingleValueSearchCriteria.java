/*
 * Single-list criterion that reads "name"/"value" entries from the array named by valuesKey, with
 * the first listed name as its default.
 */
package com.jaldero.model.searchCriteria;

import java.util.ArrayList;

import org.json.JSONObject;

public class SingleValueSearchCriteria extends SearchCriteria {
    public  String valuesKey = "values";

    public SingleValueSearchCriteria(JSONObject data) {
        super(data);
    }

    @Override
    public ArrayList<String> getFirstNames() {
        return super.getNames(valuesKey);
    }

    @Override
    public String getDefaultName() {
        // getFirstNames reparses the JSON on each of these calls, and an empty list gives an empty
        // default.
        if(getFirstNames() != null && !getFirstNames().isEmpty()) {
            return getFirstNames().get(0);
        } else {
            return "";
        }
    }

    @Override
    public String getFirstValue() {
        return getValueForSelected(getFirstSelectedName(), valuesKey);
    }
}
