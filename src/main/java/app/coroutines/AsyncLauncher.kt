/*
 * Runs suspend blocks on the async dispatcher and hands the caller a PendingResult before the
 * block finishes. execute records success or failure on that PendingResult, then takes whichever
 * failure and success callbacks are set at that moment. The timed variant wraps execute in
 * withTimeout. launchMain runs plain actions on the main dispatcher. Both dispatchers are limited
 * to a parallelism of one.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import tasks.PendingResult

class AsyncLauncher(
    mainDispatcher: CoroutineDispatcher,
    asyncDispatcher: CoroutineDispatcher
) {
    /**
     * With limitedParallelism(1), coroutines launched by one launcher never run in parallel on the
     * same dispatcher view, though they can still interleave at suspension points.
     */
    private val mainDispatcher: CoroutineDispatcher = mainDispatcher.limitedParallelism(1)
    private val asyncDispatcher: CoroutineDispatcher = asyncDispatcher.limitedParallelism(1)

    private suspend fun execute(block: suspend AsyncBlockScope.() -> Any?, result: PendingResult) {
        val outcome = try {
            val scope = AsyncBlockScope()
            // Throwable is caught here, so a CancellationException from a timeout or cancel is
            // stored as a failure instead of being rethrown.
            Result.success(scope.block())
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }

        // AssertionError는 결과로 담지 않고 그대로 상위로 던진다
        val error = outcome.exceptionOrNull()
        if (error is AssertionError) throw error

        // The outcome is stored before the callbacks are read, so a callback set after this point
        // is never invoked from here.
        result.result = outcome
        val failureCallback = result.onFailure
        if (failureCallback != null) {
            // Each field is cleared before its callback is called, so each callback runs at most
            // once. Both fields are cleared, but only the one matching the outcome is invoked.
            result.onFailure = null
            outcome.exceptionOrNull()?.let { failureCallback(it) }
        }
        val successCallback = result.onSuccess
        if (successCallback != null) {
            result.onSuccess = null
            if (outcome.isSuccess) successCallback(outcome.getOrNull())
        }
    }

    fun launchAsync(block: suspend AsyncBlockScope.() -> Any?): PendingResult {
        val result = PendingResult()
        // A fresh CoroutineScope with no parent Job ties the coroutine to no lifecycle, and
        // nothing here ever cancels it.
        CoroutineScope(asyncDispatcher).launch { execute(block, result) }

        return result
    }

    fun launchAsync(timeoutMillis: Long, block: suspend AsyncBlockScope.() -> Any?): PendingResult {
        val result = PendingResult()
        CoroutineScope(asyncDispatcher).launch {
            withTimeout(timeoutMillis) {
                // 재개되지 않으므로 제한 시간이 지나면 실행 중인 작업과 함께 취소된다
                suspendCancellableCoroutine<Unit> { continuation ->
                    val job = launch(start = CoroutineStart.UNDISPATCHED) { execute(block, result) }
                    // UNDISPATCHED runs execute immediately up to its first suspension. This
                    // handler cancels that child job when the timeout cancels the wait.
                    continuation.invokeOnCancellation { job.cancel() }
                }
            }
        }

        return result
    }

    fun launchMain(action: () -> Unit) {
        // Exceptions from action are not caught here, and this scope installs no handler for them.
        CoroutineScope(mainDispatcher).launch { action() }
    }
}
