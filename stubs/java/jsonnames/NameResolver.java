/*
 * putName maps a name to its index; a repeat throws IllegalStateException.
 */
package jsonnames;

/**
 * Stand-in for a non-public internal of kotlinx.serialization JSON (its alternative-names map builder).
 */
public final class NameResolver {
    public static void checkNaming(kotlinx.serialization.json.Json format, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
    }
    
    public static void putName(java.util.Map map, kotlinx.serialization.descriptors.SerialDescriptor descriptor, String name, int index) {
        if (map.containsKey(name)) {
            throw new IllegalStateException("The suggested name '" + name + "' for property " + descriptor.getElementName(index) + " is already one of the names for property " + descriptor.getElementName(((Integer) map.get(name)).intValue()) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
