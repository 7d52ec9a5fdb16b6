/*
 * One process-wide list; every caller reads and changes the same instance.
 */
package data

import search.SearchState

/** The home tab's preset categories, refilled by HomeTabFragment each time its view is created. */
object HomeTabs {
    val tabs = ArrayList<SearchState>()
}
