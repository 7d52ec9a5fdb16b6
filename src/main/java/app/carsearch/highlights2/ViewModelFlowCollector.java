package app.carsearch.highlights2;

import app.ui.actions.ScrollState;

import scope.CoroutineScope;

import function.BinaryFunction;
import function.UnaryFunction;

import core.ResultUtilsKt;
import core.Unit;

import suspending.SuspendLambda;

import coroutines.Continuation;

/**
 * Coroutine body that reports to the callback whether the scroll position is at the top, meaning
 * its value is 0.
 */
public final class ViewModelFlowCollector extends SuspendLambda implements BinaryFunction {
    public final Object $onResult;
    public final ScrollState $source;

    public ViewModelFlowCollector(UnaryFunction unaryFunction, ScrollState scrollState, Continuation continuation) {
        this.$onResult = unaryFunction;
        this.$source = scrollState;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run gets a fresh instance from create, then invokeSuspend runs it straight through
        // with no suspension point.
        ViewModelFlowCollector collector = (ViewModelFlowCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured callback and scroll state into the new instance, so each launch
        // works on the same objects.
        return new ViewModelFlowCollector((UnaryFunction) this.$onResult, this.$source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure result, before doing any work.
        ResultUtilsKt.throwOnFailure(obj);
        Boolean isAtTop = this.$source.state.getIntValue() == 0;
        ((UnaryFunction) this.$onResult).invoke(isAtTop);
        return Unit.INSTANCE;
    }
}
