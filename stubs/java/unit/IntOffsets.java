package unit;

/**
 * Stand-in for an inlined helper of Compose's IntOffset value class: the sum of two packed offsets.
 */
public final class IntOffsets {
    public static long plus(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
