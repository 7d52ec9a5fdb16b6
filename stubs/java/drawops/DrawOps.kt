// Stand-in for the DrawScope and Path calls of Compose UI graphics that R8 inlined into static
// helpers (with the defaults mask of the inlined call); only the members this merged class touches.
package drawops

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import canvasdraw.CanvasScope

object DrawOps {
    fun addRect(path: Path, rect: Rect) {
        path.addRect(rect)
    }

    fun addRoundRect(path: Path, roundRect: RoundRect) {
        path.addRoundRect(roundRect)
    }

    /** A clear bit 64 in defaults means the blend mode was passed: the border clears with BlendMode.Clear. */
    fun drawRect(scope: CanvasScope, color: Color, size: Size, alpha: Float, defaults: Int) {
        scope.draw {
            drawRect(color, size = size, alpha = if (defaults and 8 != 0) 1.0f else alpha,
                blendMode = if (defaults and 64 == 0) BlendMode.Clear else DrawScope.DefaultBlendMode)
        }
    }

    /** A clear bit 32 in defaults means the blend mode was passed: the border erases with BlendMode.DstOut. */
    fun drawPath(scope: CanvasScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, defaults: Int) {
        scope.draw {
            drawPath(path, brush, if (defaults and 4 != 0) 1.0f else alpha, style ?: Fill,
                blendMode = if (defaults and 32 == 0) BlendMode.DstOut else DrawScope.DefaultBlendMode)
        }
    }
}
