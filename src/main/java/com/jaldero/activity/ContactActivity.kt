/*
 * Shows a web view set up by the shared WebViewActivity code and loads one page into it.
 */
package com.jaldero.activity

import com.jaldero.R
import android.os.Bundle
import android.webkit.WebView
import app.card.NavigationWebViewClient
import app.tabs.WebViewActivity

/**
 * The seller's contact page, opened from an advert's contact bar: the web view loads the URL of
 * the "url_key" extra, and tel: links leave it for the dialer.
 */
class ContactActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_view)
        webView = findViewById<WebView>(R.id.webview)
        setupWebView()
        webView.webViewClient = NavigationWebViewClient(4, this)
        // The client is set before loading, so links on the first page already go through it.
        // Without the extra, the method returns and the page stays empty.
        webView.loadUrl(intent.getStringExtra("url_key") ?: return, defaultHeaders())
    }
}
