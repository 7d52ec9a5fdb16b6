// Stand-in for Size's members that R8 turned into static helpers (Compose UI geometry); only the
// members this merged class touches.
package geometry

import androidx.compose.ui.geometry.Size

object SizeOps {
    fun minDimension(size: Size): Float = size.minDimension

    fun width(size: Size): Float = size.width

    fun height(size: Size): Float = size.height
}
