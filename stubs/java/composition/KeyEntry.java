package composition;

/**
 * Stand-in for a non-public internal of the Compose runtime that a branch of the merged app.animation.TaskDispatcher reads: one pending group key (kind 4).
 */
public abstract class KeyEntry {
    public Object key;
    public Object objectKey;
}
