/*
 * Helpers that create a platform back callback from a producer function and register or unregister
 * it on a view's back dispatcher. The same callback object must be passed to unregister that was
 * passed to register.
 */
package app.ui.popup;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import function.ProducerFunction;

public abstract class BackCallbackKt {
    public static final OnBackInvokedCallback createBackCallback(ProducerFunction producerFunction) {
        return new BackInvokedLambda(producerFunction, 0);
    }

    public static final void registerBackCallback(View view, Object obj) {
        // The parameter is Object, so callers can pass any value. Anything that is not an
        // OnBackInvokedCallback is ignored.
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            // The dispatcher lookup can return null when the view is not attached to a window;
            // registration is then skipped.
            if (findOnBackInvokedDispatcher != null) {
                // 1000000 is passed as the callback priority.
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj);
            }
        }
    }

    public static final void unregisterBackCallback(View view, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj);
            }
        }
    }
}
