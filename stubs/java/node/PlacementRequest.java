package node;

/**
 * Stand-in for a non-public internal of Compose UI: a pending placement: position, z index and layer block.
 */
public abstract class PlacementRequest {
    public function.UnaryFunction layerBlock;
    public long position;
    public float zIndex;
}
