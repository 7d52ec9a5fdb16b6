// Stand-in for a non-public internal of Compose UI graphics (the draw context's transform, which
// acts on the canvas being drawn); only the members this merged class touches.
package transforms

import androidx.compose.ui.geometry.Offset
import paint.DrawCanvas

class Transform(private val canvas: DrawCanvas) {
    fun translate(left: Float, top: Float) {
        canvas.compose().translate(left, top)
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
        val target = canvas.compose()
        target.translate(pivot.x, pivot.y)
        target.scale(scaleX, scaleY)
        target.translate(-pivot.x, -pivot.y)
    }
}
