/*
 * A set of shared one-argument functions exposed as five constants, each fixed to a kind. The
 * first three ignore their input and return Unit, TRUE or FALSE. The fourth tests a layout node's
 * semantics, and the last delegates to CriteriaCallback.apply.
 */
package app.ui.embedding;

import android.content.res.Configuration;

import core.Unit;
import function.UnaryFunction;

public final class IndexedFunction extends support.LambdaBase implements UnaryFunction {
    public static final IndexedFunction ON_CONFIGURATION = new IndexedFunction(1, 0);
    public static final IndexedFunction ALWAYS_TRUE = new IndexedFunction(1, 1);
    public static final IndexedFunction ALWAYS_FALSE = new IndexedFunction(1, 2);
    public static final IndexedFunction HAS_CUSTOM_LAYOUT = new IndexedFunction(1, 3);
    public static final IndexedFunction DEFAULT_HANDLER = new IndexedFunction(1, 4);

    /**
     * The constants use kinds 0 to 4; any value from 4 upward or below 0 reaches the default
     * branch.
     */
    public final int kind;

    public IndexedFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        boolean hasKey;
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) input;
                return Unit.INSTANCE;
            case 1:
                focus.FocusState focusState = (focus.FocusState) input;
                return Boolean.TRUE;
            case 2:
                events.InputEvent inputEvent = (events.InputEvent) input;
                return Boolean.FALSE;
            case 3:
                nodes.LayoutNode layoutNode = (nodes.LayoutNode) input;
                semantics.SemanticsConfig config = layoutNode.getSemanticsConfig();
                // Only a node whose semantics config exists and merges descendants is checked for
                // the tracked key; a missing or non-merging config yields FALSE.
                if (config != null && config.mergeDescendants) {
                    semantics.SemanticsKey key = semantics.SemanticsProperties.TRACKED_KEY;
                    hasKey = config.props.containsKey(key);
                } else {
                    hasKey = false;
                }

                return hasKey ? Boolean.TRUE : Boolean.FALSE;
            default:
                return CriteriaCallback.apply(input);
        }
    }
}
