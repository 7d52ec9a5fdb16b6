// Stand-in for the consent SDK's result of a block run by its dispatcher (Usercentrics is not
// served by Maven Central): the outcome once there, and the callbacks waiting for it.
package tasks

class PendingResult {
    @Volatile var result: Result<Any?>? = null
    var onFailure: ((Throwable) -> Unit)? = null
    var onSuccess: ((Any?) -> Unit)? = null

    /** Calls [callback] with the value once the block succeeds (at once if it already has). */
    @Synchronized fun then(callback: (Any?) -> Any?): PendingResult {
        val done = result
        if (done != null) {
            if (done.isSuccess) callback(done.getOrNull())
        } else {
            onSuccess = { callback(it) }
        }
        return this
    }
}
