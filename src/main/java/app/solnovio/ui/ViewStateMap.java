/*
 * Builds a table indexed by position in EnumHelper.values(5). Positions 0 to 4 map to 1 to 5, so
 * position 2 gives 3, and any later position stays 0.
 */
package app.solnovio.ui;

import enums.EnumHelper;

public abstract class ViewStateMap {
    public static final int[] MAPPING;

    static {
        int[] mapping = new int[EnumHelper.values(5).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        MAPPING = mapping;
    }
}
