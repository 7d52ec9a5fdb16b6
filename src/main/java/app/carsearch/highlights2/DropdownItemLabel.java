/*
 * Draws the label of one drop-down item: the captured year as decimal text in the primary text
 * color and medium caption style, inside the item's row scope.
 */
package app.carsearch.highlights2;

import androidx.compose.foundation.layout.RowScope;


import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import kotlin.Unit;

public final class DropdownItemLabel extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final int $year;

    public DropdownItemLabel(int i) {
        super(3);
        this.$year = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope buttonScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
        // Skips re-emitting when the flags masked with 81 equal 16 and skipping is allowed; the
        // year is fixed per instance, so new text needs a new instance.
        if ((iIntValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeCalls.text(String.valueOf(this.$year), ThemeColors.textPrimary, TextStyles.captionMedium, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
