package semantics;

/**
 * Stand-in for a non-public internal of Compose UI: a semantics node and its layout node.
 */
public abstract class SemanticsElement {
    public node.TreeNode treeNode;
}
