/*
 * Suspend lambda of arity two whose body passes Boolean.TRUE to the stored one-argument callback
 * and completes with Unit. invoke first builds a fresh copy through create, bound to the given
 * continuation, and then runs invokeSuspend on that copy at once. The scope argument is only cast
 * to CoroutineScope; the body does not use it.
 */
package app.card;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Invokes the callback with true.
public final class CallbackTrueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object callback;

    public CallbackTrueLambda(Function1 unaryFunction, Continuation continuation) {
        super(2, continuation);
        this.callback = unaryFunction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallbackTrueLambda((Function1) this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the callback runs, so the callback is never
        // called with true after a failure.
        ResultKt.throwOnFailure(result);
        ((Function1) this.callback).invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallbackTrueLambda)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }
}
