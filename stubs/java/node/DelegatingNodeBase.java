package node;

/**
 * Stand-in for a non-public internal of Compose UI: a node that delegates to a chain of nodes.
 */
public abstract class DelegatingNodeBase extends modifier.ModifierNodeBase {
    public modifier.ModifierNodeBase delegate;
}
