/*
 * The activity-level Hilt component. It keeps its root and activity-retained parents, and every
 * fragment builder it hands out builds a new SubComponent tied to this component.
 */
package app.main;

import app.tabs.TabComponent;
import app.viewmodel.HiltViewModelMarker;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class AppComponent implements ActivityComponent, TabComponent, HiltViewModelMarker, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final RootComponent first;
    public final AppComponent self;
    public final ComponentImpl second;

    public AppComponent(RootComponent rootComponent, ComponentImpl componentImpl) {
        this.self = this;
        this.first = rootComponent;
        this.second = componentImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public final FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not stored; build() does not depend on it.
                return this;
            }

            @Override
            public final FragmentComponent build() {
                // Each build() call creates a separate SubComponent sharing this parent.
                return new SubComponent(AppComponent.this.self);
            }
        };
    }
}
