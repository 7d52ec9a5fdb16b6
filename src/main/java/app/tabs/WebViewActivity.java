/*
 * Base activity for screens that show a page in the webView field. onCreate configures that view,
 * the options menu wires its back-to-advert item to a MenuItemClickHandler, and defaultHeaders
 * supplies the extra headers that ActivityWebViewClient sends with each URL it loads itself.
 */
package app.tabs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import ph.en.R;
import actions.MenuItemClickHandler;

public abstract class WebViewActivity extends BaseActivity {

    public WebView webView;

    public static Map<String, String> defaultHeaders() {
        // A new map is built on each call, holding a Device header and a Referer header.
        return MapsKt.mapOf(
                new Pair<>("Device", "Android"),
                new Pair<>("Referer", "http://mobileapp.example"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWebView does nothing while webView is null, so the field must be assigned before
        // this point for any setup to happen.
        setupWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.advert_view_menu, menu);
        menu.findItem(R.id.top_menu_back_to_advert)
                .setOnMenuItemClickListener(new MenuItemClickHandler(2, this));
        return true;
    }

    public void setupWebView() {
        WebView advertView = webView;
        if (advertView != null) {
            WebViewClient webViewClient = new ActivityWebViewClient(this, 1);
            advertView.setWebViewClient(webViewClient);
            advertView.setWebChromeClient(new WebChromeClient());
            // Mode 2 is WebSettings.LOAD_NO_CACHE, so pages are fetched from the network rather
            // than the cache.
            advertView.getSettings().setCacheMode(2);
            advertView.getSettings().setJavaScriptEnabled(true);
            advertView.getSettings().setBuiltInZoomControls(true);
            advertView.getSettings().setSupportMultipleWindows(true);
            advertView.getSettings().setDomStorageEnabled(true);
            // The session string is read once during setup and stored in the bridge, which page
            // scripts reach under the name ucMobileSdk.
            String webViewString = com.usercentrics.sdk.Usercentrics.getInstance().getUserSessionData();
            advertView.addJavascriptInterface(
                    new UserSessionBridge(webViewString), "ucMobileSdk");

            try {
                // A NoSuchMethodError from this call is swallowed, so the settings above stay
                // applied.
                advertView.getSettings().setDisplayZoomControls(false);
            } catch (NoSuchMethodError ignore) {}
        }
    }
}
