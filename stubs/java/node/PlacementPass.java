package node;

/**
 * Stand-in for a non-public internal of Compose UI (a measure pass): the coordinator it places and its layout node.
 */
public abstract class PlacementPass {
    public TreeNode treeNode;
    
    public abstract Coordinator coordinator();
}
