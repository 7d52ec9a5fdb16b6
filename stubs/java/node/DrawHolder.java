package node;

/**
 * Stand-in for a non-public internal of Compose UI: a node updated with a new packed offset.
 */
public interface DrawHolder {
    void update(Object offset);
}
