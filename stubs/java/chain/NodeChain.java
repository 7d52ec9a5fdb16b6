package chain;

/**
 * Stand-in for a non-public internal of Compose UI: the head and tail of a layout node's modifier nodes.
 */
public abstract class NodeChain {
    public Object head;
    public Object tail;
}
