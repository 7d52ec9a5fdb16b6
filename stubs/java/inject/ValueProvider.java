// Stand-in for Firebase's com.google.firebase.inject.Provider (firebase-components is not served
// by Maven Central).
package inject;

public interface ValueProvider {
    Object get();
}
