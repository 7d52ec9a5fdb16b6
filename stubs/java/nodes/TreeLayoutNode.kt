// Stand-in for non-public internals of Compose UI (a layout node with its owner, and looking up
// the owner of a modifier node); only the members the merged SwitchLambda touches.
package nodes

import draganddrop.DropTargetNode

class TreeLayoutNode(@JvmField val owner: Any?)

object NodeOwners {
    /** The owner the node is attached to; an unattached node has none. */
    @JvmStatic fun requireOwner(node: DropTargetNode?): Any =
        node?.owner ?: throw IllegalStateException("This node does not have an owner.")
}
