package values;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a stored value returned as is (kind 8).
 */
public interface StoredValue {
}
