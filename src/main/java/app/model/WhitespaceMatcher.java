/*
 * ValueHolder subtype whose shared kind-0 WHITESPACE instance makes toString return its stored
 * descriptive text.
 */
package app.model;

public final class WhitespaceMatcher extends ValueHolder {
    public static final WhitespaceMatcher WHITESPACE;

    public WhitespaceMatcher(int kind, Object value) {
        super(kind, value);
    }

    static {
        Integer.numberOfLeadingZeros(31);
        WHITESPACE = new WhitespaceMatcher(0, "CharMatcher.whitespace()");
    }
}
