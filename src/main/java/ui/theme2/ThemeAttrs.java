/*
 * Holds a public constant array of thirteen integer attribute identifiers for shared use.
 */
package ui.theme2;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {16843071, 16843072, 2130968751, 2130968752, 2130968753, 2130968755, 2130968756,
            2130968757, 2130968936, 2130968937, 2130968939, 2130968940, 2130968942};
}
