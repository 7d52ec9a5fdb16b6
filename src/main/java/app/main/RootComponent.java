/*
 * The root Hilt component. Each builder from retainedComponentBuilder builds a new ComponentImpl
 * that points back to this root, and this component contributes no values to the fragment-context
 * fix flag.
 */
package app.main;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class RootComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final RootComponent self;

    public RootComponent() {
        this.self = this;
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no value is contributed for this flag.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ComponentImpl(this.self);
    }
}
