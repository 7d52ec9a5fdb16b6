// Stand-ins for Compose UI graphics helpers as R8 named them in the merged SwitchLambda: the
// Android canvas behind a Compose canvas, and a transform origin's packed value.
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasConversions {
    @JvmStatic fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

/** A transform origin: the x pivot fraction's raw bits high, the y's low. */
class LayerOrigin(@JvmField val packedValue: Long)
