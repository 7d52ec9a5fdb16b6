/*
 * Shows a web page for listing a car inside a WebView. The WebView gets a navigation client,
 * JavaScript, DOM storage, zoom and wide-viewport settings. The URL is built from a configured
 * path and the current country as subdomain, and the page loads right after an
 * ActionCountdownTimer is started for the activity.
 */
package com.jaldero.fragments;

import app.main.AppConfig;
import app.main.CountryUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldero.R;

import app.card.NavigationWebViewClient;

import app.solnovio.ui.ActionCountdownTimer;

public class ListYourCarFragment extends Fragment {
    public WebView webView;
    public String url;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_your_car, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        webView = (WebView) getView().findViewById(R.id.webView_manage_your_car);
        webView.setWebViewClient(new NavigationWebViewClient(7, this));

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE sends every load to the network, so the page is never served from the
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setUseWideViewPort(true); //enable the horizontal wideness of the document
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);

        //Enable localStorage
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Support zooming
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // The catch lets the setup carry on where WebSettings lacks this method, leaving the
        // built-in zoom controls shown.
        try {
            webView.getSettings().setDisplayZoomControls(false);
        } catch (NoSuchMethodError e) {
        }

        try {
            String partOfUrl = AppConfig.getConfig().getString("list_your_car_url");
            if (partOfUrl.length() > 0) {
                url = "https://" + CountryUtil.getCountry() + ".carsearch.example" + partOfUrl + "?Device=Android";
            } else {
                url = "";
            }
        } catch (Exception e) {
            url = "";
        }
        FragmentActivity activity = getActivity();
        // The timer starts before loadUrl, so it runs from the moment the page is requested.
        new ActionCountdownTimer(activity).start();
        webView.loadUrl(url);
    }
}
