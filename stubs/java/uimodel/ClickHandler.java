// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package uimodel;

/** The text content of a vendor details section. */
public final class ClickHandler {
    public final String text;

    public ClickHandler(String text) {
        this.text = text;
    }
}
