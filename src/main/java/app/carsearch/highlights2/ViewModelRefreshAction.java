package app.carsearch.highlights2;

import scope.CoroutineScope;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

import core.ResultUtilsKt;
import core.Unit;

import suspending.SuspendLambda;

import coroutines.Continuation;

import function.BinaryFunction;

/**
 * Coroutine body that triggers a data reload on the view model once when it is launched.
 */
public final class ViewModelRefreshAction extends SuspendLambda implements BinaryFunction {
    public final CarSearchHighlightsViewModel $viewModel;

    public ViewModelRefreshAction(CarSearchHighlightsViewModel carSearchHighlightsViewModel, Continuation continuation) {
        this.$viewModel = carSearchHighlightsViewModel;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per launch, run synchronously, because the body has no suspension points.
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
        ResultUtilsKt.throwOnFailure(obj);
        // 3 is the defaults mask for loadData, so its parameters use their defaults and the passed
        // null is ignored.
        CarSearchHighlightsViewModel.loadData(this.$viewModel, null, 3);
        return Unit.INSTANCE;
    }
}
