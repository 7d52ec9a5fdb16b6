package sources;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: a local data source (kind 13).
 */
public abstract class LocalSource {
}
