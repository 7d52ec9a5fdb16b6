// Stand-in for a library helper that reports an item where none was expected.
package text;

import java.util.Iterator;

public final class StringUtils {
    public static IllegalArgumentException unexpectedItem(Iterator<?> iterator) {
        return new IllegalArgumentException("Unexpected item: " + iterator.next());
    }
}
