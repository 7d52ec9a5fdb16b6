// Stand-in for non-public internals of Compose UI (AndroidViewHolder's layout node, and a
// position mapper that moves a packed offset by its anchor within its limits); only the members
// this merged class touches.
package widgets

import androidx.compose.ui.layout.MeasurePolicy

class LayoutHost {
    @JvmField val layoutNode = Node()

    class Node {
        @JvmField var measurePolicy: MeasurePolicy? = null
    }
}

/** Offsets and limits are packed: the raw float bits of x (or width) high, of y (or height) low. */
class PositionMapper(@JvmField val anchor: Long, @JvmField val limits: Long) {
    companion object {
        @JvmStatic fun map(mapper: PositionMapper, anchor: Long, position: Long, limits: Long): Long {
            val x = (high(anchor) + high(position)).coerceIn(0.0f, high(limits))
            val y = (low(anchor) + low(position)).coerceIn(0.0f, low(limits))
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        private fun high(packed: Long) = Float.fromBits((packed shr 32).toInt())

        private fun low(packed: Long) = Float.fromBits(packed.toInt())
    }
}
