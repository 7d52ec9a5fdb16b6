/*
 * Maps an enum's n values to the ints 1..n, keeping 0 for none. ordinal undoes the offset, so
 * ordinal(3) is 2.
 */
package app.search.state;

/**
 * Enums kept as ints 1..n (0 is none): their values and the ordinal of one value.
 */
public final class IntEnums {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
