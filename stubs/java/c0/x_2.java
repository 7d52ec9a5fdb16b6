package c0;

/**
 * Stand-in for a non-public internal of Compose runtime: a state object, and whether it was read
 * in the given reader kind.
 */
public abstract class x_2 {
    public abstract boolean c(int reader);
}
