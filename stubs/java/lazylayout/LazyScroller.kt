// Stand-in for non-public internals of Compose foundation (LazyListState's scroll pass: the
// pending scroll, the last measure result and its fast scroll path); only the members this
// merged class touches.
package lazylayout

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.layout.Remeasurement

/** A measured pass: the first item's scroll offset within 0..maxOffset. */
class LayoutPass(@JvmField var offset: Int, @JvmField val maxOffset: Int) {
    @JvmField var consumed = 0.0f

    /** Moves the offset by delta without a new measure when it stays in range. */
    fun tryApplyScroll(delta: Int, updateAnimations: Boolean): Boolean {
        val moved = offset - delta
        if (moved < 0 || moved > maxOffset) {
            return false
        }
        offset = moved
        consumed = delta.toFloat()
        return true
    }
}

class LazyScroller(pass: LayoutPass) {
    @JvmField var pendingScroll = 0.0f
    @JvmField val passState = mutableStateOf<Any?>(pass, neverEqualPolicy())
    @JvmField var approachPass: LayoutPass? = null
    @JvmField var lookahead = false
    @JvmField val remeasureSignal = mutableStateOf(Unit, neverEqualPolicy())
    @JvmField var remeasurement: Remeasurement? = null
    @JvmField var scrolled = 0.0f

    fun latestPass(): LayoutPass = passState.value as LayoutPass

    fun canScrollForward(): Boolean = latestPass().offset < latestPass().maxOffset

    fun canScrollBackward(): Boolean = latestPass().offset > 0

    /** Takes the pass as the latest one; the scroll it applied is no longer pending. */
    fun applyPass(pass: LayoutPass, lookahead: Boolean, visible: Boolean) {
        passState.value = pass
        pendingScroll -= pass.consumed
        pass.consumed = 0.0f
    }

    fun notifyScrolled(delta: Float, pass: LayoutPass) {
        scrolled += delta
    }
}
