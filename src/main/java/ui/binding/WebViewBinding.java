/*
 * Holds a RelativeLayout root and the WebView inside it, and returns the root from getView.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

public final class WebViewBinding implements ViewProvider {
    /** Layout variant this binding was created for. */
    public final int variant;
    public final RelativeLayout root;
    public final WebView webView;

    public WebViewBinding(RelativeLayout layout, WebView webView, int i) {
        this.variant = i;
        this.root = layout;
        this.webView = webView;
    }

    @Override
    public final View getView() {
        // Both branches return the same root, so the stored variant does not change the result.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
