// Stand-in for a private helper of Compose foundation's Border.kt (a corner radius shrunk by the
// stroke, not below zero); only the members this merged class touches.
package corners

import androidx.compose.ui.geometry.CornerRadius

object CornerMath {
    fun shrink(value: Float, radius: CornerRadius): CornerRadius =
        CornerRadius(maxOf(0.0f, radius.x - value), maxOf(0.0f, radius.y - value))
}
