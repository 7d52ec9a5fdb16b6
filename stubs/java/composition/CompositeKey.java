package composition;

/**
 * Stand-in for a non-public internal of the Compose runtime that a branch of the merged app.animation.TaskDispatcher reads: a group key joined with its object key (kind 4).
 */
public final class CompositeKey {
    public final Object key;
    public final Object objectKey;
    
    public CompositeKey(Object key, Object objectKey) {
        this.key = key;
        this.objectKey = objectKey;
    }
    
    @Override
    public boolean equals(Object other) {
        return other instanceof CompositeKey && java.util.Objects.equals(key, ((CompositeKey) other).key) && java.util.Objects.equals(objectKey, ((CompositeKey) other).objectKey);
    }
    
    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, objectKey);
    }
}
