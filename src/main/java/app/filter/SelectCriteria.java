package app.filter;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectCriteria extends SearchCriteria {
    @Override
    public final ArrayList getOptions() {
        return getOptionNames("values");
    }

    @Override
    public String getSelectedValue() {
        // Returns "" when the selected name has no matching entry under "values".
        return findValueForName(getSelectedName(), "values");
    }

    // A typed value (or null to clear it) stands as both the shown name and the value.
    public final void updateValue(String value) {
        setSelectedName(value);
        this.selectedValue = value;
    }

    public SelectCriteria(JSONObject jsonObject) {
        super(jsonObject);
    }
}
