/*
 * A Kotlin no-argument function object whose invoke switches on kind; the type the target must
 * have depends on the kind.
 */
package observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import search2.HiddenToggleView;

/**
 * Runs after an observed value changed; the kind picks the target. Kind 25: a section of the
 * privacy manager was tapped, its entry's action runs.
 */
public final class ChangeCallback extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ChangeCallback(int kind, Object target) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 25:
                ((Function0) ((HiddenToggleView) this.target).hiddenState).invoke();
                return Unit.INSTANCE;
            default:
                // Any other kind fails, so kind 3 gives "No change action 3".
                throw new IllegalArgumentException("No change action " + this.kind);
        }
    }
}
