package foundation;

/**
 * Stand-in for a non-public internal of Compose foundation: a drag-stopped event with its velocity.
 */
public final class PointerOffset {
    public final long velocity;

    public PointerOffset(long velocity) {
        this.velocity = velocity;
    }
}
