package repositories;

/**
 * Stand-in for a non-public internal of a library that a branch of the merged app.animation.TaskDispatcher reads: the repository over a local source (kind 13).
 */
public final class SourceRepository {
    public final sources.LocalSource source;
    
    public SourceRepository(sources.LocalSource source) {
        this.source = source;
    }
}
