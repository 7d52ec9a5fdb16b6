/*
 * A criterion whose selected value is its selected name, with a fixed "value" string read from its
 * JSON, or null if that key is missing.
 */
package app.filter;

import org.json.JSONObject;

public final class FixedValueCriteria extends SearchCriteria {
    @Override
    public final String getSelectedValue() {
        return selectedName;
    }

    public final String getValue() {
        return getJsonString(json, "value");
    }

    public FixedValueCriteria(JSONObject jsonObject) {
        super(jsonObject);
    }
}
