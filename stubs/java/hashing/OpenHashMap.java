package hashing;

/**
 * Stand-in for a non-public internal of androidx.collection that a branch of the merged app.animation.TaskDispatcher reads: an open-addressing map with its key and value arrays (kind 4); findKeyIndex gives the slot of a key, or the inverse of a free slot.
 */
public final class OpenHashMap {
    public final Object[] keys;
    public final Object[] values;
    
    public OpenHashMap(int capacity) {
        int size = Math.max(8, capacity * 2);
        keys = new Object[size];
        values = new Object[size];
    }
    
    public int findKeyIndex(Object key) {
        int index = (key == null ? 0 : key.hashCode() & 0x7fffffff) % keys.length;
        while (keys[index] != null) {
            if (keys[index].equals(key)) {
                return index;
            }
            index = (index + 1) % keys.length;
        }
        return ~index;
    }
}
