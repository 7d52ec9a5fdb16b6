/*
 * Static string helpers; concat and join share one StringBuilder loop.
 */
package strings;

/**
 * Plain string concatenation; null parts appear as "null".
 */
public final class TextJoiner {

    /**
     * Each part goes through append(Object), so join("a", null, 3) gives "anull3".
     */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String append(String text, String part) {
        return text + part;
    }

    public static String concat(String... parts) {
        // The cast passes the array as the varargs themselves instead of as a single element.
        return join((Object[]) parts);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
