// Stand-ins for non-public internals of AndroidX fragment (a running view transition, its owner
// and the target told when it ends); only the members the merged ActionTask touches.
package transitions

fun interface TransitionTarget {
    fun onEnd(transition: Transition)
}

class TransitionOwner(@JvmField val target: Any?)

class Transition(@JvmField val owner: TransitionOwner)
