// Stand-in for a main-thread poster (its origin is not in this tree); only the members this
// merged class touches.
package core

import android.os.Handler
import android.os.Looper

object UiThread {
    private val handler = Handler(Looper.getMainLooper())

    fun post(action: Runnable) {
        handler.post(action)
    }
}
