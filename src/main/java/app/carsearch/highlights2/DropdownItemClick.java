/*
 * Handles the choice of one year in the menu. It stores the year as text in the field state,
 * clears the Boolean state that keeps the menu open, and then passes the year to the year handler.
 * Both states are written before the handler runs, so they are updated even if the handler throws.
 */
package app.carsearch.highlights2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DropdownItemClick extends Lambda<Object> implements Function0<Object> {
    public final int $year;
    public final YearChangeHandler $yearChanges;
    public final MutableState $yearFilter$delegate;
    public final MutableState $yearThreshold$delegate;

    /**
     * Callers pass the year, the handler, the text state and then the Boolean state.
     */
    public DropdownItemClick(int i, YearChangeHandler yearChangeHandler, MutableState mutableState, MutableState mutableState2) {
        super(0);
        this.$year = i;
        this.$yearChanges = yearChangeHandler;
        this.$yearFilter$delegate = mutableState;
        this.$yearThreshold$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.$yearFilter$delegate.setValue(String.valueOf(this.$year));
        this.$yearThreshold$delegate.setValue(Boolean.FALSE);
        this.$yearChanges.invoke(Integer.valueOf(this.$year));
        return Unit.INSTANCE;
    }
}
