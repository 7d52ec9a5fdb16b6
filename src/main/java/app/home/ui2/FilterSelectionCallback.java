/*
 * Click handler for a filter option. It replaces the current choice in a MultiSelectCriteria with
 * the clicked item, logs an analytics event and passes the criteria's rebuilt query map to
 * onFiltersChanged. A selectionType of 0 treats the item as a body type, and any other value
 * treats it as a fuel type. The two branches differ only in event name, map key, and whether
 * logging comes before or after addSelection.
 */
package app.home.ui2;

import app.filter.MultiSelectCriteria;
import app.ui.actions.ActionLambda;
import app.util4.AppUtils2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class FilterSelectionCallback extends Lambda implements Function1 {

    public final int selectionType;
    /**
     * May be null: then every state change and the listener call are skipped, but the event is
     * still logged.
     */
    public final MultiSelectCriteria filterState;
    public final ActionLambda onFiltersChanged;

    public FilterSelectionCallback(MultiSelectCriteria filterState, ActionLambda onFiltersChanged, int selectionType) {
        super(1);
        this.selectionType = selectionType;
        this.filterState = filterState;
        this.onFiltersChanged = onFiltersChanged;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selectionType){
            case 0:{
                String newBodyType = (String) obj;
                // A null item throws here before any state changes.
                Intrinsics.checkNotNullParameter(newBodyType, "item");
                MultiSelectCriteria multiSelectCriteria = filterState;
                if (multiSelectCriteria != null) {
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
                AppUtils2.logEvent("home_page_body_type_selected", MapsKt.hashMapOf(new Pair("body_type", newBodyType)));
                // Only a HashMap result is forwarded; null or any other map type leaves the
                // listener uncalled.
                Object qMapObj = multiSelectCriteria != null ? multiSelectCriteria.buildQueryMap() : null;
                HashMap buildQueryMap = qMapObj instanceof HashMap ? (HashMap) qMapObj : null;
                if (buildQueryMap != null) {
                    onFiltersChanged.invoke(buildQueryMap);
                }
                return Unit.INSTANCE;
            }
            // Handles every selectionType other than 0.
            default: {
                String newFuelType = (String) obj;
                Intrinsics.checkNotNullParameter(newFuelType, "item");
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
                // Unlike the body type branch, the event is logged before the item is added to the
                // selection.
                AppUtils2.logEvent("home_page_fuel_type_selected", MapsKt.hashMapOf(new Pair("fuel_type", newFuelType)));
                if (multiSelectCriteria != null) {
                    multiSelectCriteria.addSelection(newFuelType);
                }
                Object qMapObj = multiSelectCriteria != null ? multiSelectCriteria.buildQueryMap() : null;
                HashMap buildQueryMap = qMapObj instanceof HashMap ? (HashMap) qMapObj : null;
                if (buildQueryMap != null) {
                    onFiltersChanged.invoke(buildQueryMap);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
