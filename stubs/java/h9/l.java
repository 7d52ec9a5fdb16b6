// Stand-in for a Usercentrics SDK helper (Usercentrics is not served by Maven Central) that renders
// a second layer's HTML handler again; no SDK layer exists here, so there is nothing to render.
package h9;

public final class l {
    public static void G(Object htmlLinkHandler) {
    }
}
