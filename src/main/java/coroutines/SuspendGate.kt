package coroutines

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A modifier element that keeps at most one suspended caller at a time.
 */
class SuspendGate : Modifier.Element {

    var finished = false
    var continuation: Continuation<Unit>? = null

    // Parks the caller; once parked, the caller parked before it is resumed
    suspend fun await() {
        // Once finished is set, callers return without suspending.
        if (finished) return
        val previous = continuation
        // The new continuation replaces the stored one before the previous caller is released.
        suspendCoroutine<Unit> { continuation = it }
        // Not reached until this caller is itself resumed by a later await.
        previous?.resume(Unit)
    }
}
