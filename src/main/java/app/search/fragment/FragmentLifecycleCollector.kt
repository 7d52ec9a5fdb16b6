/*
 * Runs highlights collection only while the fragment's view lifecycle is at least STARTED, using a
 * fresh SearchHighlightsCollector on every restart.
 */
package app.search.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaldero.fragments.BaseSearchResultsFragment
import kotlinx.coroutines.CoroutineScope

class FragmentLifecycleCollector(private val fragment: BaseSearchResultsFragment) {

    suspend fun collect(scopeOwner: CoroutineScope) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // The block is cancelled below STARTED and relaunched on return, and this call suspends
        // until that lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SearchHighlightsCollector(fragment).collect(this)
        }
    }
}
