// Stand-in for a non-public internal of Compose animation (an animated value's state); only the
// member the merged SwitchLambda reads.
package animation

import androidx.compose.runtime.State

class AnimatedValueState(@JvmField val valueState: State<Any?>)
