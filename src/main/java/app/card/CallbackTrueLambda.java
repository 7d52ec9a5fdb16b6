package app.card;

import continuation.ContinuationRef;

import core.ResultUtilsKt;
import core.Unit;

import coroutine.SuspendBlock;

import coroutines.CoroutineScope;

import function.BinaryFunction;
import function.UnaryFunction;

// Invokes the callback with true.
public final class CallbackTrueLambda extends SuspendBlock implements BinaryFunction {
    public final Object callback;

    public CallbackTrueLambda(UnaryFunction unaryFunction, ContinuationRef continuation) {
        super(2, continuation);
        this.callback = unaryFunction;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef continuation) {
        return new CallbackTrueLambda((UnaryFunction) this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the continuation resumed with a failure, so the callback never runs in that
        // case.
        ResultUtilsKt.throwOnFailure(result);
        ((UnaryFunction) this.callback).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance bound to the given continuation and runs it
        // immediately.
        return ((CallbackTrueLambda)this.create(((CoroutineScope)scope), ((ContinuationRef)continuation))).invokeSuspend(Unit.INSTANCE);
    }
}
