// Stand-in for a non-public internal of Compose UI (the draw block a view layer is given); only
// the members this merged class touches.
package sheets

import androidx.compose.ui.graphics.layer.GraphicsLayer
import paint.DrawCanvas

fun interface DrawCallback {
    fun draw(canvas: DrawCanvas, layer: GraphicsLayer?)
}
