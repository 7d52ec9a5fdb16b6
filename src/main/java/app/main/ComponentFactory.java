/*
 * A provider that creates a new activity-retained lifecycle on each get(); ComponentImpl wraps it
 * in DoubleCheck so that one instance is shared.
 */
package app.main;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import javax.inject.Provider;

/**
 * Provides new activity-retained lifecycles.
 */
public final class ComponentFactory implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
