// The call shapes that the decompiled ActionLambda uses on public Compose, Kotlin and Android API
// (getters called as functions, values packed into Long, a constructor's defaults mask), each on
// the real member it stands for.
package app.ui.actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.TypeReference

fun CacheDrawScope.density(): Float = density
val CacheDrawScope.params: CacheDrawScope get() = this
fun CacheDrawScope.size(): Size = size
fun CacheDrawScope.getLayoutDirection(): LayoutDirection = layoutDirection

val SolidColor.color: Color get() = value
val Color.Companion.black: Color get() = Black
val Fill.instance: Fill get() = this

/** Stroke's constructor with its defaults mask: bits 2, 4, 8 and 16 take the default miter, cap, join and path effect. */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int): Stroke = Stroke(
    width,
    if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
    if (defaults and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    if (defaults and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join]
)

fun Path.bounds(): Rect = getBounds()
fun Path.op(path1: Path, path2: Path, operation: Int): Boolean = op(path1, path2, when (operation) {
    0 -> PathOperation.Difference
    1 -> PathOperation.Intersect
    2 -> PathOperation.Union
    3 -> PathOperation.Xor
    else -> PathOperation.ReverseDifference
})
fun Rect.width(): Float = width
fun Rect.height(): Float = height
fun RoundRect.width(): Float = width
fun RoundRect.height(): Float = height
val RoundRect.topLeftRadius: CornerRadius get() = topLeftCornerRadius
val RoundRect.topRightRadius: CornerRadius get() = topRightCornerRadius
val RoundRect.bottomLeftRadius: CornerRadius get() = bottomLeftCornerRadius
val RoundRect.bottomRightRadius: CornerRadius get() = bottomRightCornerRadius

/** An Offset as one Long: the raw bits of x in the high 32 bits, of y in the low 32. */
val Offset.packed: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
fun OffsetBox(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

fun MutableIntState.getInt(): Int = intValue
fun MutableIntState.setInt(value: Int) {
    intValue = value
}

/** The type as TypeReference writes it, without the note its toString adds. */
fun TypeReference.asString(convertPrimitiveToWrapper: Boolean): String =
    toString().removeSuffix(" (Kotlin reflection is not available)")
