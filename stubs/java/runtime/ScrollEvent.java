package runtime;

/**
 * Stand-in for a non-public internal of Compose runtime: a composition a recompose scope ends its
 * observation in.
 */
public interface ScrollEvent {
}
