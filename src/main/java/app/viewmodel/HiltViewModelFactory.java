package app.viewmodel;

import app.main.RootComponent;
import app.main.FieldInjector;

import app.mediation.ProviderBinding;

import androidx.lifecycle.S_2;
import androidx.lifecycle.Z_2;

import components.ResponseHandler;

import entry.EntryPointLookup;

import lifecycleimpl.ViewModelCloseables;

import mapping.SetBuilder;

import providers.InstanceProvider;

import java.io.Closeable;

/**
 * Builds view models from the provider map, registering a main-thread check for when each is
 * cleared.
 */
public final class HiltViewModelFactory extends androidx.lifecycle.a {
    public final ResponseHandler providerMap;

    public HiltViewModelFactory(ResponseHandler providerMap) {
        this.providerMap = providerMap;
    }

    @Override // androidx.lifecycle.a
    public final Z_2 e(String key, Class modelClass, S_2 state) {
        MainThreadTracker mainThreadTracker = new MainThreadTracker();
        RootComponent rootComponent = (RootComponent) this.providerMap.component;
        FieldInjector injector = new FieldInjector();
        injector.service = new ProviderBinding(3, rootComponent);
        // Only one class name is mapped, so any other model class yields no provider.
        InstanceProvider provider = (InstanceProvider) SetBuilder.build(1,
                new Object[]{"com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel",
                        ((FieldInjector) (ViewModelEntryPoint) EntryPointLookup.get(ViewModelEntryPoint.class, injector)).service},
                null).get(modelClass.getName());
        // An unknown model class is a setup error, so it fails loudly instead of returning null.
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        final Z_2 viewModel = (Z_2) provider.get();
        // Run the tracker when the view model is cleared, or right away if it already is
        Closeable closeable = mainThreadTracker::ensureMainThreadEmpty;
        ViewModelCloseables closeables = viewModel.a_2;
        if (closeables != null) {
            // A model already cleared would never run the closeable, so it runs immediately.
            if (closeables.cleared) {
                ViewModelCloseables.closeResource(closeable);
            } else {
                // Guarded by the closeables' lock because clearing may run concurrently with
                // registration.
                synchronized (closeables.lock) {
                    closeables.resources.add(closeable);
                }
            }
        }

        return viewModel;
    }
}
