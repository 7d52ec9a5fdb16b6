/*
 * Loads a web feedback form into a WebView. The form's URL carries the device manufacturer, model,
 * OS version and, when available, the app version. A loader overlay stays visible until the first
 * page finishes. Links with the market: scheme are passed to the system as a view intent. Every
 * other link loads inside the same WebView.
 */
package com.jaldero.fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.jaldero.jaldero.R;
import com.jaldero.lib.CountryManager;
import com.jaldero.lib.LocaleManager;

public class FeedbackFragment extends TabFragment {
    WebView webView;
    LinearLayout jalderoLoader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        jalderoLoader = (LinearLayout) getView().findViewById(R.id.jaldero_loader);
        webView = (WebView) getView().findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE fetches the form from the network on each visit rather than from a cached
        // copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(getUrl());
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host ends with the current country code and the path starts with the current locale. If
     * the package lookup fails, pInfo stays null and only the app_version parameter is left out.
     */
    private String getUrl() {
        PackageInfo pInfo = null;
        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Do it without app version
        }
        String url = "https://www.jaldero." + CountryManager.getCountry() + "/" + LocaleManager.getLocale() + "/mobile_feedbacks/new?brand=" + Build.MANUFACTURER +
                "&model=" + Build.MODEL +
                "&os_version=" + Build.VERSION.RELEASE +
                "&device=Android";

        if (pInfo != null)
            url += ("&app_version=" + pInfo.versionName);

        return url;
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith("market://")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loader overlay on every finished page load, including pages reached
            // through links.
            jalderoLoader.setVisibility(View.GONE);
        }
    }
}
