// Stand-in for Firebase's Deferred.DeferredHandler (firebase-components is not served by Maven
// Central): called once a deferred provider becomes available.
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
