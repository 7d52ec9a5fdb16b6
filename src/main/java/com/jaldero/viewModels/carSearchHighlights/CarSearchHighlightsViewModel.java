/*
 * Holds the state of a car highlights screen as MutableStateFlows and starts loading it.
 * loadHighlights needs non-empty brand and model values set beforehand; it then marks loading,
 * clears the error and launches a HighlightsLoader on the view model's closeable coroutine scope.
 * The loader receives this view model, the search input and the car detail id.
 */
package com.jaldero.viewModels.carSearchHighlights;

import app.jaldero.web.MultiTypeListener;

import app.carsearch.highlights.HighlightsLoader;

import carsearch.CarSearchInput;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo3.api.Optional;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import kotlin.NotImplementedError;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

public final class CarSearchHighlightsViewModel extends ViewModel {
    public final MutableStateFlow isLoading;
    public final MutableStateFlow errorMessage;
    public final MutableStateFlow selectedIdState;
    public final MutableStateFlow valueRange;
    public final MutableStateFlow brand;
    public final MutableStateFlow model;
    public final MutableStateFlow aboutSections;
    public final MutableStateFlow highlights;
    public final MutableStateFlow statistics;
    public final MultiTypeListener repository;

    public CarSearchHighlightsViewModel(final MultiTypeListener repository) {
        this.repository = repository;
        // Only isLoading and valueRange start with a value, false and the range 0.0 to 0.0; every
        // other flow starts null.
        this.isLoading = StateFlowKt.MutableStateFlow(false);
        this.errorMessage = StateFlowKt.MutableStateFlow(null);
        this.selectedIdState = StateFlowKt.MutableStateFlow(null);
        this.valueRange = StateFlowKt.MutableStateFlow(RangesKt.rangeTo(0.0, 0.0));
        this.brand = StateFlowKt.MutableStateFlow(null);
        this.model = StateFlowKt.MutableStateFlow(null);
        this.aboutSections = StateFlowKt.MutableStateFlow(null);
        this.highlights = StateFlowKt.MutableStateFlow(null);
        this.statistics = StateFlowKt.MutableStateFlow(null);
    }

    /**
     * The depreciation analysis shown on the highlights sheet: the same flow as {@link #highlights}
     * (the loader and the sheet's screen read it under this name).
     */
    public final MutableStateFlow getDepreciationAnalysis() {
        return highlights;
    }

    public final void loadHighlights(CarSearchInput carSearchInput, final Integer carDetailId) {
        isLoading.setValue(Boolean.TRUE);
        errorMessage.setValue(null);

        // A value counts as present only if it is non-null and its toString is non-empty.
        final boolean brandExists = brand.getValue() != null && !brand.getValue().toString().isEmpty();
        final boolean modelExists = model.getValue() != null && !model.getValue().toString().isEmpty();

        // Without both, no load is launched: the about sections and highlights are cleared and only
        // the error message is published.
        if (!brandExists || !modelExists) {
            aboutSections.setValue(null);
            highlights.setValue(null);
            errorMessage.setValue("Brand or model name is missing.");
            isLoading.setValue(Boolean.FALSE);
            return;
        }

        // Without an input, one is built from the current brand and model, each wrapped as a
        // present Optional.
        if (carSearchInput == null) {
            carSearchInput = new CarSearchInput(new Optional.Present(brand.getValue()), new Optional.Present(model.getValue()));
        }

        CloseableCoroutineScope scope;
        // The scope is looked up and stored under a fixed key inside synchronized(this), so
        // concurrent calls create it only once and later calls reuse it; addCloseable has it
        // closed with the view model.
        synchronized (this) {
            scope = (CloseableCoroutineScope) getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContext context = EmptyCoroutineContext.INSTANCE;
                try {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Work runs on the main dispatcher's immediate variant, and the SupervisorJob
                    // keeps one failed child from cancelling the others.
                    context = ((MainCoroutineDispatcher) Dispatchers.getMain()).getImmediate();
                } catch (NotImplementedError | IllegalStateException e) {
                    // No main dispatcher available; the scope keeps the empty context
                }
                scope = new CloseableCoroutineScope(context.plus(SupervisorKt.SupervisorJob(null)));
                addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }

        // launch returns at once, and this method leaves isLoading true.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HighlightsLoader(this, carSearchInput, carDetailId));
    }

    /**
     * Kotlin default-argument bridge: bit 0 of mask means the caller omitted carSearchInput, which
     * then becomes null; carDetailId is always passed as null.
     */
    public static void loadHighlights$default(final CarSearchHighlightsViewModel carSearchHighlightsViewModel, CarSearchInput carSearchInput, final int mask) {
        if ((mask & 0x1) != 0x0) {
            carSearchInput = null;
        }
        carSearchHighlightsViewModel.loadHighlights(carSearchInput, null);
    }
}
