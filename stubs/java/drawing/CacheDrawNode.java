package drawing;

/**
 * Stand-in for a non-public internal of Compose UI (the cache-draw modifier node): its cache-building block.
 */
public abstract class CacheDrawNode {
    public kotlin.jvm.functions.Function1 onBuildCache;
}
