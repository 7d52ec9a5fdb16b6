// Java-callable wrappers over the Compose calls of this package whose JVM names are mangled (they
// take value classes such as Dp, Color or TextAlign).
@file:JvmName("ComposeCalls")

package app.home.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// N is the layout node (ComposeUiNode, which Kotlin outside Compose UI cannot name).
fun <N, T> set(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/**
 * The size is read as dp and used for all four corners; for example 8f gives every corner a radius
 * of 8.dp.
 */
fun roundedCornerShape(size: Float): Shape = RoundedCornerShape(size.dp)

/**
 * Elevation is read as dp, and the shape gives the outline the shadow follows.
 */
fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier = modifier.shadow(elevation.dp, shape)

/**
 * The Long carries the packed Color bits; toULong keeps the same 64 bits, so a negative Long is
 * still a valid color. The fill is drawn only inside the shape.
 */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/**
 * Only onClick is forwarded, so every other clickable option keeps its default.
 */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * Width is in dp, and the color uses the same packed Long form as background.
 */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

/**
 * Width and height both get the same dp value.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/**
 * Sets height only; width is left to the content or to other modifiers.
 */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * Horizontal applies to start and end, vertical to top and bottom, all in dp.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/**
 * In this four-side form, start and end follow layout direction, so they swap sides in
 * right-to-left layouts.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Returns a new style: only color and fontWeight change, and every other field is copied from
 * style.
 */
fun copy(style: TextStyle, color: Long, fontWeight: FontWeight): TextStyle =
    style.copy(color = Color(color.toULong()), fontWeight = fontWeight)

/** textAlign as the decompiled code writes it out: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
@Composable
fun text(text: String, modifier: Modifier, textAlign: Int, style: TextStyle) =
    Text(text, modifier, textAlign = TextAlign.values()[textAlign - 1], style = style)
