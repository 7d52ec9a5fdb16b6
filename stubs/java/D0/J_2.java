package D0;

/**
 * Stand-in for a non-public internal of Compose UI: the owner a layout node is attached to.
 */
public final class J_2 {
    public static Object a(d0_2.Node node) {
        return node.owner;
    }
}
