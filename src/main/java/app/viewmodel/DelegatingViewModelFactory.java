/*
 * Routes view model creation between two factories by class name. A model whose fully qualified
 * name is in hiltViewModelKey is built by the HiltViewModelFactory made from providerMap. Any
 * other model goes to the delegate factory with the same arguments. Both create overloads apply
 * the same rule.
 */
package app.viewmodel;

import java.util.Set;

import androidx.lifecycle.viewmodel.CreationExtras;

import handlers.ResponseHandler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelProvider.Factory delegateFactory;
    public final HiltViewModelFactory hiltViewModelFactory;
    public final Set hiltViewModelKey;

    public DelegatingViewModelFactory(Set hiltViewModelKey, ViewModelProvider.Factory delegateFactory, ResponseHandler providerMap) {
        this.hiltViewModelKey = hiltViewModelKey;
        this.delegateFactory = delegateFactory;
        this.hiltViewModelFactory = new HiltViewModelFactory(providerMap);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        String name = modelClass.getName();
        // The check uses getName, so the set must hold binary names, such as Outer$Inner for
        // nested classes.
        if (!this.hiltViewModelKey.contains(name)) {
            return this.delegateFactory.create(modelClass);
        }
        ViewModel viewModel = this.hiltViewModelFactory.create(modelClass);
        return viewModel;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        String name = modelClass.getName();
        if (!this.hiltViewModelKey.contains(name)) {
            return this.delegateFactory.create(modelClass, extras);
        }
        ViewModel viewModel = this.hiltViewModelFactory.create(modelClass, extras);
        return viewModel;
    }
}
