package node;

/**
 * Stand-in for a non-public internal of Compose UI (a node coordinator): lookahead pass, modifier node and packed size.
 */
public abstract class Coordinator extends layout.PlaceableItem {
    public LookaheadPass lookahead;
    public long size;
    
    public abstract modifier.ModifierNodeBase modifierNode();
}
