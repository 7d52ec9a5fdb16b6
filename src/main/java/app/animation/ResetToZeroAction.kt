/*
 * Suspends while animating the holder's animation back to 0 with the stored spec; an animation
 * that is not an AnimatedValue makes the cast throw.
 */
package app.animation

import holders.AnimationHolder
import kotlinx.coroutines.CoroutineScope
import motion.AnimatedValue
import motion.AnimationSpec

internal class ResetToZeroAction(
        private val holder: AnimationHolder,
        private val animationSpec: AnimationSpec<Float>,
) {
  suspend operator fun invoke(scope: CoroutineScope): Unit {
    AnimatedValue.animateTo(holder.animation as AnimatedValue, 0f, animationSpec)
  }
}
