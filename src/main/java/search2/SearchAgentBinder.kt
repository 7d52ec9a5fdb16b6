/*
 * @JvmField exposes the four constructor values to Java as plain public fields, and only
 * searchCriteria can change after construction.
 */
package search2

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.solnovio.ui.RecentSearchesAdapter
import search.SearchQuery
import search.SearchSession

/**
 * The search-agent part of one row of kept searches: the row's search, the layout it is shown in,
 * and the search's query once it is known.
 */
class SearchAgentBinder(
    @JvmField val context: Context,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val adapter: RecentSearchesAdapter,
    @JvmField val session: SearchSession,
) {
    /**
     * Null until the query is known, and the binder never fills it itself.
     */
    var searchCriteria: SearchQuery? = null
}
