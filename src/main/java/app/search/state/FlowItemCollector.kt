/*
 * Applies queued target values from a channel to a StateReducer in separate coroutines, reading
 * the transition spec and callback from Compose State when each runs.
 */
package app.search.state

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class FlowItemCollector(
    private val source: Channel<Any?>,
    private val owner: StateReducer,
    private val valueFlow: State<TransitionSpec>,
    private val doneFlow: State<((Any?) -> Unit)?>
) {

    suspend fun collect(scopeOwner: CoroutineScope) {
        for (item in source) {
            // Prefer a newer queued item, if one is already waiting.
            val mainCandidate = source.tryReceive().getOrNull()
            val value = mainCandidate ?: item
            scopeOwner.launch {
                // Skips values equal to the reducer's current state.
                if (value == owner.stateFlow.value) return@launch
                owner.reduce(value, valueFlow.value)
                doneFlow.value?.invoke(owner.currentState())
            }
        }
    }
}
