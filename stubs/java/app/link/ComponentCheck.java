package app.link;

/**
 * Stand-in for a non-public internal of Play measurement that a branch of the merged app.link.ResultTask uses: the check that a worker was created (kind 1).
 */
public final class ComponentCheck {
    public static void requireCreated(Worker worker) {
        if (worker == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
