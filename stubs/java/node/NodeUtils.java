package node;

/**
 * Stand-in for a non-public internal of Compose UI: the next node queued in a delegate walk.
 */
public final class NodeUtils {
    public static modifier.ModifierNodeBase pop(vector.ObjectVector pending) {
        return pending == null || pending.items.isEmpty() ? null : (modifier.ModifierNodeBase) pending.items.remove(pending.items.size() - 1);
    }
}
