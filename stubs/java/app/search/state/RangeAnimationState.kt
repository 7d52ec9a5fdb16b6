// Stand-ins for non-public internals of Compose animation (the state of one infinitely repeated
// animation: its range, the animation between them and its flags); only the members the built
// code touches.
package app.search.state

import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimationFlags {
    @JvmField val running: MutableState<Boolean> = mutableStateOf(false)
}

class RangeAnimationState(
    @JvmField var initialValue: Number,
    @JvmField var targetValue: Number,
    @JvmField val converter: TwoWayConverter<Number, *>,
) {
    @JvmField var animation: TargetBasedAnimation<*, *>? = null
    @JvmField val flags = AnimationFlags()
    @JvmField var finished = false
    @JvmField var pending = false
}
