package snapshots;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a snapshot of a content at a version (the default kind).
 */
public final class Snapshot {
    public final Object content;
    public final Object version;
    
    public Snapshot(Object content, Object version) {
        this.content = content;
        this.version = version;
    }
}
