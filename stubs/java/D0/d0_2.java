package D0;

import androidx.compose.ui.graphics.Paint;

/**
 * Stand-in for a non-public internal of Compose UI (the node coordinator whose draw block the
 * merged SearchLambda holds): its layout node, the skipped-draw flag and the shared paint.
 */
public abstract class d0_2 {
    public static Paint e0;
    public Node L;
    public boolean c0_3;

    /** The coordinator's layout node: whether it is attached, and its owner. */
    public abstract static class Node {
        public Object owner;

        public abstract boolean F();
    }
}
