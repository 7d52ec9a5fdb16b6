// Stand-in for Firebase's LazySet (firebase-components is not served by Maven Central): the values,
// null until the set is built, and the providers queued before that.
package components;

import inject.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public Set<Object> values;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
}
