// Stand-in for a non-public internal of Compose UI (the vector focus search collects target
// nodes into); only the members this merged class touches.
package collect

import focus.TargetNode

class TargetCollector {
    @JvmField val targets = ArrayList<TargetNode>()

    fun add(target: TargetNode): Boolean = targets.add(target)
}
