package platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for a non-public internal of Compose UI: the content a wrapped composition sets, around
 * the caller's content.
 */
public final class ViewCompositionContent implements Function2 {
    public final Object owner;
    public final Object content;
    public final int kind;

    public ViewCompositionContent(Object owner, Object content, int kind) {
        this.owner = owner;
        this.content = content;
        this.kind = kind;
    }

    /**
     * Runs the content bare here, while Compose UI wraps it in Android composition locals.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) content).invoke(composer, changed);
    }
}
