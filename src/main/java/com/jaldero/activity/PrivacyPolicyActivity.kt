/*
 * Loads one web page built from the current country and a path from the app config.
 */
package com.jaldero.activity

import com.jaldero.R
import android.os.Bundle
import android.webkit.WebView
import app.main.AppConfig
import app.main.CountryUtil
import app.tabs.WebViewActivity

/**
 * The privacy policy, a page of the market's site whose path the app config gives
 * ("privacy_policy_url"), built as the list-your-car page's address is; without it nothing loads.
 */
class PrivacyPolicyActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_view)
        webView = findViewById<WebView>(R.id.webview)
        setupWebView()
        // optString gives an empty string when the key is missing, which the check below treats as
        // no page to load.
        val path = AppConfig.getConfig().optString("privacy_policy_url")
        if (path.isNotEmpty()) {
            webView.loadUrl("https://" + CountryUtil.getCountry() + ".carsearch.example" + path, defaultHeaders())
        }
    }
}
