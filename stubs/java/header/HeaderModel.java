// Stand-in for a non-public internal of the Usercentrics consent SDK (not served by Maven Central),
// under the name the app's code gives it: the header of a consent layer page.
package header;

public final class HeaderModel {
}
