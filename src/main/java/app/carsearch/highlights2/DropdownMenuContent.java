/*
 * Fills the drop-down menu with one item per year in the captured list, in list order. Each item
 * gets a remembered DropdownItemClick, which updates the year text, closes the menu and notifies
 * the handler. It also gets a DropdownItemLabel showing the year. An empty list gives an empty
 * menu.
 */
package app.carsearch.highlights2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DropdownMenuContent extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final List $years;
    public final MutableState $yearFilter$delegate;
    public final MutableState $yearThreshold$delegate;
    public final YearChangeHandler $yearChanges;

    /**
     * The first state is the year text and the second the Boolean menu flag, matching the order
     * DropdownField passes them.
     */
    public DropdownMenuContent(MutableState mutableState, MutableState mutableState2, YearChangeHandler yearChangeHandler, List list) {
        super(3);
        this.$years = list;
        this.$yearFilter$delegate = mutableState;
        this.$yearThreshold$delegate = mutableState2;
        this.$yearChanges = yearChangeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope dropdownMenuScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(dropdownMenuScope, "$this$DropdownMenu");
        if ((iIntValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every element must be a Number; any other type fails the cast with
            // ClassCastException during iteration.
            for (Number number : (List<Number>) this.$years) {
                int iIntValue2 = number.intValue();
                Integer year = iIntValue2;
                YearChangeHandler yearChanges = this.$yearChanges;
                MutableState yearFilter = this.$yearFilter$delegate;
                MutableState yearThreshold = this.$yearThreshold$delegate;
                // The loop has no key groups, so remembered slots are matched by position, and the
                // boxed year in the keys makes a slot rebuild when its position now holds another
                // year. For example, if the list changes from 2020, 2021 to 2021, the first slot
                // sees 2021 instead of 2020 and builds a new action.
                Object[] keys = {yearFilter, year, yearThreshold, yearChanges};
                boolean zChanged = false;
                for (int i = 0; i < 4; i++) {
                    zChanged |= composer.changed(keys[i]);
                }
                Object objRememberedValue = composer.rememberedValue();
                // Composer.Empty means the slot has never been written, which happens on first
                // composition.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new DropdownItemClick(iIntValue2, yearChanges, yearFilter, yearThreshold);
                    composer.updateRememberedValue(objRememberedValue);
                }
                // The label lambda uses the same key on every pass and relies on the positional
                // slots to tell items apart.
                ComposeCalls.dropdownMenuItem((Function0) objRememberedValue, (Function3) ComposableLambdaKt.rememberComposableLambda(1131777141, true, new DropdownItemLabel(iIntValue2), composer, 54), composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
