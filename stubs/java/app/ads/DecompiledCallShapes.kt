// The call shapes that the decompiled SwitchLambda uses on public Compose and AndroidX API (setters
// and getters called as functions, packed values, members R8 inlined), each on the real member it
// stands for; private members of a served library through reflection.
package app.ads

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

fun Density.roundToPixels(dp: Dp): Int = dp.roundToPx()

fun PaddingValues.leftPadding(layoutDirection: LayoutDirection): Dp = calculateLeftPadding(layoutDirection)
fun PaddingValues.topPadding(): Dp = calculateTopPadding()

fun GraphicsLayerScope.setScaleX(value: Float) {
    scaleX = value
}
fun GraphicsLayerScope.setScaleY(value: Float) {
    scaleY = value
}
fun GraphicsLayerScope.setAlpha(value: Float) {
    alpha = value
}
/** The pivot fractions packed as TransformOrigin packs them: x's raw bits high, y's low. */
fun GraphicsLayerScope.setTransformOrigin(packed: Long) {
    transformOrigin = TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}

fun DrawScope.drawContext(): DrawContext = drawContext
fun DrawContext.canvas(): Canvas = canvas

/** FragmentNavigator's pending operations (fragment tag, pop) not yet executed. */
val FragmentNavigator.pendingOps: List<*>
    get() = FragmentNavigator::class.java.getDeclaredField("pendingOps").apply { isAccessible = true }.get(this) as List<*>

/** FragmentNavigator's factory of the observer that follows a destination fragment's view. */
@Suppress("UNCHECKED_CAST")
val FragmentNavigator.observerFactory: (NavBackStackEntry?) -> Any?
    get() = FragmentNavigator::class.java.getDeclaredField("fragmentViewObserver").apply { isAccessible = true }.get(this) as (NavBackStackEntry?) -> Any?

val Fragment.fragmentTag: String? get() = tag

fun Fragment.viewLifecycle(): ViewLifecycle = ViewLifecycle(this)

/** A fragment's view lifecycle owner, made to exist first. */
class ViewLifecycle(private val fragment: Fragment) {
    fun ensureInitialized() {
        fragment.viewLifecycleOwner
    }

    val registry: LifecycleRegistry get() = fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry
}

/** PlacementScope's placements of a child, which are member extensions of the scope. */
fun Placeable.PlacementScope.placeRelative(placeable: Placeable, x: Int, y: Int) = placeable.placeRelative(x, y)
fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)
fun Placeable.PlacementScope.placeRelativeWithLayer(placeable: Placeable, x: Int, y: Int) = placeable.placeRelativeWithLayer(x, y)
fun Placeable.PlacementScope.placeWithLayer(placeable: Placeable, x: Int, y: Int) = placeable.placeWithLayer(x, y)
