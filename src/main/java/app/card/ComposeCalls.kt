// Java-callable wrapper over the divider this package draws, whose JVM name is mangled (it takes Dp
// and Color).
@file:JvmName("ComposeCalls")

package app.card

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * thickness is taken as dp, and color must be the packed bits of a Compose Color, not an Android
 * ARGB int; toULong keeps those bits unchanged.
 */
@Composable
fun divider(thickness: Float, color: Long) = HorizontalDivider(thickness = thickness.dp, color = Color(color.toULong()))
