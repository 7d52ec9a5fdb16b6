package app.ui.embedding;

/**
 * Stand-in for a non-public internal of Compose UI: a semantics node with its adjusted bounds.
 */
public abstract class SemanticsEntry {
    public semantics.SemanticsElement element;
}
