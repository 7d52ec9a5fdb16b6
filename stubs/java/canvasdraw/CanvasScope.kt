// Stand-in for non-public internals of Compose UI graphics (CanvasDrawScope's drawParams and
// draw context, and the draw scope a graphics layer records with); only the members this merged
// class touches. Drawing goes through the real CanvasDrawScope.
package canvasdraw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import paint.AndroidDrawCanvas
import paint.DrawCanvas
import transforms.Transform

class CanvasScope {
    private val scope = CanvasDrawScope()
    @JvmField val drawParams = DrawParams()
    @JvmField val drawContext = DrawingContext(drawParams)

    fun center(): Offset = drawParams.size.center

    /** Runs block on the real draw scope with the density, direction, canvas and size set here. */
    fun draw(block: DrawScope.() -> Unit) {
        scope.draw(drawParams.density, drawParams.layoutDirection, drawParams.canvas.compose(), drawParams.size, block)
    }

    class DrawParams {
        @JvmField var density: Density = Density(1.0f)
        @JvmField var layoutDirection = LayoutDirection.Ltr
        @JvmField var canvas: DrawCanvas = AndroidDrawCanvas()
        var size = Size.Zero
    }
}

class DrawingContext(private val params: CanvasScope.DrawParams) {
    @JvmField var layer: GraphicsLayer? = null
    val transform: Transform get() = Transform(params.canvas)

    fun size(): Size = params.size

    fun setSize(size: Size) {
        params.size = size
    }

    fun canvas(): DrawCanvas = params.canvas
}

interface DrawEntity {
    fun drawingContext(): DrawingContext
}
