// Stand-in for Firebase's OptionalProvider (firebase-components is not served by Maven Central):
// the delegate, empty until provide() sets it, and the handler waiting for it.
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public final class DeferredProvider {
    public static final ValueProvider EMPTY = () -> null;

    public ValueProvider delegate = EMPTY;
    public ProviderHandler pendingHandler;
}
