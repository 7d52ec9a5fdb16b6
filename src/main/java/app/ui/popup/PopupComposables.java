/*
 * Builds one shared ComposableBlock when the class loads, wrapping the PopupContentLambda
 * singleton under a fixed key.
 */
package app.ui.popup;

import composition.ComposableBlock;

public abstract class PopupComposables {
    public static final ComposableBlock popupContent;

    static {
        PopupContentLambda composableLambdaInstance = PopupContentLambda.Instance;
        popupContent = new ComposableBlock(-1131826196, composableLambdaInstance, false);
    }
}
