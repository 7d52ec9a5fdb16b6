/*
 * Shows a web page with the shared web view setup and a client that sends some links out of it.
 */
package com.jaldero.activity

import com.jaldero.R
import android.os.Bundle
import android.webkit.WebView
import app.card.NavigationWebViewClient
import app.tabs.WebViewActivity

/**
 * The registration form, a web page; store links leave it for the store. The page is the intent's data.
 */
class RegisterActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_view)
        webView = findViewById<WebView>(R.id.webview)
        setupWebView()
        webView.webViewClient = NavigationWebViewClient(6, this)
        // Without data in the intent, the method returns before loading and the page stays empty.
        webView.loadUrl(intent.dataString ?: return, defaultHeaders())
    }
}
