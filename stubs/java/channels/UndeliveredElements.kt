// Stand-in for a non-public internal of kotlinx.coroutines (calling a channel's undelivered-element
// handler); only the member the merged SwitchLambda calls.
package channels

object UndeliveredElements {
    /** Calls the handler with the element; a failure comes back wrapped, added to [previous]. */
    @JvmStatic fun catchUndelivered(handler: ((Any?) -> Any?)?, element: Any?, previous: RuntimeException?): RuntimeException? {
        try {
            handler?.invoke(element)
        } catch (e: Throwable) {
            if (previous != null && previous.cause !== e) {
                previous.addSuppressed(e)
                return previous
            }
            // This stub wraps in a plain RuntimeException, unlike kotlinx.coroutines, which uses
            // UndeliveredElementException.
            return RuntimeException("Exception in undelivered element handler for $element", e)
        }
        return previous
    }
}
