// Stand-in for non-public internals of Compose UI (the disposable effect results R8 merged into
// one class, the global snapshot manager's flag, and the view layer's draw block); only the
// members this merged class touches.
package platform

import androidx.compose.runtime.DisposableEffectResult
import input.InputListener
import input.InputObserver
import java.util.concurrent.atomic.AtomicBoolean
import sheets.DrawCallback

/** kind 0 releases a ViewObserver, 1 an InputObserver, any other an InputListener. */
class DisposeAction(private val kind: Int, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as ViewObserver).onDispose()
            1 -> (target as InputObserver).onDispose()
            else -> (target as InputListener).onDispose()
        }
    }
}

fun interface ViewObserver {
    fun onDispose()
}

object ChangeNotifier {
    /** Set while a change signal is pending. */
    @JvmField val scheduled = AtomicBoolean(false)
}

class LayerView {
    @JvmField var drawCallback: DrawCallback? = null
}
