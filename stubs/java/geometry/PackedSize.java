package geometry;

/**
 * Stand-in for a non-public internal of Compose UI that a branch of the merged app.animation.TaskDispatcher reads: whether a packed size (two floats) is empty (kind 7).
 */
public final class PackedSize {
    public static boolean isEmpty(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32)) <= 0.0f || Float.intBitsToFloat((int) packed) <= 0.0f;
    }
}
