package app.ui.embedding;

/**
 * Stand-in for a non-public internal of Compose UI: a scrolled semantics node, its ranges and the last values read.
 */
public abstract class ScrollObservation {
    public semantics.ScrollRange horizontal;
    public semantics.ScrollRange vertical;
    public Float lastHorizontal;
    public Float lastVertical;
    public int nodeId;
}
