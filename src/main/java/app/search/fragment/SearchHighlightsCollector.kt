/*
 * Merges the view model's loading, highlights and error flows into one SearchHighlightsParams and
 * hands each result to the fragment for display.
 */
package app.search.fragment

import com.jaldero.fragments.BaseSearchResultsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class SearchHighlightsCollector(private val fragment: BaseSearchResultsFragment) {

    suspend fun collect(scopeOwner: CoroutineScope) {
        val viewModel = fragment.carSearchHighlightsViewModel
        // combine waits until all three flows have emitted once, then re-emits the latest triple
        // whenever any one changes.
        combine(viewModel.isLoading, viewModel.highlights, viewModel.errorMessage) { loading, highlights, errorMessage ->
            SearchHighlightsParams(loading, highlights, errorMessage)
        }.collect { params -> fragment.showHighlights(params) }
    }
}
