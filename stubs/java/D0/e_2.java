package D0;

/**
 * Stand-in for a non-public internal of Compose UI: the callback run when state read while drawing
 * a layer changes.
 */
public final class e_2 {
    public static Object e;
}
