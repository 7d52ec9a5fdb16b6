package app.carsearch.highlights2;

import layout.ButtonScope;

import material.TextKt;

import function.TernaryFunction;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import runtime.Composer;

import ui.theme.TextStyles;
import ui.theme.ThemeColors;

import core.Unit;

/**
 * Label for one dropdown row: draws the year as primary-colored caption text.
 */
public final class DropdownItemLabel extends Lambda implements TernaryFunction {
    public final int $year;

    public DropdownItemLabel(int i) {
        this.$year = i;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$DropdownMenuItem");
        // The same skip check as the other content lambdas: reuse the last output when no input
        // changed and the composer can skip.
        if ((iIntValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(String.valueOf(this.$year), null, ThemeColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.captionMedium, composer, 384, 1572864, 65530);
        }
        return Unit.INSTANCE;
    }
}
