// Java-callable wrappers over the Compose calls of UiHelpers whose JVM names are mangled (they take
// value classes such as Dp or Color).
@file:JvmName("ComposeCalls")

package app.ui.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// N is the layout node (ComposeUiNode, which Kotlin outside Compose UI cannot name).
fun <N, T> set(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/**
 * color carries Color's packed 64-bit value as a Java long. toULong keeps the bit pattern, so
 * longs with the top bit set (negative in Java) pass through unchanged.
 */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** Padding with a defaults mask: bit 1 start, 2 top, 4 end, 8 bottom take 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
        if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp
    )

/**
 * width is a dp value, so 16f requests a width of 16 dp. The padding above takes a mask where each
 * set bit zeroes one side: for example, 5 (bits 1 and 4) zeroes start and end and keeps top and
 * bottom.
 */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/**
 * height is a dp value, converted the same way as width.
 */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * size is one dp radius applied to all four corners.
 */
fun roundedCornerShape(size: Float): Shape = RoundedCornerShape(size.dp)

/** Rounded top corners only. */
fun roundedTopShape(topStart: Float, topEnd: Float): Shape = RoundedCornerShape(topStart.dp, topEnd.dp, 0.dp, 0.dp)

/**
 * Only color and fontWeight override style; a null fontWeight leaves the weight from style in
 * force.
 */
@Composable
fun text(text: String, color: Long, fontWeight: FontWeight?, style: TextStyle) =
    Text(text, color = Color(color.toULong()), fontWeight = fontWeight, style = style)

/**
 * The container and content colours are unpacked as in background. indicator, divider and tabs go
 * to TabRow in its own parameter order.
 */
@Composable
fun tabRow(
    selectedTabIndex: Int, modifier: Modifier, containerColor: Long, contentColor: Long,
    indicator: @Composable (List<TabPosition>) -> Unit, divider: @Composable () -> Unit, tabs: @Composable () -> Unit
) = TabRow(selectedTabIndex, modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), indicator, divider, tabs)
