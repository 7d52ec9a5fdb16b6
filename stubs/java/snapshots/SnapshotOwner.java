package snapshots;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a content and version pair (the default kind).
 */
public abstract class SnapshotOwner {
    public Object content;
    public Object version;
}
