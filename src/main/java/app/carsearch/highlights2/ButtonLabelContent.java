/*
 * Supplies the label of a Button as one shared, stateless three-argument lambda. It takes the
 * button scope, the composer and the changed-flags integer. It then either skips, or emits one
 * text element from a string resource in white at 16 sp and medium weight.
 */
package app.carsearch.highlights2;

import layout.ButtonScope;

import function.TernaryFunction;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import runtime.Composer;

import composeutil.SizeUnits;

import fonts.FontWeight;

import graphics.Colors;

import core.Unit;

import material.TextKt;

import androidx.compose.foundation.layout.PaddingKt;

import ui.EmptyModifier;

import common.UiHelpers;

public final class ButtonLabelContent extends Lambda implements TernaryFunction {
    /**
     * One instance serves every caller because the lambda captures nothing; 3 is its arity.
     */
    public static final ButtonLabelContent INSTANCE = new ButtonLabelContent(3);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // The body is skipped when the flags masked with 81 equal 16 and the composer allows
        // skipping; for example flags 16 pass, while 17 fail because bit 0 is set.
        if ((iIntValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(UiHelpers.stringResource(2131886152, composer), PaddingKt.f(EmptyModifier.INSTANCE, 16), Colors.white, SizeUnits.sp(16), null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
        }
        return Unit.INSTANCE;
    }

    public ButtonLabelContent(int i) {
        super(i);
    }
}
