package composition;

/**
 * Stand-in for a non-public internal of the Compose runtime that a branch of the merged app.animation.TaskDispatcher reads: the pending keys grouped by key (kind 4).
 */
public final class GroupedEntries {
    public final hashing.OpenHashMap map;
    
    public GroupedEntries(hashing.OpenHashMap map) {
        this.map = map;
    }
}
