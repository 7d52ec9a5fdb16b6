package concurrency;

/**
 * Stand-in for a non-public internal of kotlinx.coroutines (a producer coroutine): its channel.
 */
public abstract class CoroutineContextHolder {
    public Object channel;
}
