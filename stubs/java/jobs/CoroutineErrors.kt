// Stand-in for kotlinx.coroutines' handling of an uncaught exception in a context, as R8 named it
// in the merged SwitchLambda; it hands the exception to the real handler.
package jobs

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
object CoroutineErrors {
    @JvmStatic fun handle(context: CoroutineContext?, exception: Throwable) {
        handleCoroutineException(context ?: kotlin.coroutines.EmptyCoroutineContext, exception)
    }
}
