package node;

/**
 * Stand-in for a non-public internal of Compose UI: the last node of a modifier chain.
 */
public abstract class TailNode extends modifier.ModifierNodeBase {
}
