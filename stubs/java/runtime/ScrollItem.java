package runtime;

/**
 * Stand-in for a non-public internal of Compose runtime: a derived state.
 */
public interface ScrollItem {
}
