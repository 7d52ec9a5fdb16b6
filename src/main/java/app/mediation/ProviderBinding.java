package app.mediation;

import javax.inject.Provider;

/**
 * Provider of one binding of the root component, picked by id.
 */
public final class ProviderBinding implements Provider {
    public final int id;
    public final Object component;

    public ProviderBinding(int id, Object component) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            // id 3, the car search highlights view model, is bound here once that view model is in
            // the build.
            default:
                throw new AssertionError(this.id);
        }
    }
}
