@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stand-in for the single spring Compose's VectorizedSpringSpec uses for every component when it has
// no visibility threshold (an anonymous Animations there).
package spring

import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatSpringSpec

class SingleSpring(dampingRatio: Float, stiffness: Float) : Animations {
    private val anim = FloatSpringSpec(dampingRatio, stiffness)

    override fun get(index: Int): FloatSpringSpec = anim
}
