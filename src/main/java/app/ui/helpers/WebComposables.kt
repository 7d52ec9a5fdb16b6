// The price information sheet's web page tab.
@file:JvmName("WebComposables")

package app.ui.helpers

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.card.WebPageViewModel
import app.ui.actions.ActionContinuation

/** A WebView filling the tab, set up and loaded by ActionContinuation kind 28; its scroll state goes to onAction. */
@Composable
fun webPage(pageState: WebPageViewModel, onAction: (Any?) -> Any?) {
    // The factory runs once, when the view is created: ActionContinuation kind 28 is invoked on
    // the new WebView before AndroidView attaches it. No update block is given, so later changes
    // to pageState are not pushed to an existing view by AndroidView.
    AndroidView(factory = { context -> WebView(context).also { ActionContinuation(pageState, 28, onAction).invoke(it) } }, modifier = Modifier.fillMaxSize())
}
