/*
 * Wraps the CardTextLambda singleton once, at class load, in a composable lambda instance under a
 * fixed key.
 */
package app.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TextComposables {
    public static final ComposableLambda textContent;

    static {
        CardTextLambda composableLambdaInstance = CardTextLambda.Instance;
        textContent = ComposableLambdaKt.composableLambdaInstance(2071546951, false, composableLambdaInstance);
    }
}
