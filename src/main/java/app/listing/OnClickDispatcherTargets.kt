/*
 * Thin Kotlin extensions that add no logic: each forwards straight to the receiver's existing
 * property or invoke, so behaviour is exactly the receiver's own.
 */
package app.listing

import app.callbacks2.SwitchLambda
import app.tabs.MainTabSelectionHandler
import com.jaldero.fragments.solnoVio.RecentSearchesFragment

/*
 * The names OnClickDispatcher's branches call on the app's classes, on the members those classes
 * have: the kept-searches screen's way to the search tab (MainTabSelectionHandler, invoked with no
 * search as the screen's own button does) and the account deletion's result callback.
 */

internal val RecentSearchesFragment.searchNavigator: MainTabSelectionHandler?
    get() = filterState

/**
 * The search, null included, goes unchanged to the handler's invoke.
 */
internal fun MainTabSelectionHandler.openSearch(search: Any?) {
    invoke(search)
}

internal fun SwitchLambda.onResult(success: Boolean) {
    invoke(success)
}
