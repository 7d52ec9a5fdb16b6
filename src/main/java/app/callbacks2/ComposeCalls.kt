/*
 * Lets Java code set Compose graphics-layer values through primitives: colours as packed Long
 * bits, a transform origin as two float bit patterns in one Long, and a compositing strategy as an
 * int code.
 */
package app.callbacks2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace

// Calls of SwitchLambda whose JVM names Kotlin mangles (value-class parameters and results), so
// Java cannot make them itself.

fun setTransformOrigin(scope: GraphicsLayerScope, packed: Long) {
    // The high 32 bits are pivotX and the low 32 bits pivotY, each as raw float bits; for example,
    // 0x3F0000003F000000 gives 0.5 and 0.5, the centre.
    scope.transformOrigin = TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}

fun setAmbientShadowColor(scope: GraphicsLayerScope, color: Long) {
    scope.ambientShadowColor = Color(color.toULong())
}

fun setSpotShadowColor(scope: GraphicsLayerScope, color: Long) {
    scope.spotShadowColor = Color(color.toULong())
}

fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
    // Any code other than 1 or 2, including 0 and negative codes, gives Auto.
    scope.compositingStrategy = when (strategy) {
        1 -> CompositingStrategy.Offscreen
        2 -> CompositingStrategy.ModulateAlpha
        else -> CompositingStrategy.Auto
    }
}

fun convertColor(color: Long, colorSpace: ColorSpace): Any = Color(color.toULong()).convert(colorSpace)

fun resultValueOrNull(result: Any?): Any? = (result as Result<*>).getOrNull()

fun resultExceptionOrNull(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
