/*
 * Formats an int through a new integer NumberFormat for the current default locale on each call,
 * so no formatter state is shared between calls.
 */
package app.format;

import java.text.NumberFormat;

/**
 * Prices and mileages as the filters show them: the number with the locale's thousands grouping,
 * e.g. 12500 as "12,500".
 */
public final class PriceFormatter {
    public static String format(int value) {
        return NumberFormat.getIntegerInstance().format(value);
    }
}
