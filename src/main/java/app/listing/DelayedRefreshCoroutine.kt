/*
 * Waits 300 milliseconds, then invokes the given refresher once, when run.
 */
package app.listing

import app.ui.actions.MultiStepLambda
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(
    private val refresher: MultiStepLambda
) {
    suspend fun run() {
        delay(300)
        refresher.invoke()
    }
}
