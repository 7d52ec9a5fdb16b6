package app.viewmodel;

import mapping.ViewModelClassKey;

import creation.ViewModelExtras;

import components.ResponseHandler;

import factories.StringFormatter;

import runtime.ClassReference;

import androidx.lifecycle.Z_2;
import androidx.lifecycle.b0_2;

/**
 * Sends the one configured class to the Hilt factory and every other class to the delegate.
 */
public final class DelegatingViewModelFactory implements b0_2 {

    public final b0_2 delegateFactory;
    public final HiltViewModelFactory hiltViewModelFactory;
    public final ViewModelClassKey hiltViewModelKey;

    public DelegatingViewModelFactory(ViewModelClassKey hiltViewModelKey, b0_2 delegateFactory, ResponseHandler providerMap) {
        this.hiltViewModelKey = hiltViewModelKey;
        this.delegateFactory = delegateFactory;
        this.hiltViewModelFactory = new HiltViewModelFactory(providerMap);
    }

    @Override // androidx.lifecycle.b0_2
    public final Z_2 a(Class modelClass) {
        String name = modelClass.getName();
        // Matched by exact class name; subclasses fall through to the delegate.
        if (!this.hiltViewModelKey.className.equals(name)) {
            return this.delegateFactory.a(modelClass);
        }
        Z_2 viewModel = this.hiltViewModelFactory.a(modelClass);
        return viewModel;
    }

    @Override // androidx.lifecycle.b0_2
    public final Z_2 b(ClassReference modelClass, ViewModelExtras extras) {
        // Resolves the class reference and reuses this factory's class-based creation.
        return StringFormatter.create(this, modelClass, extras);
    }

    @Override // androidx.lifecycle.b0_2
    public final Z_2 c(Class modelClass, ViewModelExtras extras) {
        String name = modelClass.getName();
        // Same routing as the single-argument form, passing extras along.
        if (!this.hiltViewModelKey.className.equals(name)) {
            return this.delegateFactory.c(modelClass, extras);
        }
        Z_2 viewModel = this.hiltViewModelFactory.c(modelClass, extras);
        return viewModel;
    }
}
