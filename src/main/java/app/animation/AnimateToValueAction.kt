/*
 * Suspends while animating the holder's animation toward the stored target with the stored spec;
 * the holder's animation must be an AnimatedValue or the cast throws.
 */
package app.animation

import holders.AnimationHolder
import kotlinx.coroutines.CoroutineScope
import motion.AnimatedValue
import motion.AnimationSpec

internal class AnimateToValueAction(
        private val holder: AnimationHolder,
        private val targetValue: Float,
        private val animationSpec: AnimationSpec<Float>,
) {
  suspend operator fun invoke(scope: CoroutineScope): Unit {
    AnimatedValue.animateTo(holder.animation as AnimatedValue, targetValue, animationSpec)
  }
}
