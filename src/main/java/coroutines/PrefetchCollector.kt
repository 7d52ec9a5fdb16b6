/*
 * Acts as a one-argument callback that writes into a shared Ref. Type 0 collects each visited
 * node's prefetch state and makes traversal skip that node's subtree; other types store the
 * argument itself.
 */
package coroutines

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.b_2

class PrefetchCollector(private val holder: Ref.ObjectRef<Any?>, private val type: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (type) {
            // collects the prefetch state of each visited node without descending into it
            0 -> {
                val nodes = holder.element
                val node = p1 as TraversablePrefetchStateNode
                val state = node.prefetchState
                // The list is created at the first node, so the ref stays null when no node is
                // visited.
                holder.element = (nodes as MutableList<PrefetchState>?)?.apply { add(state) }
                    ?: mutableListOf(state)

                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            else -> {
                holder.element = p1 as b_2
                Unit
            }
        }
    }
}
