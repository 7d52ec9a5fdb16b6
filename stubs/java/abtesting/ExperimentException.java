// Stand-in for Firebase A/B Testing's AbtException (firebase-abt is not served by Maven Central).
package abtesting;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
