package app.link;

/**
 * Stand-in for a non-public internal of Play measurement that a branch of the merged app.link.ResultTask uses: the worker's host (kind 1).
 */
public abstract class MeasurementHost {
}
