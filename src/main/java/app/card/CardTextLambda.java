/*
 * Composable body that either skips or draws a single divider in a fixed grey colour. It is the
 * singleton that TextComposables.textContent wraps.
 */
package app.card;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.DividerKt;

import androidx.compose.runtime.Composer;

public final class CardTextLambda extends Lambda implements Function2 {
    public static final CardTextLambda Instance = new CardTextLambda(2);

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips when the changed flags masked with 0xb equal 2 and the composer allows skipping,
        // keeping the earlier output in place.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Draws a divider in a fixed grey colour; 432 is the changed-flags argument passed
            // through.
            ComposeCalls.divider(1, ColorKt.Color(4291942108L), composer, 432);
        }
        return Unit.INSTANCE;
    }

    public CardTextLambda(int arity) {
        super(arity);
    }
}
