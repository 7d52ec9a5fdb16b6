package app.card;

import android.webkit.JavascriptInterface;

import kotlin.jvm.functions.Function1;

// Forwards scroll state changes from the page to the callback.
public final class ScrollStateBridge {
    public final Object callback;

    public ScrollStateBridge(Function1 unaryFunction) {
        this.callback = unaryFunction;
    }

    /**
     * Called from page script, not on the UI thread, so the callback must tolerate any calling
     * thread.
     */
    @JavascriptInterface
    public final void onScrollStateChanged(boolean canGoBack) {
        Boolean value = canGoBack;
        ((Function1) this.callback).invoke(value);
    }
}
