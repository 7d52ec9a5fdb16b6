/*
 * The activity-retained Hilt component, created by RootComponent's builder. It owns the lifecycle
 * provider and creates a new AppComponent for each activity build, passing the root and itself as
 * parents.
 */
package app.main;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ComponentImpl self;
    public final RootComponent parent;
    // ComponentFactory wrapped in a DoubleCheck provider
    public final Provider provider8;

    public ComponentImpl(RootComponent rootComponent) {
        this.self = this;
        this.parent = rootComponent;
        ComponentFactory componentFactory = new ComponentFactory();
        // DoubleCheck memoizes the first get(), so getActivityRetainedLifecycle returns the same
        // lifecycle for the whole life of this component.
        this.provider8 = DoubleCheck.provider(componentFactory);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.provider8.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public final ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored; build() does not depend on it.
                return this;
            }

            @Override
            public final ActivityComponent build() {
                return new AppComponent(ComponentImpl.this.parent, ComponentImpl.this.self);
            }
        };
    }
}
