/*
 * Loads a web page whose address carries the device's details as query parameters.
 */
package com.jaldero.activity

import com.jaldero.R
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import app.card.NavigationWebViewClient
import app.main.CountryUtil
import app.tabs.WebViewActivity
import com.jaldero.lib.LocaleManager

/**
 * The feedback form, a page of the market's site told the device's brand, model, OS and app
 * version; store links leave it for the store.
 */
class FeedbackActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_view)
        webView = findViewById<WebView>(R.id.webview)
        setupWebView()
        // Set before loadUrl, so links on the first page already go through this client.
        webView.webViewClient = NavigationWebViewClient(5, this)
        webView.loadUrl(url(), defaultHeaders())
    }

    /** The app version is told only when the package lookup succeeds. */
    private fun url(): String {
        // The host part varies with the current country, and the path with the current locale.
        var url = "https://www.jaldero." + CountryUtil.getCountry() + "/" + LocaleManager.getLocale() +
            "/mobile_feedbacks/new?brand=" + Build.MANUFACTURER + "&model=" + Build.MODEL +
            "&os_version=" + Build.VERSION.RELEASE + "&device=Android"
        try {
            // Looking up the app's own package should succeed. If it throws, the address is sent
            // without the version parameter instead of failing.
            url += "&app_version=" + packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return url
    }
}
