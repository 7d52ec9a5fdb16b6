// Java-callable wrappers over Compose functions whose JVM names are mangled (they take or return
// value classes such as Dp, Color or TextAlign), one for each such function that TextFormatter calls.
@file:JvmName("ComposeCalls")

package app.fendato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each Float is taken as dp: padding(m, 8f, 4f, 8f, 4f) gives 8.dp at start and end and 4.dp at
 * top and bottom.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * horizontal applies to both start and end, and vertical to both top and bottom.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/**
 * Shifts the content by x and y in dp without changing its measured size.
 */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/**
 * Sets an exact height in dp.
 */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

/**
 * This is the gap placed between adjacent children, not around them.
 */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * A fixed corner size in dp that does not depend on the shape's size.
 */
fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

/**
 * The result is nullable so that Java receives a boxed Dp object instead of a bare float.
 */
@JvmName("dp")
fun dp(value: Float): Dp? = value.dp

/**
 * Both values must be non-null, because !! throws NullPointerException; the result is negative,
 * zero or positive as first is smaller than, equal to or larger than second.
 */
@JvmName("compareTo")
fun compareTo(first: Dp?, second: Dp?): Int = first!!.compareTo(second!!)

// The TextAlign whose value the decompiled code writes out: 1 Left, 2 Right, 3 Center, 4 Justify,
// 5 Start, 6 End.
@JvmName("textAlign")
fun textAlign(value: Int): TextAlign? = TextAlign.values()[value - 1]

/**
 * Only the weight changes; every other field of the style is kept.
 */
fun copy(style: TextStyle, fontWeight: FontWeight): TextStyle = style.copy(fontWeight = fontWeight)

/**
 * color holds the Color's packed ULong bits, reinterpreted from Long without change; it is not an
 * ARGB int.
 */
fun copy(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

/**
 * Both color and weight are replaced in one copy; the Long is read the same way as in the
 * single-color copy.
 */
fun copy(style: TextStyle, color: Long, fontWeight: FontWeight): TextStyle =
    style.copy(color = Color(color.toULong()), fontWeight = fontWeight)

// N is the layout node (ComposeUiNode, which Kotlin outside Compose UI cannot name).
fun <N, T> set(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/**
 * Fills the whole draw area, starting at the top-left Offset.Zero and spanning scope.size.
 */
fun drawRect(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()), Offset.Zero, scope.size)

/**
 * Only the container colour is set; the other colours keep the ButtonDefaults values.
 */
@Composable
fun buttonColors(containerColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

/**
 * textAlign is passed through as given, null included.
 */
@Composable
@JvmName("text")
fun text(text: String, modifier: Modifier, textAlign: TextAlign?, style: TextStyle) =
    Text(text, modifier, textAlign = textAlign, style = style)

/**
 * color is the same packed Long as in copy, and Text's color parameter is given alongside the
 * style.
 */
@Composable
fun text(text: String, modifier: Modifier, color: Long, style: TextStyle) =
    Text(text, modifier, color = Color(color.toULong()), style = style)
