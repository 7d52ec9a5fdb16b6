package node;

/**
 * Stand-in for a non-public internal of Compose UI: the owner a layout node is attached to.
 */
public final class Owners {
    public static Object require(TreeNode node) {
        // Gives back the node itself, where Compose's requireOwner gives the attached Owner.
        return node;
    }
}
