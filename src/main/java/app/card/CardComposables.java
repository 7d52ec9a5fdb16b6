/*
 * Builds one shared ComposableBlock when the class loads, wrapping the CardContentLambda singleton
 * under a fixed key.
 */
package app.card;

import composition.ComposableBlock;

public abstract class CardComposables {
    public static final ComposableBlock cardContent;

    static {
        CardContentLambda composableLambdaInstance = CardContentLambda.Instance;
        cardContent = new ComposableBlock(-1123977411, composableLambdaInstance, false);
    }
}
