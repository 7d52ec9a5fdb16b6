/*
 * Toggle criterion whose search value is simply the selected name, with no lookup in the criteria
 * data.
 */
package com.jaldero.model.searchCriteria;

import org.json.JSONObject;

public class OnOffSearchCriteria extends SearchCriteria{

    public OnOffSearchCriteria(JSONObject data) {
        super(data);
    }

    @Override
    public String getFirstValue() {
        return getFirstSelectedName();
    }
}
