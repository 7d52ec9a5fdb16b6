/*
 * Holds the observable state of a depreciation analysis and starts loading it. loadAnalysis checks
 * that brand and model name are set, builds a default query from them if none is passed, and
 * launches a task on a scope stored with the view model. showError clears any result and publishes
 * a message. Brand and modelName must be set before loadAnalysis is called, or it stops with an
 * error.
 */
package com.jaldero.viewModels.depreciation;

import queries.DepreciationAnalysisQuery;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.n4_2;

import optional.PresentValue;

import dispatch.DispatcherRegistry;

import flow.MutableStateHolder;

import context.TaskContext;
import context.EmptyTaskContext;

import main.MainDispatcherSource;

import repositories.ApolloRepository;

import scheduling.SchedulerDispatcher;

import state.StateHolders;

import errors.NotImplementedFailure;

import handler.HandlerDispatcher;

import jobs.JobFactory;

import scope.CloseableScope;

import launch.CoroutineLauncher;

import tasks.LoadDepreciationAnalysisTask;

import models.ValueRange;

public final class DepreciationAnalysisViewModel extends ViewModel {

    public final ApolloRepository apolloRepository;
    public final MutableStateHolder isLoading;
    public final MutableStateHolder errorMessage;
    public final MutableStateHolder selectedYear;
    public final MutableStateHolder priceRange;
    public final MutableStateHolder brand;
    public final MutableStateHolder modelName;
    public final MutableStateHolder analysisResult;

    public DepreciationAnalysisViewModel(ApolloRepository apolloRepository) {
        this.apolloRepository = apolloRepository;
        // Starts as true, so observers show a loading state before any load begins.
        isLoading = StateHolders.create(Boolean.TRUE);
        errorMessage = StateHolders.create(null);
        selectedYear = StateHolders.create(null);
        // Starts as the empty range 0.0 to 0.0 rather than null.
        priceRange = StateHolders.create(new ValueRange(0.0, 0.0));
        brand = StateHolders.create(null);
        modelName = StateHolders.create(null);
        analysisResult = StateHolders.create(null);
    }

    public final void loadAnalysis(DepreciationAnalysisQuery request, Integer selectedYear) {
        isLoading.setValue(Boolean.TRUE);
        errorMessage.setValue(null);

        // A null or empty value on either field fails the check. For example, brand "" with model
        // "X" is rejected. The loading flag is cleared first so the screen does not stay busy
        // behind the error.
        if (brand.getValue() == null || ((CharSequence) brand.getValue()).length() == 0
                || modelName.getValue() == null || ((CharSequence) modelName.getValue()).length() == 0) {
            isLoading.setValue(Boolean.FALSE);
            showError("Brand or model name is missing.");
            return;
        }

        // With no request given, the query wraps the current brand and model name as present
        // values.
        if (request == null) {
            request = new DepreciationAnalysisQuery(new PresentValue(brand.getValue()), new PresentValue(modelName.getValue()), -41);
        }

        CloseableScope scope;
        // Reuse the scope stored under the job key, or create and store it on first use
        synchronized (n4_2.b) {
            // The lock makes concurrent callers share one stored scope instead of each creating
            // and storing its own.
            scope = (CloseableScope) getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                TaskContext coroutineContext = EmptyTaskContext.INSTANCE;
                try {
                    // Reading this field initializes the dispatchers
                    SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    coroutineContext = ((HandlerDispatcher) MainDispatcherSource.dispatcher).immediate;
                } catch (NotImplementedFailure | IllegalStateException e) {
                    // No main dispatcher available; keep the empty context
                }
                // Because of the supervisor job, one failed load does not cancel the scope, so
                // later loads still run.
                scope = new CloseableScope(coroutineContext.plus(JobFactory.newSupervisorJob()));
                // Registering the scope as a closeable ties its lifetime to this view model, so
                // unfinished loads are cancelled when the view model is cleared.
                addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        // The task receives this view model, the query and the year, and does the actual loading
        // off this call.
        CoroutineLauncher.launch(scope, null, null, new LoadDepreciationAnalysisTask(this, request, selectedYear, null), 3);
    }

    public final void showError(String message) {
        // The result is cleared before the message is set, so an old result is not shown next to
        // the new error.
        analysisResult.setValue(null);
        errorMessage.setValue(message);
    }
}
