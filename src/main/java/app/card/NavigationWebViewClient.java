/*
 * Routes WebView callbacks to one of several screens, chosen by the kind value given at
 * construction, and casts owner to the matching type inside each callback. Kind 0 mirrors page
 * progress into a WebPageViewModel. Kind 2 drives a WebDialog's spinner, visibility and result
 * listener, reaching its non-public members through the reflection helpers at the bottom. Kinds 3
 * to 8 decide, per activity or fragment, which links stay in the WebView and which leave through
 * an Intent, while kind 1 only handles a crashed renderer. Any callback with no case for the
 * current kind falls through to the default WebViewClient behaviour.
 */
package app.card;

import com.facebook.FacebookDialogException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Utility;
import com.facebook.internal.WebDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jaldero.activity.AdvertActivity;
import com.jaldero.activity.ContactActivity;
import com.jaldero.activity.FeedbackActivity;
import com.jaldero.activity.RegisterActivity;
import com.jaldero.fragments.ListYourCarFragment;
import com.jaldero.fragments.MyCarsFragment;
import com.google.android.gms.internal.ads.Su;
import com.google.android.gms.internal.ads.Uu;

import helpers.ActivityHelper;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NavigationWebViewClient extends WebViewClient {
    // Selects which screen's behaviour this client applies; owner is cast accordingly.
    public final int kind;
    public final Object owner;

    /**
     * Pairs kind with owner: 0 WebPageViewModel, 1 Uu, 2 WebDialog, 3 AdvertActivity, 4
     * ContactActivity, 5 FeedbackActivity, 6 RegisterActivity, 7 ListYourCarFragment, 8
     * MyCarsFragment. Nothing checks the pairing here, so a mismatch only shows up as a
     * ClassCastException in the first callback that casts owner.
     */
    public NavigationWebViewClient(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    private final void trackPageError(WebView view, String str) {
    }

    private final void trackPageEvent(WebView view, String str) {
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        // Only kind 2 and kinds with no case call the superclass method; kinds 0, 5, 7 and 8 skip
        // it.
        switch (this.kind) {
            case 0:
                // Kind 0 clears the loading flag, then publishes the title (an empty string when
                // the view or its title is null) and whether back navigation is possible, so the
                // state matches the page that just finished.
                boolean z = false;
                ((WebPageViewModel) this.owner).isLoading.setValue(Boolean.FALSE);
                WebPageViewModel viewModel = (WebPageViewModel) this.owner;
                String title = webView != null ? webView.getTitle() : null;
                viewModel.pageTitle.setValue(title != null ? title : "");
                WebPageViewModel viewModel2 = (WebPageViewModel) this.owner;
                if (webView != null && webView.canGoBack()) {
                    z = true;
                }
                viewModel2.canGoBack.setValue(Boolean.valueOf(z));
                if (webView != null) {
                    // The injected script reports only when the page is at the top or has moved
                    // more than 50 pixels since the last report: starting at 0, scrolling to 30
                    // stays silent, scrolling to 60 reports false and records 60, and returning to
                    // 0 reports true. It calls window.scrollTracker, so that name must be bound to
                    // an object in the page.
                    webView.evaluateJavascript("let lastScrollTop = 0;\ndocument.addEventListener('scroll', function() {\n    let currentScroll = document.documentElement.scrollTop;\n    let isAtTop = currentScroll === 0;\n    \n    if (isAtTop || Math.abs(currentScroll - lastScrollTop) > 50) { \n        lastScrollTop = currentScroll;\n        window.scrollTracker.onScrollStateChanged(isAtTop);\n    }\n});", null);
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                WebDialog sectionHeaderViewHolder = (WebDialog) this.owner;
                Dialog dialog;
                // The spinner is dismissed only while the dialog is not detached; isDetached is
                // unboxed, so that field must hold a non-null Boolean.
                if (!(Boolean) field(sectionHeaderViewHolder, "isDetached") && (dialog = (Dialog) field(sectionHeaderViewHolder, "spinner")) != null) {
                    dialog.dismiss();
                }
                View container = (View) field(sectionHeaderViewHolder, "contentFrameLayout");
                if (container != null) {
                    // Colour 0 is fully transparent, which lets the loaded page show through the
                    // frame.
                    container.setBackgroundColor(0);
                }
                View contentView = contentView(sectionHeaderViewHolder);
                if (contentView != null) {
                    // Visibility 0 is View.VISIBLE, so the web view and the close image appear
                    // only once loading has finished.
                    contentView.setVisibility(0);
                }
                ImageView imageView = (ImageView) field(sectionHeaderViewHolder, "crossImageView");
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
                setField(sectionHeaderViewHolder, "isPageFinished", true);
                break;
            case 5:
                ActivityHelper.onPageLoaded((FeedbackActivity) this.owner);
                break;
            case 7:
            case 8:
                break;
            default:
                super.onPageFinished(webView, str);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            // Kind 0 raises the loading flag here, and onPageFinished lowers it again.
            case 0:
                ((WebPageViewModel) this.owner).isLoading.setValue(Boolean.TRUE);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                Intrinsics.stringPlus("Webview loading URL: ", str);
                LoggingBehavior logCategory = LoggingBehavior.DEVELOPER_ERRORS;
                super.onPageStarted(webView, str, bitmap);
                WebDialog sectionHeaderViewHolder = (WebDialog) this.owner;
                Dialog dialog;
                // Kind 2 shows the dialog's spinner at each page start unless the dialog is
                // detached; the superclass call runs first.
                if (!(Boolean) field(sectionHeaderViewHolder, "isDetached") && (dialog = (Dialog) field(sectionHeaderViewHolder, "spinner")) != null) {
                    dialog.show();
                    break;
                }
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "description");
                Intrinsics.checkNotNullParameter(str2, "failingUrl");
                super.onReceivedError(webView, i, str, str2);
                // The WebView's error code, description and failing URL are wrapped in a
                // FacebookDialogException and handed to the dialog's sendErrorToListener.
                handleError((WebDialog) this.owner, new FacebookDialogException(str, i, str2));
                break;
            default:
                super.onReceivedError(webView, i, str, str2);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
                Intrinsics.checkNotNullParameter(sslError, "error");
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Cancelling the handler refuses the certificate, so the page does not load. The
                // dialog then reports a FacebookDialogException with code -11 and no message or
                // URL.
                sslErrorHandler.cancel();
                handleError((WebDialog) this.owner, new FacebookDialogException(null, -11, null));
                break;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                break;
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.kind) {
            case 1:
                // Kind 1 logs the crash and clears the owner's b when its a() returns this same
                // WebView, then destroys the view. Returning true tells the WebView that the app
                // handled the loss, so the app process is not killed.
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                Su bridge = (Uu) this.owner;
                // The comparison is by reference; a different WebView leaves b untouched but is
                // still destroyed below.
                if (bridge.a() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridge.b = new WeakReference(null);
                }
                webView.destroy();
                return true;
            default:
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning true means this code handled the URL and the WebView stays where it is;
        // returning false lets the WebView load the URL itself.
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                Intrinsics.stringPlus("Redirect URL: ", str);
                LoggingBehavior logCategory = LoggingBehavior.DEVELOPER_ERRORS;
                Uri parse = Uri.parse(str);
                WebDialog sectionHeaderViewHolder = (WebDialog) this.owner;
                // For kind 2, a URL that begins with the expected redirect carries the dialog's
                // result. Any other URL is a cancel, a link to open outside, or a dialog page to
                // load in place.
                if (!StringsKt.startsWith(str, (String) field(sectionHeaderViewHolder, "expectedRedirectUrl"), false)) {
                    if (StringsKt.startsWith(str, "fbconnect://cancel", false)) {
                        sectionHeaderViewHolder.cancel();
                    } else if ((parse.getPath() == null || !Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", parse.getPath())) && !StringsKt.contains(str, "touch", false)) {
                        // Pattern.matches needs the whole path to match, so /dialog/oauth and
                        // /v2.0/dialog/feed stay in the WebView, as does any URL containing touch.
                        // A null path or any other path is opened with ACTION_VIEW.
                        try {
                            sectionHeaderViewHolder.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        } catch (ActivityNotFoundException unused) {
                            // When no app can handle the URL, returning false hands it back to the
                            // WebView to load.
                            return false;
                        }
                    } else {
                        // Dialog pages and touch URLs load inside the WebView.
                        return false;
                    }
                } else {
                    // The response is parsed into a Bundle. The error name falls back from error
                    // to error_type, and the message falls back from error_msg to error_message to
                    // error_description.
                    Bundle bundleC = sectionHeaderViewHolder.parseResponseUri(str);
                    String string = bundleC.getString("error");
                    if (string == null) {
                        string = bundleC.getString("error_type");
                    }
                    String string2 = bundleC.getString("error_msg");
                    if (string2 == null) {
                        string2 = bundleC.getString("error_message");
                    }
                    if (string2 == null) {
                        string2 = bundleC.getString("error_description");
                    }
                    String string3 = bundleC.getString("error_code");
                    int iParseInt;
                    // error_code becomes -1 when it is absent, empty or not an integer: "abc"
                    // gives -1, while "4201" gives 4201.
                    if (string3 == null || Utility.isNullOrEmpty(string3)) {
                        iParseInt = -1;
                    } else {
                        try {
                            iParseInt = Integer.parseInt(string3);
                        } catch (NumberFormatException unused) {
                            iParseInt = -1;
                        }
                    }
                    // Success requires no error name, no message and code -1. The listener then
                    // runs at most once, guarded by isListenerCalled, which is set before
                    // onComplete is called, and the dialog is dismissed. With no listener, or one
                    // already called, the dialog stays open.
                    if (Utility.isNullOrEmpty(string) && Utility.isNullOrEmpty(string2) && iParseInt == -1) {
                        WebDialog.OnCompleteListener listener = sectionHeaderViewHolder.getOnCompleteListener();
                        if (listener != null && !listenerCalled(sectionHeaderViewHolder)) {
                            setField(sectionHeaderViewHolder, "isListenerCalled", true);
                            listener.onComplete(bundleC, null);
                            sectionHeaderViewHolder.dismiss();
                        }
                    } else if (string == null || (!string.equals("access_denied") && !string.equals("OAuthAccessDeniedException"))) {
                        // Reached only when the error name is neither access_denied nor
                        // OAuthAccessDeniedException; those two cancel the dialog at the else
                        // below. Code 4201 also cancels, and anything else becomes a
                        // FacebookServiceException built from the code, name and message and
                        // passed to sendErrorToListener.
                        if (iParseInt == 4201) {
                            sectionHeaderViewHolder.cancel();
                        } else {
                            FacebookRequestError requestError = new FacebookRequestError(iParseInt, string, string2);
                            handleError(sectionHeaderViewHolder, new FacebookServiceException(requestError, string2));
                        }
                    } else {
                        sectionHeaderViewHolder.cancel();
                    }
                }
                // Every kind 2 path that reaches this point has handled the URL itself.
                return true;
            case 3:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                // Kind 3 never navigates in place. Every URL is handed to ContactActivity under
                // the url_key extra, with the Intent built on the owner's hostActivity.
                AdvertActivity advertActivity = (AdvertActivity) this.owner;
                Intent intent2 = new Intent(advertActivity.hostActivity, (Class<?>) ContactActivity.class);
                int requestCode = AdvertActivity.requestCode;
                intent2.putExtra("url_key", str);
                advertActivity.startActivity(intent2);
                return true;
            case 4:
                // Only tel: URLs leave through ACTION_VIEW; returning false for everything else
                // lets the WebView load it.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                if (str.startsWith("tel:")) {
                    ((ContactActivity) this.owner).startActivity(intent3);
                    return true;
                }
                return false;
            case 5:
                if (str != null && str.startsWith("market://")) {
                    ((FeedbackActivity) this.owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return true;
                }
                webView.loadUrl(str);
                return true;
            case 6:
                // Same rule as kind 5, except that RegisterActivity starts the external Intent.
                if (str != null && str.startsWith("market://")) {
                    ((RegisterActivity) this.owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return true;
                }
                webView.loadUrl(str);
                return true;
            case 7:
                ListYourCarFragment listYourCarFragment = (ListYourCarFragment) this.owner;
                // Only an exact match of the fragment's own url stays in the WebView; every other
                // link opens externally.
                if (str.equals(listYourCarFragment.url)) {
                    return false;
                }
                listYourCarFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return true;
            case 8:
                Log.e("should override:", str);
                MyCarsFragment myCarsFragment = (MyCarsFragment) this.owner;
                Log.e("main url is:", myCarsFragment.url);
                // Order matters here. URLs containing /my_carsite, /brugere or /users are checked
                // first and send the WebView back to the fragment's url, even if they also contain
                // that url or facebook.
                if (str.contains("/my_carsite") || str.contains("/brugere") || str.contains("/users")) {
                    myCarsFragment.webView.loadUrl(myCarsFragment.url);
                    return true;
                }
                // Facebook URLs and any URL that contains or equals the main url load in place;
                // all other URLs open with ACTION_VIEW.
                if (str.contains("facebook") || str.contains(myCarsFragment.url) || myCarsFragment.url.equals(str)) {
                    return false;
                }
                myCarsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    /**
     * This constructor fixes kind to 2, which is the branch that casts owner to WebDialog.
     */
    public NavigationWebViewClient(WebDialog sectionHeaderViewHolder) {
        this.kind = 2;
        // The null check runs after kind is set, so a null dialog throws before owner is assigned.
        Intrinsics.checkNotNullParameter(sectionHeaderViewHolder, "this$0");
        this.owner = sectionHeaderViewHolder;
    }

    // WebDialog keeps these members to itself; they are reached by reflection.
    private static View contentView(WebDialog dialog) {
        // getWebView takes no parameters, and its result is cast to View so the caller can change
        // its visibility.
        return (View) call(dialog, "getWebView", new Class[0]);
    }

    private static void handleError(WebDialog dialog, Throwable error) {
        // The error is passed as a single Throwable argument to match the looked-up signature.
        call(dialog, "sendErrorToListener", new Class[]{Throwable.class}, error);
    }

    private static boolean listenerCalled(WebDialog dialog) {
        return (Boolean) call(dialog, "isListenerCalled", new Class[0]);
    }

    private static Object field(WebDialog dialog, String name) {
        try {
            // getDeclaredField searches only WebDialog itself, not its superclasses. A missing
            // name raises NoSuchFieldException, which is rethrown as IllegalStateException, so the
            // callback fails instead of returning null.
            Field field = WebDialog.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(WebDialog dialog, String name, Object value) {
        try {
            Field field = WebDialog.class.getDeclaredField(name);
            field.setAccessible(true);
            // The caller passes a boxed value, such as true arriving as Boolean.TRUE, and
            // Field.set unboxes it for a primitive field. A mismatched type throws
            // IllegalArgumentException, which is not caught here.
            field.set(dialog, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(WebDialog dialog, String name, Class[] types, Object... args) {
        try {
            // getDeclaredMethod needs the exact parameter types. Any exception thrown inside the
            // invoked method arrives as InvocationTargetException, which is a
            // ReflectiveOperationException and is therefore also rethrown as
            // IllegalStateException.
            Method method = WebDialog.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(dialog, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
