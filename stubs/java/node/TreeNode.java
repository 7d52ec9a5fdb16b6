package node;

/**
 * Stand-in for a non-public internal of Compose UI (a layout node): its chain of modifier nodes.
 */
public abstract class TreeNode {
    public chain.NodeChain nodeChain;
}
