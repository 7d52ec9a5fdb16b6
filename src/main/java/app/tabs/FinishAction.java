/*
 * Kotlin Function0 that finishes the given AdvertActivity when invoked and returns Unit; both kind
 * values lead to the same finish call.
 */
package app.tabs;

import com.jaldero.activity.AdvertActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Function0 {

    public final AdvertActivity activity;
    public final int kind;

    public FinishAction (AdvertActivity activity, int kind) {
        // Arity 0 for the Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
