// Stand-in for Compose UI's drop-target bounds test as R8 named it: whether a packed position
// (x's raw bits high, y's low) lies in the node's bounds.
package util

import androidx.compose.ui.geometry.Offset
import draganddrop.DropTargetNode

object DropBounds {
    @JvmStatic fun contains(node: DropTargetNode, packedPosition: Long): Boolean =
        node.bounds.contains(Offset(Float.fromBits((packedPosition shr 32).toInt()), Float.fromBits(packedPosition.toInt())))
}
