package coroutines

import androidx.compose.foundation.MutatePriority
import lists.ScrollToItemAction

/** Scrolls the owner's list state to [page] with the default mutate priority. */
suspend fun PrefetchOwner.dispatchPrefetch(page: Int) {
    val listState = state.listState
    // Scrolls to index page with a zero pixel offset, running under the list state's scroll mutex
    // at default priority.
    listState.scroll(MutatePriority.Default, ScrollToItemAction(listState, page, 0, null))
}
