// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the footer of a consent layer page.
package footer;

public final class FooterModel {
}
