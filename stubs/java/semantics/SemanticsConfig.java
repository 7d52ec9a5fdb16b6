package semantics;

/**
 * Stand-in for a non-public internal of Compose UI: a semantics configuration being collected.
 */
public final class SemanticsConfig {
    public boolean clearing;
    public boolean merging;
}
