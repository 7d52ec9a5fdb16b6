@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stand-in for the per-component spring animations Compose's VectorizedSpringSpec makes (an anonymous
// Animations there): one FloatSpringSpec per vector component.
package springs

import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatSpringSpec

class LocationInfo : Animations {
    /**
     * Starts empty here, so get throws, while Compose builds one spec per component.
     */
    var curves: List<FloatSpringSpec> = emptyList()

    override fun get(index: Int): FloatSpringSpec = curves[index]
}
