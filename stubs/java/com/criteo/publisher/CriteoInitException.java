// Stand-in for the Criteo publisher SDK (Criteo is not served by Maven Central): a failed
// initialisation.
package com.criteo.publisher;

public final class CriteoInitException extends Exception {
    public CriteoInitException(String message) {
        super(message);
    }
}
