package node;

/**
 * Stand-in for a non-public internal of Compose UI: the scope a lookahead listener receives.
 */
public final class LookaheadCallback {
    public final LookaheadPass pass;
    
    public LookaheadCallback(LookaheadPass pass) {
        this.pass = pass;
    }
}
