/*
 * Shows the user's cars in a WebView, built like the list-your-car screen but from its own layout
 * and config key. Here the ActionCountdownTimer starts before the WebView is configured. The page
 * URL joins the current country subdomain with the configured path, and an empty or missing path
 * leaves it blank.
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

public class MyCarsFragment extends Fragment {
    public WebView webView;
    public String url;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_cars, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up the same view id as the list-your-car screen, so both layouts must contain a
        // WebView with that id or the calls below fail.
        webView = (WebView) getView().findViewById(R.id.webView_manage_your_car);

        FragmentActivity activity = getActivity();
        new ActionCountdownTimer(activity).start();

        webView.setWebViewClient(new NavigationWebViewClient(8, this));
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // No caching, so each visit fetches the current list of cars.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setBuiltInZoomControls(true);
        try {
            webView.getSettings().setDisplayZoomControls(false);
        } catch (NoSuchMethodError e) {
        }

        try {
            // If the "manage_your_cars_url" key is missing or reading it throws, url becomes
            // empty, and that empty string is what gets loaded.
            String partOfUrl = AppConfig.getConfig().getString("manage_your_cars_url");
            if (partOfUrl.length() > 0) {
                url = "https://" + CountryUtil.getCountry() + ".carsearch.example" + partOfUrl + "?Device=Android";
            } else {
                url = "";
            }
        } catch (Exception e) {
            url = "";
        }
        webView.loadUrl(url);
    }
}
