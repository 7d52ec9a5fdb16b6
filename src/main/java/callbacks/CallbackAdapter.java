/*
 * Passes a success flag, boxed as a Boolean, to the Function1 kept in target and drops its return
 * value.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Observer of a request's outcome, by kind; kind 20 hands the success flag of the account deletion
 * to the screen's result callback (which shows the outcome on the UI thread itself).
 */
public final class CallbackAdapter {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a Function1, or the cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public void onResult(boolean success) {
        ((Function1<Object, Object>) this.target).invoke(success);
    }
}
