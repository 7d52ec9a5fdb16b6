/*
 * Records the latest coordinates given to onPositioned. While isActive, it forwards them to the
 * ChildLinkNode found by linkKey, which then passes them up its own chain. When the coordinates'
 * modifier node is detached, it sends null instead. findParentLink does the lookup only while this
 * node is attached.
 */
package app.ui.actions;

public final class NodeLinkNode extends modifier.ModifierNodeBase implements node.TraversableNode, node.PositionAwareNode {

   public static final TraversalKey parentKey = new TraversalKey(5);

   public node.Coordinator currentNode;

   public boolean isActive;

   @Override
   public final void onPositioned(node.Coordinator coordinates) {
      this.currentNode = coordinates;
      if(!this.isActive) {
         return;
      }

      if(coordinates.modifierNode().isAttached) {
         node.Coordinator current = this.currentNode;
         if(current != null && current.modifierNode().isAttached) {
            ChildLinkNode parentLink = findParentLink();
            if(parentLink != null) {
               parentLink.propagateMeasure(this.currentNode);
            }
         }
      } else {
         // Detached coordinates cause each listener in the link chain to receive null.
         ChildLinkNode parentLink = findParentLink();
         if(parentLink != null) {
            parentLink.propagateMeasure((layout.Coordinates)null);
         }
      }

   }

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }

   @Override
   public final Object traverseKey() {
      return parentKey;
   }

   public final ChildLinkNode findParentLink() {
      ChildLinkNode link;
      // An unattached node returns null without searching, and an ancestor that is not a
      // ChildLinkNode also yields null.
      if(this.isAttached) {
         Object ancestor = node.NodeUtils.findAncestor(this, ChildLinkNode.linkKey);
         if(ancestor instanceof ChildLinkNode) {
            link = (ChildLinkNode)ancestor;
         } else {
            link = null;
         }
      } else {
         link = null;
      }

      return link;
   }
}
