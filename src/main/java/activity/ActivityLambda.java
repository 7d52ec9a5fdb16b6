/*
 * A Kotlin-style lambda that produces, by kind, either the Hilt view model factory built from the
 * application's root component or the activity's view model store.
 */
package activity;

import androidx.activity.ComponentActivity;

import app.main.RootComponent;
import app.viewmodel.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import handlers.ResponseHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The producers of an activity's view model lazy: kind 4 its factory, the Hilt view model factory
 * of the application's root component; kind 5 its view model store.
 */
public final class ActivityLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityLambda(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                // The application must implement GeneratedComponentManager and give a
                // RootComponent, or this cast throws.
                RootComponent rootComponent = (RootComponent) ((GeneratedComponentManager) this.activity.getApplication()).generatedComponent();
                return new HiltViewModelFactory(new ResponseHandler(rootComponent, null));
            default:
                // Every kind other than 4 yields the view model store.
                return this.activity.getViewModelStore();
        }
    }
}
