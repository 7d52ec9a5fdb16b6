package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a non-public internal of Compose UI: the block that draws a node coordinator's
 * contents on a canvas and layer (kind 4).
 */
public final class SectionBindCallback implements Function0 {
    public final Object node;
    public final Object canvas;
    public final Object layer;
    public final int kind;

    public SectionBindCallback(Object node, Object canvas, Object layer, int kind) {
        this.node = node;
        this.canvas = canvas;
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
