/*
 * Suspend lambda of arity two whose body sets the captured MutableValue to Boolean.TRUE and
 * completes with Unit. create copies it with the same state object for a new continuation. invoke
 * builds that copy and runs invokeSuspend on it immediately.
 */
package app.card;

import continuation.ContinuationRef;

import core.ResultUtilsKt;
import core.Unit;

import coroutine.SuspendBlock;

import coroutines.CoroutineScope;

import function.BinaryFunction;

import runtime.MutableValue;

public final class SetStateTrueLambda extends SuspendBlock implements BinaryFunction {
    public final MutableValue state;

    public SetStateTrueLambda(MutableValue state, ContinuationRef continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef continuation) {
        return new SetStateTrueLambda(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the state is never set after a failure.
        ResultUtilsKt.throwOnFailure(result);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetStateTrueLambda)this.create(((CoroutineScope)scope), ((ContinuationRef)continuation))).invokeSuspend(Unit.INSTANCE);
    }
}
