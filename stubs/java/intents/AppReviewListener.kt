// Stand-in for an outside library's handler of a result intent (the library is not identified and
// not served); only the member the merged ActionTask calls.
package intents

import android.content.Intent

fun interface AppReviewListener {
    fun handle(intent: Intent?)
}
