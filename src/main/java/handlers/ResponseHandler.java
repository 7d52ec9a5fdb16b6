/*
 * Only stores the root component and the activity-retained component given at construction. Both
 * fields are final, so each handler stays tied to that pair.
 */
package handlers;

import app.main.ComponentImpl;
import app.main.RootComponent;

/**
 * Builds the view model component from the root component and the activity-retained component.
 */
public final class ResponseHandler {
    public final RootComponent component;
    public final ComponentImpl parent;

    public ResponseHandler(RootComponent rootComponent, ComponentImpl componentImpl) {
        this.component = rootComponent;
        this.parent = componentImpl;
    }
}
