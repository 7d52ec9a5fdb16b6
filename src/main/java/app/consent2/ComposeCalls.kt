// Compose calls whose JVM names are mangled, for the Java files of this package.
@file:JvmName("ComposeCalls")

package app.consent2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * dp is scaled by the density and rounded to whole pixels; for example, 10 at density 2.75 gives
 * 27.5, which rounds to 28.
 */
fun roundToPixels(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

fun intOffset(x: Int, y: Int): Any = IntOffset(x, y)
