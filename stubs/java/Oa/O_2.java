// Stand-in for the Usercentrics consent SDK (not served by Maven Central): only what the built
// code calls.
package Oa;

/** A titled storage-information dialog. */
public final class O_2 {
    public final String title;
    public final Y_2 content;

    public O_2(String title, Y_2 content) {
        this.title = title;
        this.content = content;
    }
}
