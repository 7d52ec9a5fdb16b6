/*
 * Creates objects on demand for a binding chosen by the integer id given at construction. Each
 * get() call switches on that id and builds a new instance, so callers never share one result.
 */
package app.mediation;

import javax.inject.Provider;

import app.jaldero.web.MultiTypeListener;

import com.jaldero.viewModels.carSearchHighlights.CarSearchHighlightsViewModel;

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
        // Only id 3 is handled. Any other id throws an AssertionError carrying the id on the first
        // get() rather than returning null.
        switch (this.id) {
            // id 3, the car search highlights view model, on its GraphQL repository: the listener's
            // fetch members read neither its kind nor its target.
            case 3:
                return new CarSearchHighlightsViewModel(new MultiTypeListener(0, null));
            default:
                throw new AssertionError(this.id);
        }
    }
}
