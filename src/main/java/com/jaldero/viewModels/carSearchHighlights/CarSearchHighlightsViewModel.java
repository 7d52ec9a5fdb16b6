package com.jaldero.viewModels.carSearchHighlights;

import app.jaldero.web.MultiTypeListener;

import app.carsearch.highlights.HighlightsLoader;

import carsearch.CarSearchInput;

import coroutines.Coroutines;
import coroutines.Dispatchers;

import handlers.ContextProvider;

import ranges.ValueRange;

import events.LiveEventFactory;
import events.MutableLiveEvent;

import defaults.DefaultContexts;

import holders.DispatcherHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelScopes;

import values.PresentValue;

import contexts.EmptyContext;
import contexts.ExecutionContext;

import errors.MissingImplementationError;

import scopes.CloseableScope;

public final class CarSearchHighlightsViewModel extends ViewModel {
    public final MutableLiveEvent loading;
    public final MutableLiveEvent errorMessage;
    public final MutableLiveEvent searchResult;
    public final MutableLiveEvent location;
    public final MutableLiveEvent brand;
    public final MutableLiveEvent model;
    public final MutableLiveEvent brandError;
    public final MutableLiveEvent highlights;
    public final MutableLiveEvent highlightsState;
    public final MultiTypeListener repository;

    public CarSearchHighlightsViewModel(final MultiTypeListener repository) {
        this.repository = repository;
        this.loading = LiveEventFactory.create(false);
        this.errorMessage = LiveEventFactory.create(null);
        this.searchResult = LiveEventFactory.create(null);
        this.location = LiveEventFactory.create(new ValueRange(0.0, 0.0));
        this.brand = LiveEventFactory.create(null);
        this.model = LiveEventFactory.create(null);
        this.brandError = LiveEventFactory.create(null);
        this.highlights = LiveEventFactory.create(null);
        this.highlightsState = LiveEventFactory.create(null);
    }

    public final void loadHighlights(CarSearchInput carSearchInput, final Integer carDetailId) {
        loading.updateState(null, Boolean.TRUE);
        errorMessage.set(null);

        // Brand and model count as present only when non-null and their string form is non-empty.
        final boolean brandExists = brand.getValue() != null && !brand.getValue().toString().isEmpty();
        final boolean modelExists = model.getValue() != null && !model.getValue().toString().isEmpty();

        // Without both, no load is launched: brandError and highlights are cleared and only the
        // error message is published.
        if (!brandExists || !modelExists) {
            brandError.set(null);
            highlights.set(null);
            errorMessage.updateState(null, "Brand or model name is missing.");
            return;
        }

        // A null input is built from the current brand and model values.
        if (carSearchInput == null) {
            carSearchInput = new CarSearchInput(new PresentValue(brand.getValue()), new PresentValue(model.getValue()));
        }

        CloseableScope scope;
        // Holding the lock ensures that concurrent calls create and register at most one scope
        // under this key; later calls reuse it.
        synchronized (ViewModelScopes.lock) {
            scope = (CloseableScope) getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                ExecutionContext context = EmptyContext.instance;
                try {
                    DispatcherHolder defaultDispatcher = Dispatchers.defaultDispatcher;
                    context = ((ContextProvider) DefaultContexts.mainDispatcher).immediate;
                } catch (MissingImplementationError | IllegalStateException e) {
                    // No main dispatcher available; the scope keeps the empty context
                }
                // The scope joins the chosen context with a supervisor job; as a registered
                // closeable it is closed together with this ViewModel.
                scope = new CloseableScope(context.plus(Coroutines.supervisorJob()));
                addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }

        Coroutines.launch(scope, null, null, new HighlightsLoader(this, carSearchInput, carDetailId, null), 3);
    }

    /**
     * Bit 0x1 of mask means carSearchInput was omitted, so it becomes null and is rebuilt from
     * brand and model; carDetailId is always null here.
     */
    public static void loadHighlights$default(final CarSearchHighlightsViewModel carSearchHighlightsViewModel, CarSearchInput carSearchInput, final int mask) {
        if ((mask & 0x1) != 0x0) {
            carSearchInput = null;
        }
        carSearchHighlightsViewModel.loadHighlights(carSearchInput, null);
    }
}
