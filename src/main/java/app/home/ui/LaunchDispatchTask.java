/*
 * A coroutine body that asks AppConfig to dispatch a refresh carrying an ActionContinuation built
 * from two MutableState objects. invoke makes a fresh copy through create and runs its body
 * straight away. Each run gets its own instance, while every copy shares the same two states.
 */
package app.home.ui;

import app.main.AppConfig;
import app.ui.actions.ActionContinuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class LaunchDispatchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState primary;
    public final MutableState secondary;

    public LaunchDispatchTask(MutableState primary, MutableState secondary, Continuation continuation) {
        super(2, continuation);
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast; create ignores it and copies just the two states and
        // the continuation.
        LaunchDispatchTask task = (LaunchDispatchTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        Continuation actionContinuation = new LaunchDispatchTask(primary, secondary, continuation);
        return actionContinuation;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the result holds a failure, so no refresh is dispatched then.
        ResultKt.throwOnFailure(result);
        app.main.AppConfig.dispatchRefresh(AppConfig.INSTANCE, new ActionContinuation(primary, 12, secondary));
        return Unit.INSTANCE;
    }
}
