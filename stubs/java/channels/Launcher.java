package channels;

/**
 * Stand-in for a non-public internal of kotlinx.coroutines (a buffered channel): cancelling it with
 * a cause, and taking what is left.
 */
public abstract class Launcher {
    public abstract void cancelWith(Throwable cause, boolean dropBuffer);

    public abstract Object poll();
}
