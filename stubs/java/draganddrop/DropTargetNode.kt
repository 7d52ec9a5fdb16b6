// Stand-in for a non-public internal of Compose UI (the node of a drop target, with its bounds and
// the owner it is attached to); only the members the built code touches.
package draganddrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.TraversableNode

class DropTargetNode(@JvmField var owner: Any?, @JvmField var bounds: Rect) : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = DropTargetNode::class
}
