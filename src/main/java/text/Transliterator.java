/*
 * Two static string clean-ups used on the filter summaries.
 */
package text;

/**
 * Cleans the summary texts of the filters, e.g. ", Audi A4, BMW 3er" -> "Audi A4, BMW 3er".
 */
public final class Transliterator {

    // Drops the ", " that displayableOptions puts before every entry, the first included.
    public static String parse(String text) {
        // Only one leading ", " goes, so ", , x" becomes ", x".
        return text.startsWith(", ") ? text.substring(2) : text;
    }

    public static String format(String text) {
        // Each run of whitespace, newlines included, becomes one space before trimming, so " Audi
        // \n A4 " gives "Audi A4".
        return text.replaceAll("\\s+", " ").trim();
    }
}
