// Java-callable wrappers over the Compose calls of SearchComposeLambda whose JVM names are mangled
// (they take or return value classes such as Dp, Color or IntOffset).
@file:JvmName("ComposeCalls")

package search.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** The tab's width and left edge, in dp. */
fun tabWidth(tab: TabPosition): Float = tab.width.value

/**
 * As in tabWidth, .value turns the Dp into a plain float, so a tab starting at 24.dp gives 24f.
 */
fun tabLeft(tab: TabPosition): Float = tab.left.value

/** The spec the tab indicator moves and resizes with: 250 ms, fast out, slow in. */
fun indicatorSpec(): AnimationSpec<Dp> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

/**
 * Takes a plain float and animates toward that many dp, so 120f moves toward 120.dp with the given
 * spec, and Java reads the result's value through dpValue. The label only names the animation for
 * tooling.
 */
@Composable
fun animateDp(target: Float, spec: AnimationSpec<Dp>): State<Dp> = animateDpAsState(target.dp, spec, label = "TabIndicator")

/** The value in dp of a boxed Dp (a State<Dp>'s value as Java reads it). */
fun dpValue(dp: Any?): Float = (dp as Dp).value

/** Full width, content at the bottom start: where the indicator sits under the tab row. */
fun fillWidthBottomStart(modifier: Modifier): Modifier = modifier.fillMaxWidth().wrapContentSize(Alignment.BottomStart)

/** Offset read at placement time; the block gives the offset as a boxed IntOffset. */
fun offset(modifier: Modifier, block: Function1<Density, Any?>): Modifier = modifier.offset { block.invoke(this) as IntOffset }

/**
 * The float is read as dp, so width(m, 48f) equals m.width(48.dp).
 */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/**
 * As in width, the float is taken as dp.
 */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * color is the packed 64-bit form of a Compose Color and is read back bit for bit through toULong,
 * so Java can pass a Color's value as a long.
 */
@Composable
fun indicator(modifier: Modifier, color: Long) = TabRowDefaults.SecondaryIndicator(modifier, color = Color(color.toULong()))

/** The theme's button text style. */
@Composable
fun buttonStyle(): TextStyle = MaterialTheme.typography.labelLarge

/**
 * Plain Text call with only text and style; every other setting takes Text's defaults.
 */
@Composable
fun text(text: String, style: TextStyle) = Text(text, style = style)
