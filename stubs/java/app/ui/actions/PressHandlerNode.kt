// Stand-in for non-public internals of Compose foundation (the clickable node's tap handler and
// ScrollState's value, bound and fractional accumulator); only the members this merged class touches.
package app.ui.actions

import androidx.compose.runtime.mutableIntStateOf

class PressHandlerNode(@JvmField var enabled: Boolean, @JvmField val handler: Handler) {
    fun interface Handler {
        fun trigger()
    }
}

class ScrollPosition(initial: Int, max: Int) {
    @JvmField val current = mutableIntStateOf(initial)
    @JvmField val max = mutableIntStateOf(max)
    @JvmField var accumulator = 0.0f
}
