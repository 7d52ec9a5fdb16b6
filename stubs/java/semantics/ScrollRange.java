package semantics;

/**
 * Stand-in for a non-public internal of Compose UI: a scroll axis range whose value is read through a function.
 */
public abstract class ScrollRange {
    public Object value;
}
