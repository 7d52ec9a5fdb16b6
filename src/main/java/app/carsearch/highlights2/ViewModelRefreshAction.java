/*
 * Starts a highlights load on the view model with every parameter at its default. invoke builds a
 * new instance through create, bound to the given continuation, and runs its body at once. The
 * body never suspends, so invoke can return Unit directly.
 */
package app.carsearch.highlights2;

import kotlinx.coroutines.CoroutineScope;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class ViewModelRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CarSearchHighlightsViewModel $viewModel;

    public ViewModelRefreshAction(CarSearchHighlightsViewModel carSearchHighlightsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = carSearchHighlightsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelRefreshAction action = (ViewModelRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelRefreshAction(this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before any load starts.
        ResultKt.throwOnFailure(obj);
        // 3 is the defaults mask for loadHighlights, so its parameters use their defaults and the passed
        // null is ignored.
        CarSearchHighlightsViewModel.loadHighlights$default(this.$viewModel, null, 3);
        return Unit.INSTANCE;
    }
}
