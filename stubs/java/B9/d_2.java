// Stand-in for the type of DisplayUtils.instance, a singleton slot that R8 merged into that class
// from a library not identified here (nothing in the app reads it).
package B9;

public final class d_2 {
}
