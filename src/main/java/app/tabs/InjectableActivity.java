/*
 * Base activity wired into Hilt. It lazily creates one ActivityComponentManager per instance for
 * dependency lookup. It also replaces the default ViewModel factory with a
 * DelegatingViewModelFactory, built from the default factory, a one-name key set and a
 * ResponseHandler made from the app component's two parts.
 */
package app.tabs;

import androidx.lifecycle.ViewModelProvider;

import com.jaldero.activity.MainTabActivity;

import app.main.AppComponent;
import app.main.ComponentImpl;
import app.main.RootComponent;
import app.viewmodel.DelegatingViewModelFactory;
import app.viewmodel.HiltViewModelMarker;
import app.tabs.BaseActivity;
import base.ContextAvailableListener;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import handlers.ResponseHandler;
import java.util.Collections;
import java.util.Set;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectableActivity() {
        // The listener is built for MainTabActivity, so a subclass that is not one fails with
        // ClassCastException at construction.
        addOnContextAvailableListener(new ContextAvailableListener((MainTabActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        AppComponent appComponent = (AppComponent) ((HiltViewModelMarker) EntryPoints.get(this, HiltViewModelMarker.class));
        appComponent.getClass();
        // The key set names exactly one view model class; it is passed to the factory together
        // with the default factory.
        Set viewModelKeys = Collections.singleton("com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel");
        ComponentImpl second = appComponent.second;
        RootComponent first = appComponent.first;
        ResponseHandler responseHandler = new ResponseHandler(first, second);
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        return new DelegatingViewModelFactory(viewModelKeys, defaultFactory, responseHandler);
    }
}
