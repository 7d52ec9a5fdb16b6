/*
 * Search criterion whose shown name is computed from displayableOptions() on every read instead of
 * being stored; a name passed to setSelectedName has no effect.
 */
package app.filter;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class OptionFilter extends SearchCriteria {
    public ArrayList options;

    public OptionFilter(JSONObject criteria) {
        super(criteria);
    }

    @Override
    public final String getSelectedName() {
        String displayableOptions = displayableOptions();
        Intrinsics.checkNotNullExpressionValue(displayableOptions, "displayableOptions()");
        return displayableOptions;
    }

    @Override
    public final void setSelectedName(String selectedName) {
    }
}
