/*
 * Zero-argument factory. Each call returns a new snapshot mutable state initialised to
 * PriceRowType.PRICE_INFORMATION with a structural equality policy, so writing an equal value is
 * not counted as a change.
 */
package app.card;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SnapshotStateKt;

public final class PriceInformationLambda extends Lambda implements Function0 {
    public static final PriceInformationLambda Instance = new PriceInformationLambda(0);

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(PriceRowType.PRICE_INFORMATION, SnapshotStateKt.structuralEqualityPolicy());
    }

    public PriceInformationLambda(int arity) {
        super(arity);
    }
}
