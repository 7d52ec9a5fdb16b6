/*
 * Reports once whether a scrollable area is at its top. It reads the ScrollState offset and passes
 * true to the callback when the offset is 0, false otherwise. The body has no suspension point, so
 * invoke builds a new instance through create and runs it to completion within the same call.
 */
package app.carsearch.highlights2;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import function.UnaryFunction;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class ViewModelFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $onResult;
    public final ScrollState $source;

    public ViewModelFlowCollector(UnaryFunction unaryFunction, ScrollState scrollState, Continuation continuation) {
        super(2, continuation);
        this.$onResult = unaryFunction;
        this.$source = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelFlowCollector collector = (ViewModelFlowCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelFlowCollector((UnaryFunction) this.$onResult, this.$source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For example, an offset of 0 pixels gives true and an offset of 120 gives false.
        Boolean isAtTop = this.$source.getValue() == 0;
        ((UnaryFunction) this.$onResult).invoke(isAtTop);
        return Unit.INSTANCE;
    }
}
