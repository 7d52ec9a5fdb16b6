/*
 * Creates injected view models by looking up a provider keyed by class name and calling it. Each
 * create builds a fresh MainThreadTracker and registers its check as a closeable on the new model,
 * so clearing the model runs the main-thread and pending-disposable checks.
 */
package app.viewmodel;

import app.main.RootComponent;
import app.main.FieldInjector;

import app.mediation.ProviderBinding;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import handlers.ResponseHandler;

import dagger.hilt.EntryPoints;

import java.util.Collections;

import javax.inject.Provider;

import java.io.Closeable;

public final class HiltViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final ResponseHandler providerMap;

    public HiltViewModelFactory(ResponseHandler providerMap) {
        this.providerMap = providerMap;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public final ViewModel create(String key, Class modelClass, SavedStateHandle state) {
        // A new tracker for each model, so each model's clear checks only its own tracker.
        MainThreadTracker mainThreadTracker = new MainThreadTracker();
        RootComponent rootComponent = (RootComponent) this.providerMap.component;
        FieldInjector injector = new FieldInjector();
        injector.service = new ProviderBinding(3, rootComponent);
        // The map has a single key, so only that class name finds a provider; any other name
        // yields null and reaches the exception below.
        Provider provider = (Provider) Collections.singletonMap(
                "com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel",
                        ((FieldInjector) (ViewModelEntryPoint) EntryPoints.get(injector, ViewModelEntryPoint.class)).service
                ).get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        final ViewModel viewModel = (ViewModel) provider.get();
        // Run the tracker when the view model is cleared, or right away if it already is
        Closeable closeable = mainThreadTracker::ensureMainThreadEmpty;
        // A model already cleared runs the closeable right away.
        viewModel.addCloseable(closeable);

        return viewModel;
    }
}
