package foundation;

/**
 * Stand-in for a non-public internal of Compose foundation: a pending size delta.
 */
public abstract class AdSizeState {
    public float pending;
}
