package snapshots;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: the error for a part left after writing (kind 24).
 */
public final class Failures {
    public static IllegalStateException unexpectedEntry(java.util.Iterator iterator) {
        return new IllegalStateException("Unexpected entry: " + iterator.next());
    }
}
