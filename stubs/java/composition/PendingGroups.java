package composition;

/**
 * Stand-in for a non-public internal of the Compose runtime that a branch of the merged app.animation.TaskDispatcher reads: the pending group keys of a composition (kind 4).
 */
public abstract class PendingGroups {
    public java.util.List entries;
}
