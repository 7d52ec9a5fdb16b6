// Java-callable wrappers over the Compose calls of EntryPoints whose JVM names are mangled (they
// take Dp or Color value classes), and the layout node updater.
@file:JvmName("ComposeCalls")

package carsearch.highlights

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// N is the layout node (ComposeUiNode, which Kotlin outside Compose UI cannot name).
fun <N, T> set(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/**
 * size arrives as a plain float and becomes dp here; 24f gives a square of 24 dp on each side.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Padding with a defaults mask: bit 1 start, 2 top, 4 end, 8 bottom take 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp
    )

/**
 * Uses the other clickable defaults: enabled, with no click label or role.
 */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * A null content description marks the image as decorative for accessibility services.
 */
@Composable
fun image(painter: Painter, modifier: Modifier) = Image(painter, null, modifier)

/**
 * color is the raw packed bits of a Color; toULong keeps the bits, so a Color's value passed as a
 * long comes back as the same color. A null fontWeight leaves the style's weight in place.
 */
@Composable
fun text(text: String, modifier: Modifier, color: Long, fontWeight: FontWeight?, style: TextStyle) =
    Text(text, modifier, Color(color.toULong()), fontWeight = fontWeight, style = style)

/**
 * tint uses the same packed-bits form as the color of text.
 */
@Composable
fun icon(painter: Painter, contentDescription: String?, tint: Long) = Icon(painter, contentDescription, tint = Color(tint.toULong()))
