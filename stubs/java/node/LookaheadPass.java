package node;

/**
 * Stand-in for a non-public internal of Compose UI: a lookahead pass and its placing scope.
 */
public abstract class LookaheadPass {
    public layout.PlacingScope placingScope;
}
