// Stand-in for non-public internals of Compose foundation (the scrollable node, its scrolling
// logic and the scope holder that dispatches a scroll); only the members the merged SwitchLambda
// touches.
package app.ads

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset

class ScrollLogic(@JvmField val vertical: Boolean, @JvmField val reverseDirection: Boolean, @JvmField val scrollScope: ScrollScope) {
    fun toOffset(value: Float): Offset = if (vertical) Offset(0f, value) else Offset(value, 0f)

    fun toFloat(offset: Offset): Float = if (vertical) offset.y else offset.x

    fun reverseIfNeeded(offset: Offset): Offset = if (reverseDirection) -offset else offset

    companion object {
        /** Scrolls the scope by the offset along the axis and gives back what it consumed. */
        @JvmStatic fun dispatchScroll(logic: ScrollLogic, scope: ScrollScope, offset: Offset, source: Int): Offset =
            logic.toOffset(scope.scrollBy(logic.toFloat(offset)))
    }
}

class ScrollNode(@JvmField val reverseDirection: Boolean, @JvmField val scrollLogic: ScrollLogic)

class ScrollScopeHolder(@JvmField val logic: ScrollLogic)
