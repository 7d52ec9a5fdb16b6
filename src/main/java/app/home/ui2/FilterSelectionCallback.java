package app.home.ui2;

import app.filter.MultiSelectCriteria;
import app.ui.actions.ActionLambda;
import app.util4.Analytics;

import Hd.m_2;

import td.Unit;
import td.l;

import ud.z_2;

import java.util.HashMap;

/**
 * Click handler for one filter chip; selectionType 0 handles body type, any other value handles
 * fuel type.
 */
public final class FilterSelectionCallback extends m_2 implements Gd.c_2 {

    public final int selectionType;
    public final MultiSelectCriteria filterState;
    public final ActionLambda onFiltersChanged;

    public FilterSelectionCallback(MultiSelectCriteria filterState, ActionLambda onFiltersChanged, int selectionType) {
        super(1);
        this.selectionType = selectionType;
        this.filterState = filterState;
        this.onFiltersChanged = onFiltersChanged;
    }

    @Override
    public final Object i(Object obj) {
        switch (selectionType){
            case 0:{
                String newBodyType = (String) obj;
                Hd.l.f(newBodyType, "item");
                // A null filterState still logs the analytics event but never calls
                // onFiltersChanged, because no query map is built.
                MultiSelectCriteria multiSelectCriteria = filterState;
                if (multiSelectCriteria != null) {
                    // Clears the previous value and name before recording the new one, so only the
                    // latest chip stays as the selected name.
                    multiSelectCriteria.selectedValue = null;
                }
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.selectedName = "";
                }
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.selectedName = newBodyType;
                }
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.addSelection(newBodyType);
                }
                Analytics.logEvent("home_page_body_type_selected", z_2.s(new l("body_type", newBodyType)));
                Object qMapObj = multiSelectCriteria != null ? multiSelectCriteria.buildQueryMap() : null;
                // The callback only fires when buildQueryMap returns a HashMap; any other result
                // or null is dropped silently.
                HashMap buildQueryMap = qMapObj instanceof HashMap ? (HashMap) qMapObj : null;
                if (buildQueryMap != null) {
                    onFiltersChanged.i(buildQueryMap);
                }
                return Unit.a;
            }
            default: {
                String newFuelType = (String) obj;
                Hd.l.f(newFuelType, "item");
                MultiSelectCriteria multiSelectCriteria = filterState;
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.selectedValue = null;
                }
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.selectedName = "";
                }
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.selectedName = newFuelType;
                }
                // In this branch the event is logged before addSelection, unlike the body type
                // branch; the query map is built afterwards either way.
                Analytics.logEvent("home_page_fuel_type_selected", z_2.s(new l("fuel_type", newFuelType)));
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.addSelection(newFuelType);
                }
                Object qMapObj = multiSelectCriteria != null ? multiSelectCriteria.buildQueryMap() : null;
                HashMap buildQueryMap = qMapObj instanceof HashMap ? (HashMap) qMapObj : null;
                if (buildQueryMap != null) {
                    onFiltersChanged.i(buildQueryMap);
                }
                return Unit.a;
            }
        }
    }
}
