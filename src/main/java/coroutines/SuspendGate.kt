package coroutines

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A modifier element that keeps its callers suspended until it is finished; it holds the latest
 * caller, and each caller, once resumed, resumes the one parked before it.
 */
class SuspendGate : Modifier.Element {

    var finished = false
    var continuation: Continuation<Unit>? = null

    // Parks the caller; once it is resumed, the caller parked before it is resumed too
    suspend fun await() {
        // Once finished is set, callers return without suspending.
        if (finished) return
        val previous = continuation
        // The new continuation replaces the stored one before the previous caller is released.
        suspendCoroutine<Unit> { continuation = it }
        // Reached once the owner resumes this caller on finishing, or a later caller resumes it.
        previous?.resume(Unit)
    }
}
