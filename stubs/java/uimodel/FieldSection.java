// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package uimodel;

/** A titled section of the vendor details. */
public final class FieldSection {
    public final String title;
    public final ClickHandler content;

    public FieldSection(String title, ClickHandler content) {
        this.title = title;
        this.content = content;
    }
}
