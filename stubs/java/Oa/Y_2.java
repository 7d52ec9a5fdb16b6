// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package Oa;

/** Storage-information text with its optional details. */
public final class Y_2 {
    public final String text;
    public final X_2 details;

    public Y_2(String text, X_2 details) {
        this.text = text;
        this.details = details;
    }
}
