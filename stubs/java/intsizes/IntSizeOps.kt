// Stand-in for IntSize's packing that R8 inlined (Compose UI unit): width in the high 32 bits,
// height in the low 32; only the members this merged class touches.
package intsizes

import androidx.compose.ui.geometry.Size

object IntSizeOps {
    fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    fun toSize(packed: Long): Size = Size((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
}
