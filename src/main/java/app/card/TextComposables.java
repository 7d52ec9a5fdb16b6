package app.card;

import composition.ComposableBlock;

public abstract class TextComposables {
    public static final ComposableBlock textContent;

    static {
        CardTextLambda composableLambdaInstance = CardTextLambda.Instance;
        // Group key for this block; keep stable so recompositions match.
        textContent = new ComposableBlock(2071546951, composableLambdaInstance, false);
    }
}
