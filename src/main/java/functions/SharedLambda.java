/*
 * invoke casts target to ComponentActivity and returns its default view model creation extras,
 * read anew on every call.
 */
package functions;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 21: the creation extras of the activity held as target (the extras producer of its view
 * model lazy; first, the caller's own producer, is null then).
 */
public final class SharedLambda extends Lambda implements Function0 {
    public final Object first;
    public final int kind;
    public final Object target;

    public SharedLambda(Object first, int kind, Object target) {
        super(0);
        this.first = first;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // A target that is not a ComponentActivity throws ClassCastException here.
        return ((ComponentActivity) this.target).getDefaultViewModelCreationExtras();
    }
}
