/*
 * Shows the advert held in SelectedCarHolder in two WebViews or, when there is no advert, logs an
 * analytics event and shows a failure dialog. onCreate reads the intent extras first, because the
 * referrer goes into the loaded URL and the analytics bundle, and the origin field is later read
 * by showFailureDialog. setupWebView must run before the main WebView loads. onBackPressed walks
 * back through that WebView's history, and showFailureDialog builds the dialog whose buttons run
 * the action passed to it.
 */
package com.jaldero.activity

import com.jaldero.R
import actions.MenuItemClickHandler
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.card.NavigationWebViewClient
import app.tabs.DialogClickListener as ActionClickListener
import app.tabs.FinishAction as AdvertDialogAction
import app.tabs.ActivityWebViewClient as AdvertWebViewClient
import app.tabs.AdvertsListClickListener
import app.tabs.WebViewActivity as BaseWebViewActivity
import billing.SelectedCarHolder
import com.jaldero.lib.AppDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import search.FendaTo
import search.SearchFilter

class AdvertActivity : BaseWebViewActivity() {
  var advert: SearchFilter? = null
  var fallbackWebView: WebView? = null
  @JvmField var referrer: String? = null
  var origin: String? = null
  @JvmField var hostActivity: AdvertActivity? = null

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent = intent
    referrer = intent.getStringExtra("ref")
    origin = intent.getStringExtra("origin")
    setContentView(R.layout.advert_view)
    hostActivity = this
    // Three cases follow: an advert exists; there is no advert and no car; or there is no advert
    // but a car is selected.
    advert = SelectedCarHolder.advert

    if (advert != null) {
      title = advert!!.title ?: ""
      webView = findViewById<WebView>(R.id.webview)
      setupWebView()
      // String concatenation turns a null referrer into the text null in this URL.
      webView?.loadUrl(advert!!.subtitle + "&ref=" + referrer)
      fallbackWebView = findViewById(R.id.c_webview)
      // The second WebView is configured and loaded only when the advert has a url. Otherwise it
      // is set to GONE, so it takes no layout space.
      if (advert!!.url != null) {
          // The client is set before loadUrl, so it also handles the first page load.
          fallbackWebView!!.webViewClient = NavigationWebViewClient(3, this)
          fallbackWebView?.apply {
              settings?.apply {
                  cacheMode = WebSettings.LOAD_NO_CACHE
                  javaScriptEnabled = true
                  databaseEnabled = true
                  domStorageEnabled = true
              }
          }
          fallbackWebView!!.loadUrl(advert!!.url)
      } else {
        fallbackWebView!!.visibility = View.GONE
      }
    } else if (SelectedCarHolder.car == null) {
      // With neither an advert nor a car, the event has no parameters and the dialog gets action
      // code 0.
      FirebaseAnalytics.getInstance(this).logEvent("failed_outgoing_click_no_car", null)
      showFailureDialog(
          null,
          AdvertDialogAction(this, 0)
      )
    } else {
      val car = SelectedCarHolder.car
      val bundle = Bundle()
      // The origin parameter joins the referrer and the stored selectedCarID with a space. A
      // missing value appears as the text null.
      bundle.putString(
          "origin",
          referrer
              + " "
              + AppDelegate.appContext.getSharedPreferences("com.jaldero.app", 0).getString(
              "selectedCarID", null
          )
      )
      FirebaseAnalytics.getInstance(this).logEvent("failed_outgoing_click", bundle)
      // The car is passed so the dialog can decide whether to offer the adverts-list button.
      showFailureDialog(
          car,
          AdvertDialogAction(this, 1)
      )
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val inflater = menuInflater
    inflater.inflate(R.menu.submit_menu, menu)
    menu.findItem(R.id.submit).setOnMenuItemClickListener(MenuItemClickHandler(1, this))
    return true
  }

  /**
   * With no WebView, the default back behaviour runs. A null history returns without doing
   * anything. The previous entry's URL is checked: at currentIndex 2, entry 1 is read. At index 0
   * the URL is empty, so only canGoBack decides. If the previous page's URL contains the host
   * string, the activity goes back itself instead of the WebView.
   */
  override fun onBackPressed() {
    val currentWebview = webView ?: return super.onBackPressed()
    val urlsList = currentWebview.copyBackForwardList() ?: return

    val url = if (urlsList.currentIndex > 0) {
        urlsList.getItemAtIndex(urlsList.currentIndex - 1).url
    } else {
        ""
    }

    if (!currentWebview.canGoBack() || url.contains("carsite.example")) {
        super.onBackPressed()
    } else {
        currentWebview.goBack()
    }
  }

  /**
   * Does nothing while webView is null, so onCreate assigns it from the layout before calling this
   * method.
   */
  public override fun setupWebView() {
    webView?.apply {
        webViewClient = AdvertWebViewClient(this@AdvertActivity, 0)
        webChromeClient = WebChromeClient()
        settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            builtInZoomControls = true
            databaseEnabled = true
            domStorageEnabled = true
            // If this method is missing at runtime, the error is swallowed and the settings above
            // stay applied.
            try {
                setDisplayZoomControls(false)
            } catch (e: NoSuchMethodError) {
            }
        }
    }
  }

  /**
   * The neutral button is always added and runs retryConsumer through its listener. Example: a car
   * with 3 adverts and an origin of search gives two buttons, while a car with 1 advert gives only
   * the neutral button.
   */
  fun showFailureDialog(car: FendaTo?, retryConsumer: Function0<*>) {
    val b = AlertDialog.Builder(this).create()
    b.setTitle("Oupsy")
    b.setMessage(getString(R.string.blim_dialog_message))
    b.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.blim_dialog_back), ActionClickListener(retryConsumer))

    // The adverts-list button is offered only with more than one advert and when the user did not
    // already come from the adverts list.
    if (car != null && car.adverts.size > 1 && origin != "adverts_list") {
      b.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.blim_dialog_go_to_adverts_list), AdvertsListClickListener(this@AdvertActivity, retryConsumer))
    }
    b.show()
  }

  companion object {
    const val DEFAULT_CODE: Int = 0
    const val requestCode: Int = 0
  }
}
