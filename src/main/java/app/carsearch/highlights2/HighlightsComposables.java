/*
 * Holds one shared composable wrapper around the button label lambda, created once when the class
 * is initialized.
 */
package app.carsearch.highlights2;

import composable.ComposableLambda;

public abstract class HighlightsComposables {
    public static final ComposableLambda composableLambda;

    static {
        ButtonLabelContent buttonLabelContent = ButtonLabelContent.INSTANCE;
        composableLambda = new ComposableLambda(-221127617, buttonLabelContent, false);
    }
}
