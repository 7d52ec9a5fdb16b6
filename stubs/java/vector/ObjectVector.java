package vector;

/**
 * Stand-in for a non-public internal of Compose UI: a growable vector of nodes.
 */
public final class ObjectVector {
    public final java.util.ArrayList items = new java.util.ArrayList();
    
    public ObjectVector(Object[] initial) {
    }
    
    public void add(Object item) {
        items.add(item);
    }
}
