package B;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a non-public internal of Compose foundation: the task that scrolls the node by the
 * semantics action's deltas.
 */
public final class i0_2 implements Function2 {
    public final k0_2 node;
    public final float deltaX;
    public final float deltaY;

    public i0_2(k0_2 node, float deltaX, float deltaY, Continuation continuation) {
        this.node = node;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Scrolls nothing, where the Compose task scrolls by these deltas.
        return Unit.INSTANCE;
    }
}
