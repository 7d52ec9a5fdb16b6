/*
 * A static helper that edits a raw HashMap of link parameters in place.
 */
package params;

import java.util.HashMap;

/**
 * Search links may name a filter by an older key; the search takes it under the current one.
 */
public final class ParamMerger {
    /**
     * Moves the value of oldKey to newKey. A value already under newKey is kept when oldKey is absent.
     */
    public static void mergeKeys(String oldKey, String newKey, HashMap params) {
        if (params.containsKey(oldKey)) {
            // The old key is removed and its value overwrites newKey, so {a=1, b=2} with oldKey a
            // and newKey b becomes {b=1}.
            params.put(newKey, params.remove(oldKey));
        }
    }
}
