/*
 * WebViewClient whose behaviour depends on kind. Kind 0 serves an AdvertActivity host: mailto and
 * tel links open the mail or dialer app with an analytics event, intent links load their browser
 * fallback, and other URLs load with WebViewActivity.defaultHeaders. For kind 0, load and HTTP
 * errors are logged as failed_outgoing_click events. Kind 1, installed by
 * WebViewActivity.setupWebView, handles the request-based overload the same way, but without
 * analytics or intent handling. For any kind but 0, a main-frame HTTP 404 or 500 hands the current
 * page to an external VIEW intent.
 */
package app.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.lib.AppDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URISyntaxException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActivityWebViewClient extends WebViewClient {

    public final int kind;
    /**
     * Declared as WebViewActivity, but kind 0 paths cast it to AdvertActivity, so a kind 0 client
     * needs an AdvertActivity host.
     */
    public final WebViewActivity host;

    public ActivityWebViewClient(WebViewActivity host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only kind 0 overrides this string overload; every other kind returns the WebViewClient
        // default.
        switch (kind) {

            case 0:
                // A null view or url throws NullPointerException here, before anything else runs.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                AdvertActivity host = (AdvertActivity) this.host;

                // The false argument makes the prefix test case-sensitive, so MAILTO: would not
                // match and would be loaded in the WebView instead.
                if (StringsKt.startsWith(url, "mailto:", false)) {
                    AdvertActivity hostActivity = host.hostActivity;
                    // hostActivity must be non-null; checkNotNull throws before any event is
                    // logged or activity started.
                    Intrinsics.checkNotNull(hostActivity);
                    FirebaseAnalytics.getInstance(hostActivity).logEvent("advert_view_open_mail", null);
                    Intent intent2 = new Intent("android.intent.action.SENDTO",
                            Uri.parse(url));
                    // Returning true tells the WebView the URL was handled, so it does not also
                    // load it.
                    host.startActivity(intent2);
                    return true;
                }
                if (StringsKt.startsWith(url, "tel:", false)) {
                    AdvertActivity hostActivity = host.hostActivity;
                    Intrinsics.checkNotNull(hostActivity);
                    FirebaseAnalytics.getInstance(hostActivity).logEvent("advert_view_open_tel", null);
                    Intent intent3 = new Intent("android.intent.action.DIAL",
                            Uri.parse(url));

                    host.startActivity(intent3);
                    return true;
                }
                // A URL beginning with intent is parsed as an intent URI. Without a
                // browser_fallback_url extra, false is returned and the WebView handles the URL
                // itself. With one, the fallback is loaded in host.webView. A parse failure or a
                // null webView still returns true, which drops the link.
                if (StringsKt.startsWith(url, "intent", false)) {
                    try {
                        Intent it = Intent.parseUri(url, 1);
                        String fallback = it.getStringExtra("browser_fallback_url");
                        if (fallback == null) {
                            return false;
                        }
                        WebView webView = host.webView;
                        if (webView != null) {
                            webView.loadUrl(fallback);
                            return true;
                        }
                    } catch (URISyntaxException ignored) {
                    }
                    return true;

                }
                // Every other URL is loaded explicitly with the extra headers, and true keeps the
                // WebView from loading it a second time without them.
                view.loadUrl(url, WebViewActivity.defaultHeaders());
                return true;

            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Stays false when the request, its URI or the URI string is missing, which lets the
        // WebView handle the load itself.
        boolean loadHandled = false;
        switch (kind) {

            case 1:
                if (request != null) {
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        String url = uri.toString();
                        if (url != null) {
                            if (StringsKt.startsWith(url, "mailto:", false)) {
                                Context context = this.host;
                                Intent intent = new Intent("android.intent.action.SENDTO",
                                        Uri.parse(url));
                                context.startActivity(intent);
                            }
                            else if (StringsKt.startsWith(url, "tel:", false)) {
                                Context context = this.host;
                                Intent intent = new Intent("android.intent.action.DIAL",
                                        Uri.parse(url));
                                context.startActivity(intent);
                            }
                            else if (view != null) {
                                view.loadUrl(url, WebViewActivity.defaultHeaders());
                            }
                            loadHandled = true;
                        }
                    }
                }
                return loadHandled;

            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {

            // Kind 0 logs each error twice under the same event name. The first event carries the
            // host's referrer, the stored selectedCarID preference and the error. The second
            // carries the error and the request URL, which is null when there is no request.
            case 0:
                super.onReceivedError(view, request, error);
                if (error != null) {
                    Bundle attrs = new Bundle();
                    StringBuilder stringBuilder = new StringBuilder()
                            .append(((AdvertActivity) this.host).referrer).append(" ")
                            .append(AppDelegate.context.getSharedPreferences("com.jaldero.app", 0)
                            .getString("selectedCarID", null))
                            .append(" error:").append(error);
                    attrs.putString("origin", stringBuilder.toString());
                    AdvertActivity hostActivity = ((AdvertActivity) this.host).hostActivity;
                    Intrinsics.checkNotNull(hostActivity);
                    FirebaseAnalytics.getInstance(hostActivity).logEvent("failed_outgoing_click", attrs);
                    Bundle attrs2 = new Bundle();
                    Uri url = request != null ? request.getUrl() : null;

                    attrs2.putString("origin", "error:" + error + " url:" + url);
                    AdvertActivity hostActivity2 = ((AdvertActivity) this.host).hostActivity;
                    Intrinsics.checkNotNull(hostActivity2);
                    FirebaseAnalytics.getInstance(hostActivity2).logEvent("failed_outgoing_click", attrs2);
                }
                return;

            default:
                super.onReceivedError(view, request, error);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (kind) {

            case 0:
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse != null) {
                    Bundle attrs = new Bundle();
                    StringBuilder stringBuilder = new StringBuilder()
                            .append(((AdvertActivity) this.host).referrer)
                            .append(" ")
                            .append(AppDelegate.context.getSharedPreferences("com.jaldero.app", 0)
                            .getString("selectedCarID", null))
                            .append(" httpError:").append(errorResponse);
                    attrs.putString("origin", stringBuilder.toString());
                    AdvertActivity hostActivity = ((AdvertActivity) this.host).hostActivity;
                    Intrinsics.checkNotNull(hostActivity);
                    FirebaseAnalytics.getInstance(hostActivity).logEvent("failed_outgoing_click", attrs);
                    Bundle attrs2 = new Bundle();
                    Uri url = request != null ? request.getUrl() : null;

                    attrs2.putString("origin", "error:" + errorResponse + " url:" + url);
                    AdvertActivity hostActivity2 = ((AdvertActivity) this.host).hostActivity;
                    Intrinsics.checkNotNull(hostActivity2);
                    FirebaseAnalytics.getInstance(hostActivity2).logEvent("failed_outgoing_click", attrs2);
                }
                return;

            default:
                super.onReceivedHttpError(view, request, errorResponse);
                // Only main-frame responses with status 404 or 500 go on; subresource errors and
                // other codes return after the default handling.
                if (errorResponse != null && request != null && request.isForMainFrame()) {
                    int statusCode = errorResponse.getStatusCode();
                    if (!(statusCode == 404 || statusCode == 500)) {
                        return;
                    }

                    WebViewActivity activity = this.host;
                    FirebaseAnalytics.getInstance(activity).logEvent("open_in_browser", null);
                    WebView webView = activity.webView;
                    // The VIEW intent targets webView.getUrl(), not the failed request's URL. With
                    // no WebView, nothing is started, though open_in_browser has already been
                    // logged.
                    if (webView != null) {
                        activity.startActivity(new
                                Intent("android.intent.action.VIEW", Uri.parse(webView.getUrl())));
                    }
                }
                return;
        }
    }

}
