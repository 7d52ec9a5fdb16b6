// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: a failed outcome and its error.
package errors;

public final class FailureResult {
    public final Object error;

    public FailureResult(Object error) {
        this.error = error;
    }
}
