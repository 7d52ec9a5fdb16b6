package app.card;

import android.webkit.JavascriptInterface;

import function.UnaryFunction;

// Forwards scroll state changes from the page to the callback.
public final class ScrollStateBridge {
    public final Object callback;

    public ScrollStateBridge(UnaryFunction unaryFunction) {
        this.callback = unaryFunction;
    }

    /**
     * Called from page script, not on the UI thread, so the callback must tolerate any calling
     * thread.
     */
    @JavascriptInterface
    public final void onScrollStateChanged(boolean canGoBack) {
        Boolean value = canGoBack;
        ((UnaryFunction) this.callback).invoke(value);
    }
}
