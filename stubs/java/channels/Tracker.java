package channels;

/**
 * Stand-in for a non-public internal of kotlinx.coroutines: the token a closed channel's poll
 * returns.
 */
public final class Tracker {
}
