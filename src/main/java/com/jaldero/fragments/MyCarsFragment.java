package com.jaldero.fragments;

import app.main.AppConfig;
import app.main.CountryUtil;

import U1.A_2;
import U1.E_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaldero.R;

import app.card.NavigationWebViewClient;

import org.json.JSONException;

import app.solnovio.ui.ActionCountdownTimer;

/**
 * Web page for managing the user's cars; it reuses the web view id of the listing screen.
 */
public class MyCarsFragment extends A_2 {
    public WebView webView;
    public String url;

    @Override
    public final View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_cars, container, false);
    }

    @Override
    public final void a0(View view, Bundle savedInstanceState) {
        webView = (WebView) i0.findViewById(R.id.webView_manage_your_car);

        // Unlike the listing screen, the timer starts before the web view is set up.
        E_2 activity = v();
        new ActionCountdownTimer(activity).start();

        webView.setWebViewClient(new NavigationWebViewClient(8, this));
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setBuiltInZoomControls(true);
        try {
            webView.getSettings().setDisplayZoomControls(false);
        } catch (NoSuchMethodError e) {
        }

        try {
            // A missing key or an empty path gives an empty url, which is still loaded.
            String partOfUrl = AppConfig.getConfig().getString("manage_your_cars_url");
            if (partOfUrl.length() > 0) {
                url = "https://" + CountryUtil.getCountry() + ".carsearch.example" + partOfUrl + "?Device=Android";
            } else {
                url = "";
            }
        } catch (JSONException e) {
            url = "";
        }
        webView.loadUrl(url);
    }
}
