// Stand-in for a non-public internal of Compose foundation (BorderModifierNode, its BorderCache
// and the draw blocks of Border.kt); only the members this merged class touches.
package app.ui.actions

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize
import canvasdraw.CanvasScope
import corners.CornerMath
import kotlin.jvm.internal.Ref
import paint.BitmapImage
import paint.DrawCanvas
import paint.TintFilter

/** width is in dp, as a plain float. */
class BorderNode(@JvmField var width: Float, @JvmField var brush: Brush, @JvmField var shape: Shape) {
    @JvmField var borderCache: BorderCache? = null
}

class BorderCache {
    @JvmField var path: Path? = null
    @JvmField var image: BitmapImage? = null
    @JvmField var canvas: DrawCanvas? = null
    @JvmField var drawScope: CanvasScope? = null
}

/** Draws the content, then the cached border bitmap at the outline's bounds. */
class CachedBorderDraw(
    private val bounds: Rect,
    private val imageRef: Ref.ObjectRef<BitmapImage>,
    private val imageSize: Long,
    private val tintFilter: TintFilter?
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.translate(bounds.left, bounds.top) {
            drawImage(
                imageRef.element.bitmap.asImageBitmap(),
                srcSize = IntSize((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt()),
                colorFilter = tintFilter?.toColorFilter()
            )
        }
    }
}

/** kind 0 draws a generic outline's path, kind 1 the given path. */
class PathBorderDraw(private val target: Any, private val kind: Int, private val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawPath(if (kind == 0) (target as Outline.Generic).path else target as Path, brush)
    }
}

class RoundRectBorderDraw(
    private val fillArea: Boolean,
    private val brush: Brush,
    private val cornerRadius: CornerRadius,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Long,
    private val borderSize: Size,
    private val stroke: Stroke
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        if (fillArea) {
            scope.drawRoundRect(brush, cornerRadius = cornerRadius)
        } else if (cornerRadius.x < halfStroke) {
            // Corners smaller than half the stroke: fill the shape and cut out the inner rectangle
            scope.clipRect(strokeWidth, strokeWidth, scope.size.width - strokeWidth, scope.size.height - strokeWidth, ClipOp.Difference) {
                drawRoundRect(brush, cornerRadius = cornerRadius)
            }
        } else {
            scope.drawRoundRect(brush, OffsetBox(topLeft), borderSize, CornerMath.shrink(halfStroke, cornerRadius), style = stroke)
        }
    }
}

class RectBorderDraw(private val brush: Brush, private val topLeft: Long, private val size: Size, private val style: DrawStyle) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(brush, OffsetBox(topLeft), size, style = style)
    }
}

class ContentOnlyDraw private constructor() : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
    }

    companion object {
        @JvmField val instance = ContentOnlyDraw()
    }
}
