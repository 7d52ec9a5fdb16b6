/*
 * Passes layout coordinates to the linkTarget listener, then recursively to each ancestor of this
 * type that findSameTypeAncestor returns.
 */
package app.ui.actions;

public final class ChildLinkNode extends modifier.ModifierNodeBase implements node.TraversableNode {

   public static final TraversalKey linkKey = new TraversalKey(6);

   public BoundsListener linkTarget;

   @Override
   public final Object traverseKey() {
      return linkKey;
   }

   public final void propagateMeasure(layout.Coordinates coordinates) {
      this.linkTarget.invoke(coordinates);
      // Recursion stops once no ancestor of this type is found; linkTarget must be set before the
      // first call.
      ChildLinkNode parent = (ChildLinkNode)node.NodeUtils.findSameTypeAncestor(this);
      if(parent != null) {
         parent.propagateMeasure(coordinates);
      }

   }
}
