// Stand-in for the RoundRect and Size helpers R8 turned into static ones (Compose UI geometry);
// only the members this merged class touches.
package shapes

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple

object RoundRectChecks {
    fun isSimple(roundRect: RoundRect): Boolean = roundRect.isSimple
}

object SizePacking {
    fun pack(width: Float, height: Float): Size = Size(width, height)
}
