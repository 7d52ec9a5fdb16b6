package node;

/**
 * Stand-in for a non-public internal of Compose UI: a node that writes semantics.
 */
public interface SemanticsSource {
    boolean clearsDescendants();
    boolean mergesDescendants();
    void applyTo(semantics.SemanticsConfig config);
}
