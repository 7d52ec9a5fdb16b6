// Java-callable wrappers over the Compose calls of this package whose JVM names are mangled (they
// take Dp, Color or TextAlign value classes), and the layout node updater.
@file:JvmName("ComposeCalls")

package app.carsearch.highlights2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// N is the layout node (ComposeUiNode, which Kotlin outside Compose UI cannot name).
fun <N, T> set(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/** A spacer [height] dp tall. */
@Composable
fun spacer(height: Float) = Spacer(Modifier.height(height.dp))

/**
 * all is read as dp and applied to every side. padding rejects negative values, so a negative all
 * throws IllegalArgumentException.
 */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * horizontal goes to start and end and vertical to top and bottom, both in dp.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/**
 * The rounded shape only shapes the drawn background; the content is not clipped, so children can
 * still draw past the corners. color is packed Color bits.
 */
fun background(modifier: Modifier, color: Long, cornerRadius: Float): Modifier =
    modifier.background(Color(color.toULong()), RoundedCornerShape(cornerRadius.dp))

/** The loading text: full width, 16 from the top, centred, in the theme's title style (M2's h6). */
@Composable
fun loadingText(text: String) =
    Text(text, Modifier.fillMaxWidth().padding(top = 16.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)

/**
 * color is packed Color bits and overrides any colour in style, while the rest of style still
 * applies.
 */
@Composable
fun text(text: String, color: Long, style: TextStyle) = Text(text, color = Color(color.toULong()), style = style)

/** An icon in the content colour, no description. */
@Composable
fun icon(imageVector: ImageVector) = Icon(imageVector, null)

/**
 * onClick runs on every tap. The clickable is always enabled and uses the default indication with
 * no custom interaction source.
 */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** A menu item whose text slot lays [content] out in a row (M2's DropdownMenuItem content). */
@Composable
fun dropdownMenuItem(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    DropdownMenuItem(text = { Row(content = content) }, onClick = onClick)

/**
 * The menu shows only while expanded is true. An outside tap or a back press calls
 * onDismissRequest, which must set expanded to false for the menu to close.
 */
@Composable
fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    DropdownMenu(expanded, onDismissRequest, modifier, content = content)
